// Stand-in for the host's storage folders: everything lives under the running application's own folders.
package com.calbedor.mainlib.utils;

import android.content.Context;

import com.calbedor.framework.core.PluginContext;

import java.io.File;

public class DiskUtil {

    public static boolean sdCardHaveSpace() {
        File dir = SaveDir.getSDCARD();
        return dir != null && dir.getUsableSpace() > 0;
    }

    public static class SaveDir {
        private static Context context() {
            return PluginContext.getInstance().getContext();
        }

        public static File getSDCARD() {
            return context().getExternalFilesDir(null);
        }

        public static File getSDCARDVcloudCache() {
            File sdcard = getSDCARD();
            return sdcard == null ? null : new File(sdcard, "vcloud");
        }

        public static File getROOTVcloudCache() {
            File dir = new File(context().getCacheDir(), "vcloud");
            dir.mkdirs();
            return dir;
        }
    }
}
