/*
 * Callback for item clicks that passes the barrage view holder and its item.
 */
package com.calbedor.plugin.young.adapter;

public interface AdapterListener<T> {
    void onItemClick(BarrageAdapter.BarrageViewHolder<T> holder, T t);
}
