// Stand-in for the host's analytics: events and page views go to android.util.Log.
package com.calbedor.mainlib.business.analysis;

import android.util.Log;

import com.calbedor.mainlib.common.user.UserHelper;

public class UmsAnalytics {
    private static final String TAG = "UmsAnalytics";

    public static int getUserId() {
        return UserHelper.isLogin() ? UserHelper.getUser().getUserId() : 0;
    }

    public static void postEventWithParams(String event, UmsParams params) {
        Log.i(TAG, "event " + event + " " + params);
    }

    public static void postEventWithShowParams(String event, UmsParams params) {
        Log.i(TAG, "show " + event + " " + params);
    }

    public static void postEventSelectWithParams(String event, UmsParams params) {
        Log.i(TAG, "select " + event + " " + params);
    }

    public static void postEventWithSuccessParams(String event, UmsParams params) {
        Log.i(TAG, "success " + event + " " + params);
    }

    public static void postEventWithParamsStatus(String event, UmsParams params) {
        Log.i(TAG, "status " + event + " " + params);
    }

    public static void pvBegin(String pv, UmsParams params) {
        Log.i(TAG, "pv begin " + pv + " " + params);
    }

    public static void pvEnd(String pv) {
        Log.i(TAG, "pv end " + pv);
    }
}
