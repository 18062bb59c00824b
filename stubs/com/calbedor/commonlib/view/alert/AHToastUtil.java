// Stand-in for the host's toast helper: a plain short Toast for the caller to show.
package com.calbedor.commonlib.view.alert;

import android.content.Context;
import android.widget.Toast;

public class AHToastUtil {
    public static Toast makeText(Context context, int type, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
