// Stand-in for the host's nested-scroll observer: what a scroll parent reports.
package com.calbedor.commonlib.view.refreshableview;

public class NestedScrollObserver {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface ScrollListener {
        void onScrollTo(int scrollY);

        void onScrollState(int state);
    }
}
