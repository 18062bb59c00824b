/*
 * Shows an advertisement as a card with a title, description, source text, tag icon and picture
 * inside a container. Only the body is filled; the header and footer stay empty. getViewHolder
 * creates a holder on first use, stores it in the view's tag and returns that same holder later.
 * Its setters and resetView therefore act on views that were looked up once.
 */
package com.calbedor.plugin.young.view.cardbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.holder.IYoungCardViewHolder;
import com.calbedor.plugin.young.holder.YoungBaseCardViewHolder;
import com.calbedor.plugin.young.utils.YoungImageViewUtil;
import com.calbedor.plugin.young.view.BaseCardView;

/**
 * 广告卡片视图
 */
public class YoungADCardView extends BaseCardView implements IYoungCardViewHolder<YoungADCardView.YoungADCardViewHolder> {

    public YoungADCardView(Context context) {
        this(context, null, 0);
    }

    public YoungADCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YoungADCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public YoungADCardViewHolder getViewHolder() {
        // The tag may only hold null or this holder type; anything else fails the cast.
        YoungADCardViewHolder viewHolder = (YoungADCardViewHolder) getTag();
        if (viewHolder == null) {
            viewHolder = this.new YoungADCardViewHolder(this);
            setTag(viewHolder);
        }
        return viewHolder;
    }

    @Override
    public void initHeaderView(ViewGroup headerView) {
    }

    @Override
    public void initBodyView(ViewGroup bodyView) {
        // The holder looks up its six views in this layout, so the layout must be inflated before
        // getViewHolder runs.
        inflate(getContext(), R.layout.young_cardbox_ad, bodyView);
    }

    @Override
    public void initFooterView(ViewGroup footerView) {
    }

    /**
     * Holds the ad card's views and builds on the shared card holder's state and
     * resetAllViewState.
     */
    public class YoungADCardViewHolder extends YoungBaseCardViewHolder {
        private TextView young_cardbox_ad_title;
        private TextView young_cardbox_ad_desc;
        private ImageView young_cardbox_ad_tag;
        private TextView young_cardbox_ad_src;
        private AHPictureView young_cardbox_ad_pic;
        private LinearLayout young_cardbox_ad_container;

        /**
         * Any id missing from the layout leaves its field null; the setters below check for that
         * and skip the view.
         */
        public YoungADCardViewHolder(View holderView) {
            super(holderView);
            young_cardbox_ad_container = holderView.findViewById(R.id.young_cardbox_ad_container);
            young_cardbox_ad_title = holderView.findViewById(R.id.young_cardbox_ad_title);
            young_cardbox_ad_desc = holderView.findViewById(R.id.young_cardbox_ad_desc);
            young_cardbox_ad_tag = holderView.findViewById(R.id.young_cardbox_ad_tag);
            young_cardbox_ad_src = holderView.findViewById(R.id.young_cardbox_ad_src);
            young_cardbox_ad_pic = holderView.findViewById(R.id.young_cardbox_ad_pic);
        }

        /**
         * Null text is ignored rather than cleared, so what was shown before stays; resetView is
         * the way to blank it.
         */
        public void setAdTitle(String title) {
            if (title != null && young_cardbox_ad_title != null) {
                young_cardbox_ad_title.setText(title);
            }
        }

        public void setAdDesc(String desc) {
            if (desc != null && young_cardbox_ad_desc != null) {
                young_cardbox_ad_desc.setText(desc);
            }
        }

        public void setAdSrc(String src) {
            if (src != null && young_cardbox_ad_src != null) {
                young_cardbox_ad_src.setText(src);
            }
        }

        /**
         * A null or empty URL is skipped, so the picture from an earlier bind stays visible.
         */
        public void setAdImage(String imageUrl) {
            if (!TextUtils.isEmpty(imageUrl) && young_cardbox_ad_pic != null) {
                YoungImageViewUtil.setImageUrl(YoungADCardView.this.mContext, young_cardbox_ad_pic, imageUrl);
            }
        }

        public LinearLayout getAdContainer() {
            return young_cardbox_ad_container;
        }

        /**
         * Resets the shared card state first, then blanks the title, description and source; the
         * picture and tag icon are not touched.
         */
        public void resetView() {
            super.resetAllViewState();
            if (young_cardbox_ad_title != null) {
                young_cardbox_ad_title.setText("");
            }
            if (young_cardbox_ad_desc != null)
                young_cardbox_ad_desc.setText("");
            if (young_cardbox_ad_src != null)
                young_cardbox_ad_src.setText("");
        }
    }
}
