// Stand-in for the host's toast: a plain short Toast (type 1 success, 2 failure).
package com.calbedor.commonlib.view.alert;

import android.content.Context;
import android.widget.Toast;

public class AHCustomToast {
    public static void makeTextShow(Context context, int type, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
