// Stand-in for the host's progress dialog: a dialog with a spinner and a message.
package com.calbedor.commonlib.view.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AHCustomProgressDialog extends Dialog {
    private AHCustomProgressDialog(Context context, String message) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(40, 40, 40, 40);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(30, 0, 0, 0);
        content.addView(text);
        setContentView(content);
        setCancelable(false);
    }

    public static AHCustomProgressDialog show(Context context, String message) {
        AHCustomProgressDialog dialog = new AHCustomProgressDialog(context, message);
        dialog.show();
        return dialog;
    }
}
