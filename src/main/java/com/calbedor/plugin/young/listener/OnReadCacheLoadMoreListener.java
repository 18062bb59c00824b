/*
 * A single callback for scroll-state changes of a RecyclerView.
 */
package com.calbedor.plugin.young.listener;

import android.support.v7.widget.RecyclerView;

public interface OnReadCacheLoadMoreListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
