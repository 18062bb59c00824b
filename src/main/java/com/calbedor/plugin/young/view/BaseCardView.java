/*
 * Base for card views that stack three full-width, wrap-height FrameLayouts vertically and hand
 * each one to the subclass to fill during construction.
 */
package com.calbedor.plugin.young.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calbedor.plugin.young.view.cardbox.ICardInterface;

/**
 * 卡片基础View：自上而下为头部、主体、尾部三个容器，构造时交给子类的 initHeaderView / initBodyView /
 * initFooterView 填充。
 */
public abstract class BaseCardView extends LinearLayout implements ICardInterface {
    protected Context mContext;

    public BaseCardView(Context context) {
        this(context, null);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setOrientation(VERTICAL);
        FrameLayout header = new FrameLayout(context);
        FrameLayout body = new FrameLayout(context);
        FrameLayout footer = new FrameLayout(context);
        // The order of addView puts the header at child index 0, the body at 1 and the footer at
        // 2.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // These calls run inside the superclass constructor, before subclass field initializers
        // execute, so overrides must not depend on the subclass's own fields; mContext is already
        // set and may be used.
        initHeaderView(header);
        initBodyView(body);
        initFooterView(footer);
    }
}
