// Stand-in for the ad SDK's screen helper: the same sizes as the tools' ScreenUtils.
package com.calbedor.advertsdk.common.util;

import android.content.Context;

public class ScreenUtils {
    public static int dpToPx(Context context, float dp) {
        return com.calbedor.commontools.android.ScreenUtils.dpToPxInt(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return com.calbedor.commontools.android.ScreenUtils.getScreenWidth(context);
    }
}
