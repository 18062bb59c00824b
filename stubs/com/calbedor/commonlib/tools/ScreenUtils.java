// Stand-in for the host common library's screen helper: the same sizes as the tools' ScreenUtils.
package com.calbedor.commonlib.tools;

import android.content.Context;

public class ScreenUtils {
    public static int dpToPxInt(Context context, float dp) {
        return com.calbedor.commontools.android.ScreenUtils.dpToPxInt(context, dp);
    }
}
