// Stand-in for the host's pull-to-refresh: what the page does on a pull.
package com.calbedor.commonlib.view.pulltorefresh;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
