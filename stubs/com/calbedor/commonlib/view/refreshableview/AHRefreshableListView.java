// Stand-in for the host's refreshable list: a real ListView with a load-more footer (loading, no more, error with
// a tap to retry) that asks its callback for more when the last row comes into view, and a refresh state.
package com.calbedor.commonlib.view.refreshableview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AHRefreshableListView extends FrameLayout {
    private final ListView listView;
    private final TextView footer;
    private RefreshableView.FooterState footerState = RefreshableView.FooterState.STATE_NORMAL;
    private RefreshableView.LoadMoreCallback loadMoreCallback;
    private RefreshableView.PullToRefreshCallback refreshCallback;
    private AbsListView.OnScrollListener scrollListener;
    private boolean loadMoreEnabled = true;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean endInView;

    public AHRefreshableListView(Context context) {
        this(context, null);
    }

    public AHRefreshableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        footer.setTextColor(0xff999999);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footerState == RefreshableView.FooterState.STATE_ERROR) {
                    loadMore(false);
                }
            }
        });
        listView.addFooterView(footer, null, false);
        showFooter(RefreshableView.FooterState.STATE_NORMAL);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, first, visible, total);
                }
                int rows = total - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
                boolean atEnd = rows > 0 && visible > 0 && first + visible >= total;
                // Once as the end comes into view; again only after it has left the view.
                if (atEnd && !endInView && footerState == RefreshableView.FooterState.STATE_NORMAL) {
                    loadMore(true);
                }
                endInView = atEnd;
            }
        });
    }

    private void loadMore(boolean auto) {
        if (!loadMoreEnabled || loadMoreCallback == null || refreshing) {
            return;
        }
        showFooter(RefreshableView.FooterState.STATE_LOADING);
        loadMoreCallback.onLoadMore(auto);
    }

    private void showFooter(RefreshableView.FooterState state) {
        footerState = state;
        switch (state) {
            case STATE_LOADING:
                footer.setText("正在加载…");
                break;
            case STATE_NO_MORE:
                footer.setText("没有更多了");
                break;
            case STATE_ERROR:
                footer.setText("加载失败，点击重试");
                break;
            default:
                footer.setText("");
        }
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setDivider(Drawable divider) {
        listView.setDivider(divider);
    }

    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public int getHeaderViewsCount() {
        return listView.getHeaderViewsCount();
    }

    public void setAutoLoadMore(boolean auto) {
        setLoadMoreEnabled(auto);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        footer.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreCallback(RefreshableView.LoadMoreCallback callback) {
        loadMoreCallback = callback;
    }

    public void setPullToRefreshCallback(RefreshableView.PullToRefreshCallback callback) {
        refreshCallback = callback;
    }

    /** The pull gesture: refreshing starts and the callback is asked. */
    public void pullToRefresh() {
        if (pullRefreshEnabled && refreshCallback != null && !refreshing) {
            refreshing = true;
            refreshCallback.onPullToRefresh(true);
        }
    }

    public boolean isDataRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    public void onLoadMoreComplete() {
        showFooter(RefreshableView.FooterState.STATE_NORMAL);
    }

    public void showFooterInfoNoMore() {
        showFooter(RefreshableView.FooterState.STATE_NO_MORE);
    }

    public void showFooterInfoError() {
        showFooter(RefreshableView.FooterState.STATE_ERROR);
    }
}
