/*
 * Scroll callbacks for a RecyclerView card list: visible-range positions and scroll-state changes.
 */
package com.calbedor.plugin.young.listener;

import android.support.v7.widget.RecyclerView;

public interface OnCardListScrollListener {

    void onScroll(RecyclerView recyclerView, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

}
