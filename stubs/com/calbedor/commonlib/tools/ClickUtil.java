// Stand-in for the host's double-tap guard: a tap within half a second of the last one counts as a double tap.
package com.calbedor.commonlib.tools;

import android.os.SystemClock;

public class ClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long lastClick = -MIN_INTERVAL;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClick < MIN_INTERVAL;
        lastClick = now;
        return fast;
    }
}
