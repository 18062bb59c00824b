// Stand-in for the host's sticky-header scrolling: which inner list the layout hands the scroll to.
package com.calbedor.mainlib.business.view.scrolllayout;

import android.view.View;

public class ScrollableHelper {
    private ScrollableContainer container;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /** True when the current inner list shows its first row (or there is none). */
    public boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
