// Stand-in for the host's device facts cache: whether external storage is there (1) or not (0).
package com.calbedor.mainlib.common.constant;

import android.os.Environment;

public class DataCache {
    public static int getIsHaveSDCARD() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 0;
    }
}
