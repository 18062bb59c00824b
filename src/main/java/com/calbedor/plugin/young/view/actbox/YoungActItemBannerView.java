/*
 * Shows a carousel of activity items as one card. The body inflates the banner layout.
 * getViewHolder builds a holder once per view; the holder finds the banner, sizes it on tablets
 * and passes it a list of ActItemEntity. The holder is stored in the view's tag, so the lookup and
 * sizing run only once per view.
 */
package com.calbedor.plugin.young.view.actbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calbedor.commonlib.tools.AHPadAdaptUtil;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.ActItemEntity;
import com.calbedor.plugin.young.view.BaseCardView;
import com.calbedor.plugin.young.view.YoungActBanner;

import java.util.List;

/**
 * 活动轮播图卡片
 */
public class YoungActItemBannerView extends BaseCardView implements IYoungActViewHolder<YoungActItemBannerView.ViewHolder> {

    public YoungActItemBannerView(Context context) {
        this(context, null);
    }

    public YoungActItemBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YoungActItemBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initHeaderView(ViewGroup headerView) {

    }

    @Override
    public void initBodyView(ViewGroup bodyView) {
        // Attaches the banner layout to the body container; the holder's findViewById depends on
        // this having run first.
        inflate(getContext(), R.layout.adapter_young_act_banner, bodyView);
    }

    @Override
    public void initFooterView(ViewGroup footerView) {

    }

    @Override
    public ViewHolder getViewHolder() {
        // The tag must hold either null or this holder type, otherwise the cast throws.
        YoungActItemBannerView.ViewHolder viewHolder = (YoungActItemBannerView.ViewHolder) getTag();
        if (viewHolder == null) {
            viewHolder = this.new ViewHolder(this);
            setTag(viewHolder);
        }
        return viewHolder;
    }

    public class ViewHolder {
        private YoungActBanner young_act_banner;

        public ViewHolder(View holderView) {
            young_act_banner = (YoungActBanner) holderView.findViewById(R.id.young_act_banner);
            // On tablets the banner is a third of the screen width tall, with a 15 dp inset on
            // each side. For example, a screen 1200 px wide gives a banner 400 px tall.
            if (AHPadAdaptUtil.isPad(getContext())) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(getContext())/3);
                params.leftMargin = ScreenUtils.dpToPxInt(getContext(), 15);
                params.rightMargin = ScreenUtils.dpToPxInt(getContext(), 15);
                young_act_banner.setLayoutParams(params);
            }
        }

        public void setBannerData(List<ActItemEntity> bannerList) {
            young_act_banner.setSource(bannerList);
        }

        public YoungActBanner getActBanner() {
            return young_act_banner;
        }
    }
}
