// Stand-in for the host's label: a small text label with a style and colour style.
package com.calbedor.mainlib.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AHLabelView extends TextView {
    public AHLabelView(Context context) {
        this(context, null);
    }

    public AHLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(11);
        setTextColor(0xffffffff);
        setBackgroundColor(0x80000000);
        setPadding(8, 2, 8, 2);
    }

    public void setStyle(int style) {
    }

    public void setColorStyle(int colorStyle) {
    }
}
