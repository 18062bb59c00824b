// Stand-in for the host's common logger: android.util.Log.
package com.calbedor.commontools.android;

import android.util.Log;

public class LogUtils {
    public static void e(String message) {
        Log.e("LogUtils", String.valueOf(message));
    }
}
