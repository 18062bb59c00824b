/*
 * Looks up the item's text view once when the view is inflated and shows the item's barrage text
 * on each bind; BarrageAdapter keeps this holder with a recycled view and reuses it.
 */
package com.calbedor.plugin.young.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.adapter.BarrageAdapter;
import com.calbedor.plugin.young.entity.bean.ColumnContentBean;

/**
 * 专栏弹幕的一条（barrage_young_item_normal）。
 */
public class AhBarrageViewHolder extends BarrageAdapter.BarrageViewHolder<ColumnContentBean.ListBean> {
    private final TextView content;

    public AhBarrageViewHolder(View itemView) {
        super(itemView);
        content = (TextView) itemView.findViewById(R.id.content);
    }

    @Override
    protected void onBind(ColumnContentBean.ListBean data) {
        content.setText(data.getBarrageContent());
    }
}
