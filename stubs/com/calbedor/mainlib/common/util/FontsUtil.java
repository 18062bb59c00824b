// Stand-in for the host's fonts: a condensed bold face from the system fonts.
package com.calbedor.mainlib.common.util;

import android.graphics.Typeface;

public class FontsUtil {
    public static Typeface getCondensedBoldFont() {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }
}
