/*
 * Maps a load-more status onto the inherited footer display calls and sets the footer's click
 * behaviour, so that a tap asks the registered OnErrorLoadMore to retry only while the error state
 * is shown.
 */
package com.calbedor.plugin.young.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calbedor.commonlib.view.loadmore.LoadMoreDefaultFooterView;

public class LoadMoreRecyclerFooterView extends LoadMoreDefaultFooterView {

    private OnErrorLoadMore onErrorLoadMore;

    public LoadMoreRecyclerFooterView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each case that is handled resets the click listener, so a retry listener set for the error
     * state does not outlast a later status; LOADING_NO_MORE and LOADING_NOT_DATA render the same
     * finished footer.
     */
    public void setFooterStatus(LoadMoreRecyclerView.LoadMoreStatus loadMoreStatus) {
        switch (loadMoreStatus.loadMoreStatus) {
            case LOADING:
                onLoading(null);
                setOnClickListener(null);
                break;
            case LOADING_NO_MORE:
                onLoadFinish(null, false, false, false);
                setOnClickListener(null);
                break;
            case LOADING_ERROR:
                onWaitToLoadMore(null);
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one registered after the error
                        // status still receives the retry.
                        if (onErrorLoadMore != null) {
                            onErrorLoadMore.reloadMore();
                        }
                    }
                });
                break;
            // This is the only case here that sets visibility; the other cases do not set it back.
            case LOADING_HIDE:
                setVisibility(View.GONE);
                setOnClickListener(null);
                break;
            case LOADING_NOT_DATA:
                onLoadFinish(null, false, false, false);
                setOnClickListener(null);
                break;
            // Statuses with no case leave the footer and its listener unchanged.
            default:
                break;
        }
    }

    public OnErrorLoadMore getOnErrorLoadMore() {
        return onErrorLoadMore;
    }

    public void setOnErrorLoadMore(OnErrorLoadMore onErrorLoadMore) {
        this.onErrorLoadMore = onErrorLoadMore;
    }

    /**
     * Callback run when the footer is tapped while it shows the error state.
     */
    public interface OnErrorLoadMore {
        void reloadMore();
    }
}
