/*
 * Wraps the load-more footer row of a RecyclerView and passes status and retry-listener calls on
 * to it.
 */
package com.calbedor.plugin.young.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calbedor.plugin.young.view.LoadMoreRecyclerFooterView;
import com.calbedor.plugin.young.view.LoadMoreRecyclerView;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    
    public LoadMoreRecyclerFooterView footerView;
    
    public FooterViewHolder(View itemView) {
        super(itemView);
        // The item view must itself be a LoadMoreRecyclerFooterView, or this cast throws
        // ClassCastException.
        footerView = (LoadMoreRecyclerFooterView) itemView;
    }
    
    public void setFooterStatus(LoadMoreRecyclerView.LoadMoreStatus status) {
        footerView.setFooterStatus(status);
    }
    
    /**
     * 加载失败 设置加载监听
     */
    public void setOnErrorLoadMore(
        LoadMoreRecyclerFooterView.OnErrorLoadMore onErrorLoadMore) {
        if (footerView != null) {
            footerView.setOnErrorLoadMore(onErrorLoadMore);
        }
    }
}
