// Stand-in for the host's logger: android.util.Log.
package com.calbedor.mainlib.common.util;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e("LogUtil", String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
