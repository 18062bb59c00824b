// Stand-in for the ad SDK's reporter (an ad service): reports go to the log.
package com.calbedor.advertsdk.common.service;

import android.util.Log;

import java.util.List;

public class AdvertReporter {
    public static void sendReportOnce(List<String> urls) {
        Log.i("AdvertReporter", "report " + urls);
    }
}
