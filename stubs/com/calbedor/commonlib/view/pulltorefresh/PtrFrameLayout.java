// Stand-in for the host's pull-to-refresh frame: holds the content; a pull asks the handler, which ends the
// refresh with refreshComplete.
package com.calbedor.commonlib.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {
    private PtrHandler ptrHandler;
    private boolean refreshing;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void setLoadingMinTime(int millis) {
    }

    public void setDurationToCloseHeader(int millis) {
    }

    public void setPullToRefresh(boolean pullToRefresh) {
    }

    /** The pull gesture: starts a refresh when the handler allows one. */
    public void autoRefresh() {
        if (!refreshing && ptrHandler != null && ptrHandler.checkCanDoRefresh(this, getChildAt(0), null)) {
            refreshing = true;
            ptrHandler.onRefreshBegin(this);
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }
}
