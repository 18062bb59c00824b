/*
 * Makes a GridLayoutManager give the load-more footer a whole row: the span lookup asks the
 * adapter, kept current through onAdapterChanged, whether a position is the footer.
 */
package com.calbedor.plugin.young.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calbedor.plugin.young.adapter.BaseHeaderFooterAdapter;

/**
 * 网格布局：加载更多的 footer 独占一整行。
 */
public class LoadMoreGridLayoutManager extends GridLayoutManager {
    private RecyclerView.Adapter adapter;

    public LoadMoreGridLayoutManager(Context context, final int spanCount) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With spanCount 3, a footer position takes 3 spans and fills its own row, while
                // every other item takes 1; so does any position when the adapter is null or not a
                // BaseHeaderFooterAdapter.
                return adapter instanceof BaseHeaderFooterAdapter
                        && ((BaseHeaderFooterAdapter) adapter).isFooter(position) ? spanCount : 1;
            }
        });
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        // The lookup reads this field on every call, so it follows adapter swaps without being
        // rebuilt.
        adapter = newAdapter;
    }
}
