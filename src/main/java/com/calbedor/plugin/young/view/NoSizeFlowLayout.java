/*
 * Places children in rows from left to right, wrapping before a child whose margin-inclusive width
 * would overflow the content width, and sizes itself to the widest row and the summed row heights.
 * onMeasure and onLayout each apply the same wrap rule, so a change to one must be matched in the
 * other. Children must carry MarginLayoutParams, which the layout-params overrides guarantee.
 * After every measure pass the listener receives the total child count, GONE children included.
 */
package com.calbedor.plugin.young.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 View 按原尺寸从左到右排列，一行放不下时换行；测量完成后报告子 View 个数。
 */
public class NoSizeFlowLayout extends ViewGroup {
    private OnChildCountMeasureFinishListener onChildCountMeasureFinishListener;

    public interface OnChildCountMeasureFinishListener {
        void onChildCountMeasureFinish(int childCount);
    }

    public NoSizeFlowLayout(Context context) {
        this(context, null);
    }

    public NoSizeFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChildCountMeasureFinishListener(OnChildCountMeasureFinishListener listener) {
        onChildCountMeasureFinishListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width of one row; when the mode is UNSPECIFIED the spec size is no limit, so
        // wrapping is switched off below.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Passing 0 as the used width lets each child measure against the full parent width,
            // not the space left on the current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 test puts a child wider than the row on a line of its own instead of
            // leaving an empty line before it; with maxWidth 100 and children 60, 50, 120, the 50
            // wraps (110 > 100) and the 120 wraps again and overflows its row alone.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            // widest keeps the longest row so an AT_MOST parent can shrink to fit the content;
            // resolveSize then clamps to the spec.
            widest = Math.max(widest, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // Adds the last row, which the loop never closes; with no visible children the height
        // stays 0 plus padding.
        height += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        if (onChildCountMeasureFinishListener != null) {
            onChildCountMeasureFinishListener.onChildCountMeasureFinish(getChildCount());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Row width here comes from the bounds the parent assigned, not from the measure spec.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            // x sums the margin-inclusive widths of earlier items in the row, so the child's left
            // edge adds padding and its own left margin.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other types makes ViewGroup convert plain LayoutParams through
        // generateLayoutParams(LayoutParams) on addView, so the casts in onMeasure and onLayout
        // see MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
