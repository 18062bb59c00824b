// Stand-in for the host's list footer: one line of text for its state.
package com.calbedor.commonlib.view.refreshableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class RefreshableFooterView extends TextView {
    public RefreshableFooterView(Context context) {
        this(context, null);
    }

    public RefreshableFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setTextColor(0xff999999);
    }

    public void onState(RefreshableView.FooterState state) {
        switch (state) {
            case STATE_LOADING:
                setText("正在加载…");
                break;
            case STATE_NO_MORE:
                setText("没有更多了");
                break;
            case STATE_ERROR:
                setText("加载失败");
                break;
            default:
                setText("");
        }
    }
}
