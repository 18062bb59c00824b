// Stand-in for the host's load-more footer: one line of text for loading, no more, or tap to load more.
package com.calbedor.commonlib.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LoadMoreDefaultFooterView extends TextView {
    private String loadingText = "正在加载…";
    private String noMoreText = "没有更多了";
    private String errorText = "加载失败";
    private String clickLoadMoreText = "点击加载更多";

    public LoadMoreDefaultFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setTextColor(0xff999999);
    }

    public void setLoadingInfoText(String text) {
        loadingText = text;
    }

    public void setNoMoreInfoText(String text) {
        noMoreText = text;
    }

    public void setLoadErrorInfoText(String text) {
        errorText = text;
    }

    public void setClickLoadMoreInfoText(String text) {
        clickLoadMoreText = text;
    }

    public void onLoading(Object container) {
        setVisibility(VISIBLE);
        setText(loadingText);
    }

    public void onLoadFinish(Object container, boolean empty, boolean hasMore, boolean error) {
        setVisibility(VISIBLE);
        setText(error ? errorText : hasMore ? clickLoadMoreText : noMoreText);
    }

    public void onWaitToLoadMore(Object container) {
        setVisibility(VISIBLE);
        setText(errorText + "，" + clickLoadMoreText);
    }
}
