// Stand-in for the host's request time stamp: seconds since the epoch.
package com.calbedor.mainlib.common.util;

public class TimeStampHelper {
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
