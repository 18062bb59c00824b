/*
 * Adds an optional footer row after the data rows of a RecyclerView adapter. Subclasses supply the
 * data rows and the footer holder. While the footer value is non-null, this class adds one to the
 * count and routes position getAdapterItemCount() to the footer. setFooter chooses an insert,
 * change or remove notification from whether a footer existed before and after the call.
 */
package com.calbedor.plugin.young.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 数据行之后可带一个 footer 行的 adapter：footer 的值（F，如加载更多状态）不为空时显示 footer 行。
 *
 * @param <VH> ViewHolder
 * @param <H>  header 的值类型
 * @param <F>  footer 的值类型
 */
public abstract class BaseHeaderFooterAdapter<VH extends RecyclerView.ViewHolder, H, F> extends RecyclerView.Adapter<VH> {
    /**
     * Integer.MIN_VALUE keeps the footer type apart from the data type, which is always 0 here.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private F footer;

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int position);

    public abstract int getAdapterItemCount();

    protected abstract VH onCreateFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindFooterViewHolder(VH holder, int position);

    public F getFooter() {
        return footer;
    }

    public void setFooter(F footer) {
        // With 5 data rows the footer sits at position 5. Going from null to a value inserts at 5,
        // from a value to a value changes 5, and from a value to null removes 5. Going from null
        // to null notifies nothing.
        boolean had = this.footer != null;
        this.footer = footer;
        if (had && footer != null) {
            notifyItemChanged(getAdapterItemCount());
        } else if (footer != null) {
            notifyItemInserted(getAdapterItemCount());
        } else if (had) {
            notifyItemRemoved(getAdapterItemCount());
        }
    }

    public boolean isFooter(int position) {
        return footer != null && position == getAdapterItemCount();
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOTER ? onCreateFooterViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (isFooter(position)) {
            onBindFooterViewHolder(holder, position);
        } else {
            onBindItemViewHolder(holder, position);
        }
    }
}
