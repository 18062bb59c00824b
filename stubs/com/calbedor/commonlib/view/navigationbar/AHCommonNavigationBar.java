// Stand-in for the host's navigation bar: a left icon and a title.
package com.calbedor.commonlib.view.navigationbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AHCommonNavigationBar extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView title;

    public AHCommonNavigationBar(Context context) {
        this(context, null);
    }

    public AHCommonNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        leftIcon = new ImageView(context);
        leftIcon.setScaleType(ImageView.ScaleType.CENTER);
        addView(leftIcon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(0xff222222);
        addView(title, new LayoutParams(0, size, 1));
        View balance = new View(context);
        addView(balance, new LayoutParams(size, size));
    }

    public void setTitleText(CharSequence text) {
        title.setText(text);
    }

    public void setTitleTextSize(float px) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setTitleTextColor(int color) {
        title.setTextColor(color);
    }

    public TextView getTitleTextView() {
        return title;
    }

    public void setLeftIcon(Drawable icon) {
        leftIcon.setImageDrawable(icon);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
