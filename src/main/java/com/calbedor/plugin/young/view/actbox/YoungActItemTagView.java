/*
 * Shows a single activity tag text as a card. The body inflates the tag layout. getViewHolder
 * builds a holder once, caches it in the view's tag and returns it on later calls.
 */
package com.calbedor.plugin.young.view.actbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.view.BaseCardView;

/**
 * 活动标签卡片视图
 */
public class YoungActItemTagView extends BaseCardView implements IYoungActViewHolder<YoungActItemTagView.ViewHolder> {

    public YoungActItemTagView(Context context) {
        this(context, null);
    }

    public YoungActItemTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YoungActItemTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    @Override
    public void initHeaderView(ViewGroup headerView) {

    }

    @Override
    public void initBodyView(ViewGroup bodyView) {
        // The holder finds tv_tag in this layout, so inflation has to happen before getViewHolder.
        inflate(getContext(), R.layout.adapter_young_act_tag, bodyView);
    }

    @Override
    public void initFooterView(ViewGroup footerView) {

    }

    @Override
    public ViewHolder getViewHolder() {
        // The tag must be null or this holder type for the cast to hold.
        YoungActItemTagView.ViewHolder viewHolder = (YoungActItemTagView.ViewHolder) getTag();
        if (viewHolder == null) {
            viewHolder = this.new ViewHolder(this);
            setTag(viewHolder);
        }
        return viewHolder;
    }

    public class ViewHolder {
        private TextView tvTag;

        public ViewHolder(View holderView) {
            tvTag = (TextView) holderView.findViewById(R.id.tv_tag);
        }

        public void setTagText(String tagStr) {
            // A null string leaves the previous text in place, so a reused view keeps its old tag.
            if (tagStr != null && tvTag != null) {
                tvTag.setText(tagStr);
            }
        }
    }
}
