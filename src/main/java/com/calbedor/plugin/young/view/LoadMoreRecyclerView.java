/*
 * Adds scroll-driven paging to a RecyclerView: every scroll event runs checkLoadMore, which fires
 * the listener once when the last adapter position is visible, triggerLoadMore has been called and
 * the status is LOADING. setLoadMoreStatus resets that once-only flag and passes the status to a
 * BaseHeaderFooterAdapter footer, so callers set LOADING again after each page to re-arm it.
 */
package com.calbedor.plugin.young.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.calbedor.plugin.young.adapter.BaseHeaderFooterAdapter;

/**
 * 可加载更多的 RecyclerView：最后一行露出时（状态为 LOADING）通知 OnLoadMoreListener，并把加载状态交给 adapter 的 footer 显示。
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public enum LAOD_MORE_STATUS {
        LOADING, LOADING_NO_MORE, LOADING_ERROR, LOADING_HIDE, LOADING_NOT_DATA
    }

    public static class LoadMoreStatus {
        public LAOD_MORE_STATUS loadMoreStatus;

        public LoadMoreStatus(LAOD_MORE_STATUS loadMoreStatus) {
            this.loadMoreStatus = loadMoreStatus;
        }
    }

    public interface OnLoadMoreListener {
        void loadMore(int oldItemsCount, int maxLastVisiblePosition);
    }

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts hidden, so nothing is requested until a caller sets LOADING.
     */
    private LAOD_MORE_STATUS status = LAOD_MORE_STATUS.LOADING_HIDE;
    /** 本次 LOADING 状态下是否已经通知过加载更多，状态再次设置时清除 */
    private boolean requested;
    private boolean loadMoreEnabled;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** 打开加载更多 */
    public void triggerLoadMore() {
        loadMoreEnabled = true;
    }

    public void setLoadMoreStatus(LAOD_MORE_STATUS loadMoreStatus) {
        status = loadMoreStatus;
        // Clearing here is the only way requested returns to false, so each new status, even
        // LOADING set again, allows one more callback.
        requested = false;
        if (getAdapter() instanceof BaseHeaderFooterAdapter) {
            ((BaseHeaderFooterAdapter<?, ?, LoadMoreStatus>) getAdapter()).setFooter(new LoadMoreStatus(loadMoreStatus));
        }
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || requested || status != LAOD_MORE_STATUS.LOADING || onLoadMoreListener == null
                || getAdapter() == null) {
            return;
        }
        // Layout managers that are not LinearLayoutManager (GridLayoutManager is one) leave last
        // at NO_POSITION (-1), which never passes the check below.
        int last = RecyclerView.NO_POSITION;
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        int count = getAdapter().getItemCount();
        // The final position counts as the footer row: with 11 items, a last visible position of
        // 10 reaches count - 1 and the listener gets oldItemsCount 10. A count of 0 or 1 never
        // triggers.
        if (count > 1 && last >= count - 1) {
            requested = true;
            onLoadMoreListener.loadMore(count - 1, last);
        }
    }
}
