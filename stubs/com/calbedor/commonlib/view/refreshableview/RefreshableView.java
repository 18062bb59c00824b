// Stand-in for the host's refreshable list base: its callbacks and footer states.
package com.calbedor.commonlib.view.refreshableview;

public class RefreshableView {
    public interface PullToRefreshCallback {
        boolean onPullToRefresh(boolean isUserManual);
    }

    public interface LoadMoreCallback {
        boolean onLoadMore(boolean autoLoad);
    }

    public enum FooterState {
        STATE_NORMAL, STATE_LOADING, STATE_NO_MORE, STATE_ERROR
    }
}
