// Stand-in for the host's state layout: shows failed (1), no network (2), no data (3) or loading (4); a tap on a
// failed or no-data state calls its listener.
package com.calbedor.mainlib.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AHErrorLayout extends FrameLayout {
    public static final int TYPE_FAIL = 1;
    public static final int TYPE_NO_NETWORK = 2;
    public static final int TYPE_NO_DATA = 3;
    public static final int TYPE_LOADING = 4;

    private final TextView message;
    private int errorType = TYPE_LOADING;
    private LoadActionListener listener;

    public interface LoadActionListener {
        void onFailStatusAction(View view);

        void onNoDataStatusAction(View view);
    }

    public AHErrorLayout(Context context) {
        this(context, null);
    }

    public AHErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffffffff);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(0xff666666);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                if (errorType == TYPE_NO_DATA) {
                    listener.onNoDataStatusAction(view);
                } else if (errorType != TYPE_LOADING) {
                    listener.onFailStatusAction(view);
                }
            }
        });
        setErrorType(TYPE_LOADING);
    }

    public void setErrorType(int type) {
        errorType = type;
        switch (type) {
            case TYPE_FAIL:
                message.setText("加载失败，点击重试");
                break;
            case TYPE_NO_NETWORK:
                message.setText("网络不可用，点击重试");
                break;
            case TYPE_NO_DATA:
                message.setText("暂无内容");
                break;
            default:
                message.setText("正在加载…");
        }
    }

    public void setActionListener(LoadActionListener listener) {
        this.listener = listener;
    }
}
