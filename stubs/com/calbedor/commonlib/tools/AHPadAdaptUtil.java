// Stand-in for the host's tablet check: a large screen layout counts as a pad.
package com.calbedor.commonlib.tools;

import android.content.Context;
import android.content.res.Configuration;

public class AHPadAdaptUtil {
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
