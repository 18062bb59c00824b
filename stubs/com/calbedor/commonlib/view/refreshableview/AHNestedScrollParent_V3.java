// Stand-in for the host's nested-scroll parent: the sticky-header layout, reporting its scroll and drag state to
// the listeners registered with it.
package com.calbedor.commonlib.view.refreshableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calbedor.mainlib.business.view.scrolllayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

public class AHNestedScrollParent_V3 extends ScrollableLayout {
    private final List<NestedScrollObserver.ScrollListener> listeners = new ArrayList<>();

    public AHNestedScrollParent_V3(Context context) {
        this(context, null);
    }

    public AHNestedScrollParent_V3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void register(NestedScrollObserver.ScrollListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (NestedScrollObserver.ScrollListener listener : listeners) {
            listener.onScrollTo(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (NestedScrollObserver.ScrollListener listener : listeners) {
                listener.onScrollState(action == MotionEvent.ACTION_MOVE ? NestedScrollObserver.SCROLL_STATE_DRAGGING
                        : NestedScrollObserver.SCROLL_STATE_IDLE);
            }
        }
        return super.onTouchEvent(ev);
    }
}
