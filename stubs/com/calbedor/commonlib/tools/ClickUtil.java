// Stand-in for the host's double-tap guard: a tap within half a second (or the given interval) of the last one
// counts as a double tap.
package com.calbedor.commonlib.tools;

import android.os.SystemClock;

public class ClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long lastClick = Long.MIN_VALUE / 2;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(MIN_INTERVAL);
    }

    /** A tap within the interval (ms) of the last one counts as a double tap. */
    public static boolean isFastDoubleClick(long interval) {
        long now = SystemClock.uptimeMillis();
        boolean fast = now >= lastClick && now - lastClick < interval;
        lastClick = now;
        return fast;
    }
}
