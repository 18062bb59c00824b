/*
 * Shows one activity picture as a card, with a divider line under it. The body inflates the image
 * layout. getViewHolder creates a holder on the first call, keeps it in the view's tag and reuses
 * it, so the view lookups and tablet sizing run once per view.
 */
package com.calbedor.plugin.young.view.actbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calbedor.commonlib.tools.AHPadAdaptUtil;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.view.BaseCardView;

/**
 * 活动图片卡片
 */
public class YoungActItemImgView extends BaseCardView implements IYoungActViewHolder<YoungActItemImgView.ViewHolder> {

    public YoungActItemImgView(Context context) {
        this(context, null);
    }

    public YoungActItemImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YoungActItemImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initHeaderView(ViewGroup headerView) {

    }

    @Override
    public void initBodyView(ViewGroup bodyView) {
        // Must run before the first getViewHolder call, since the holder looks up young_act_img
        // and line_bottom inside this layout.
        inflate(getContext(), R.layout.adapter_young_act_img, bodyView);
    }

    @Override
    public void initFooterView(ViewGroup footerView) {

    }

    @Override
    public ViewHolder getViewHolder() {
        // Only null or a holder of this type may sit in the tag, otherwise the cast throws.
        YoungActItemImgView.ViewHolder viewHolder = (YoungActItemImgView.ViewHolder) getTag();
        if (viewHolder == null) {
            viewHolder = this.new ViewHolder(this);
            setTag(viewHolder);
        }
        return viewHolder;
    }

    public class ViewHolder {
        private AHPictureView young_act_img;
        private View line_bottom;

        public ViewHolder(View holderView) {
            young_act_img = (AHPictureView) holderView.findViewById(R.id.young_act_img);
            line_bottom = holderView.findViewById(R.id.line_bottom);
            // On tablets the picture is one third of the screen width tall, with 15 dp side
            // margins. For example, a screen 1536 px wide gives a picture 512 px tall.
            if (AHPadAdaptUtil.isPad(getContext())) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(getContext())/3);
                params.leftMargin = ScreenUtils.dpToPxInt(getContext(), 15);
                params.rightMargin = ScreenUtils.dpToPxInt(getContext(), 15);
                young_act_img.setLayoutParams(params);
            }
        }

        public AHPictureView getActImageView() {
            return young_act_img;
        }

        /**
         * INVISIBLE keeps the line's space, so the card keeps the same height whether the line
         * shows or not.
         */
        public void hideLine(){
            line_bottom.setVisibility(View.INVISIBLE);
        }

        public void showLine(){
            line_bottom.setVisibility(View.VISIBLE);
        }
    }
}
