/*
 * Renders a text-only feed card by reusing the big-picture body layout and hiding its picture.
 * getViewHolder lazily creates one holder per view and keeps it as the view's tag, and the holder
 * finds the title, content and picture widgets once. The header and footer setters pass the
 * YoungBean to helpers in the base holder, and setTitle adds an optional host-type badge ahead of
 * the title. resetView clears the title and content text for reuse.
 */
package com.calbedor.plugin.young.view.cardbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.holder.IYoungCardViewHolder;
import com.calbedor.plugin.young.holder.YoungBaseCardViewHolder;
import com.calbedor.plugin.young.utils.RichTextHelper;
import com.calbedor.plugin.young.view.BaseCardView;

import java.util.HashMap;
import java.util.Map;

/**
 * 车轰轰item-文字卡片展示View（复用大图布局，隐藏图片）
 */
public class YoungTextCardView extends BaseCardView implements IYoungCardViewHolder<YoungTextCardView.YoungTextCardViewHolder> {

    /**
     * Set by the holder's setTitle on every call, and null when the host type is not 0 to 3.
     */
    private Drawable drawableTag;
    public YoungTextCardView(Context context) {
        this(context, null);
    }

    public YoungTextCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YoungTextCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initHeaderView(ViewGroup mHeaderLayout) {
        inflate(getContext(), R.layout.young_cardbox_common_header_view, mHeaderLayout);
    }

    @Override
    public void initBodyView(ViewGroup mBodyLayout) {
        // The big-picture layout supplies the title and content ids, and its picture is hidden by
        // the holder so that only text shows.
        inflate(getContext(), R.layout.young_cardbox_big_picture,mBodyLayout);
    }

    @Override
    public void initFooterView(ViewGroup mFooterLayout) {
        inflate(getContext(), R.layout.young_cardbox_common_footer_view, mFooterLayout);
    }

    @Override
    public YoungTextCardViewHolder getViewHolder() {
        // Caching the holder as the tag keeps the widget lookups, and the hiding of the picture,
        // to one time per view.
        YoungTextCardViewHolder mYoungTextCardViewHolder = (YoungTextCardViewHolder) getTag();
        if (mYoungTextCardViewHolder == null) {
            mYoungTextCardViewHolder = new YoungTextCardViewHolder(YoungTextCardView.this);
            YoungTextCardView.this.setTag(mYoungTextCardViewHolder);
        }
        return mYoungTextCardViewHolder;
    }


    /**
     * description YoungTextCardViewHolder 车轰轰文字CardItem的ViewHolder
     */
    public class YoungTextCardViewHolder extends YoungBaseCardViewHolder {
        private AHPictureView picture;
        private TextView titleTv;
        private TextView contentTv;

        public YoungTextCardViewHolder(View view) {
            super(view);
            picture = (AHPictureView) view.findViewById(R.id.young_cardbox_big_picture_pic);
            // Hiding happens only here, so the picture stays gone for as long as this holder is
            // reused.
            picture.setVisibility(GONE);
            titleTv = (TextView) view.findViewById(R.id.young_cardbox_big_picture_title);
            contentTv = (TextView) view.findViewById(R.id.young_cardbox_big_picture_content);
        }


        public void setHeaderData(Context mContext, YoungBean youngBean) {
            setUserImg(mContext,youngBean);
            setUserName(youngBean);
            setUserPublishTime(youngBean);
            setUserLevel(YoungTextCardView.this.mContext,youngBean);

        }

        public void setFooterData(YoungBean youngBean, Map<Integer, HashMap<String, Integer>> zanMap, Drawable defaultDrawable, Drawable seleDrawable) {
            setPrizeCount(youngBean, zanMap, defaultDrawable, seleDrawable);
            setReplyCount(youngBean);
            setmViewCount(youngBean);
        }

        public LinearLayout getHeaderLayout() {
            return headerLayout;
        }

        public ImageView getFollowView() {
            return mFollowTv;
        }

        public TextView getTitle() {
            return titleTv;
        }

        public TextView getContent() {
            return contentTv;
        }

        public TextView getPriseTextView() {
            return priseTv;
        }

        public ImageView getPriseImageView() {
            return priseIv;
        }

        public LinearLayout getCommentLayout() {
            return commentLayout;
        }

        public LinearLayout getShareLayout() {
            return shareLayout;
        }

        public void setContent(String content) {
            // A hidden content view still gets setText, which clears any stale content left from a
            // previous item.
            if (TextUtils.isEmpty(content))
                contentTv.setVisibility(GONE);
            else {
                contentTv.setVisibility(VISIBLE);
            }
            contentTv.setText(content);
        }

        public void setTitle(String title, int hostType) {
            if (TextUtils.isEmpty(title)) {
                titleTv.setVisibility(GONE);
            } else {
                // A title of 30 or more characters is cut to 30 and given "..."; a 40-character
                // title, for example, shows 30 characters and the ellipsis.
                if (title.length() >= 30) {
                    title = title.substring(0, 30) + "...";
                }
                titleTv.setVisibility(VISIBLE);
            }

            // Only host types 0 to 3 have a badge, and every other value shows the title without
            // one.
            switch (hostType) {
                case 0:
                    drawableTag = getResources().getDrawable(R.drawable.tag_0);
                    break;
                case 1:
                    drawableTag = getResources().getDrawable(R.drawable.tag_1);
                    break;
                case 2:
                    drawableTag = getResources().getDrawable(R.drawable.tag_2);
                    break;
                case 3:
                    drawableTag = getResources().getDrawable(R.drawable.tag_3);
                    break;
                default:
                    drawableTag = null;
                    break;
            }
            if (drawableTag != null) {
                // The drawable needs its intrinsic size as bounds before the span can draw it.
                drawableTag.setBounds(0, 0, drawableTag.getIntrinsicWidth(), drawableTag.getIntrinsicHeight());
                String titleTag = "$tag$";
                // using builder patter
                RichTextHelper rechTextHelper = new RichTextHelper.Builder().append(titleTag).setImageSpan(0, titleTag.length() + 1, drawableTag).append(title).build();
                titleTv.setText(rechTextHelper.getSpanString());
            } else {
                titleTv.setText(title);
            }
        }

        public void resetView() {
            // Only the text is cleared here; the picture needs no reset because it stays hidden.
            super.resetAllViewState();
            titleTv.setText("");
            contentTv.setText("");
        }
    }
}
