// Stand-in for the host's nested-scroll bridge: keeps the child layout and whether it may be pulled down; the
// host's outer pull-to-refresh reads these.
package com.calbedor.commonlib.view.refreshableview;

import android.view.ViewGroup;

public class AHNestedScrollTool {
    private ViewGroup child;
    private boolean pullDown;

    public void setNestedChildViewGroup(ViewGroup child) {
        this.child = child;
    }

    public void onRequestPullDownScroll(boolean pullDown) {
        this.pullDown = pullDown;
    }
}
