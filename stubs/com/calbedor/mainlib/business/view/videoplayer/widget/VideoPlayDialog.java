// Stand-in for the host player's mobile-data prompt: a message with OK and cancel buttons.
package com.calbedor.mainlib.business.view.videoplayer.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VideoPlayDialog extends Dialog {
    private final TextView message;
    private final Button ok;
    private final Button cancel;

    public VideoPlayDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(40, 40, 40, 20);
        message = new TextView(context);
        content.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        cancel = new Button(context);
        ok = new Button(context);
        buttons.addView(cancel);
        buttons.addView(ok);
        content.addView(buttons);
        setContentView(content);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setOkBtnClickListener(String text, View.OnClickListener listener) {
        ok.setText(text);
        ok.setOnClickListener(listener);
    }

    public void setCancelBtnClickListener(String text, View.OnClickListener listener) {
        cancel.setText(text);
        cancel.setOnClickListener(listener);
    }
}
