// Stand-in for the host's skin (theme) manager: one skin only, nothing to set up.
package com.calbedor.mainlib.common.skin;

import android.content.Context;

public class SkinHelper {
    public static void initSkinMode(Context context) {
    }
}
