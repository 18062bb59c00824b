// Stand-in for the host's permission request: the plug-in saves into its own folder, so the request is granted.
package com.calbedor.mainlib.business.club.util;

import android.app.Activity;

public class PermissionCheckUtil {
    public interface PermissionRequestListener {
        void onSuccessed();

        void onFailed();
    }

    public static void requestDownLoadPermission(Activity activity, PermissionRequestListener listener) {
        listener.onSuccessed();
    }
}
