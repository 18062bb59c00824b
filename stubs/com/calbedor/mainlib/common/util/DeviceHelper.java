// Stand-in for the host's device facts: read from android.os.Build.
package com.calbedor.mainlib.common.util;

import android.os.Build;

public class DeviceHelper {
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceMode() {
        return Build.MODEL;
    }

    public static String getIMEI() {
        return "";
    }
}
