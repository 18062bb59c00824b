// Stand-in for the host's ad SDK start: no ad service here.
package com.calbedor.advertlib.common.sdk.util;

import android.content.Context;

public class AdvertSDKUtil {
    public static void initAdvertSDK(Context context) {
    }
}
