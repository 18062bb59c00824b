// Stand-in for the host's sticky-header layout: a vertical layout whose header scrolls away first (up to the
// first child's height); then the current inner list scrolls. Reports each scroll to its listener.
package com.calbedor.mainlib.business.view.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private float lastY;
    private boolean dragging;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    private int maxY() {
        return getChildCount() == 0 ? 0 : getChildAt(0).getHeight();
    }

    /** The whole page may be pulled down: the header is fully shown and the inner list is at its top. */
    public boolean canPtr() {
        return getScrollY() == 0 && helper.isTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            // the children below the header together fill the layout's own height
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int rest = 0;
            for (int i = 1; i < getChildCount() - 1; i++) {
                rest += getChildAt(i).getMeasuredHeight();
            }
            getChildAt(getChildCount() - 1).measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - rest), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                if (Math.abs(dy) > touchSlop && ((dy > 0 && getScrollY() < maxY())
                        || (dy < 0 && getScrollY() > 0 && helper.isTop()))) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            scrollTo(0, (int) Math.max(0, Math.min(maxY(), getScrollY() + lastY - ev.getY())));
            lastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, maxY());
        }
    }
}
