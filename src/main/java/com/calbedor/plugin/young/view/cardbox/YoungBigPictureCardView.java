/*
 * Shows a post as a card with a user header, a title with an optional type icon, text content, a
 * single picture and a footer of counts. getViewHolder creates one holder per view and keeps it in
 * the view's tag. setBigPicture loads the first image URL. When the image arrives, tailorBitmap
 * works out a width and a capped height and writes them both to static fields shared by every card
 * and to this card's own fields. The load callback then applies them to the picture's layout
 * params. setTitle, setContent, setHeaderData and setFooterData fill the other parts, and
 * resetView clears them for reuse.
 */
package com.calbedor.plugin.young.view.cardbox;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHDisplayOptions;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.AHRoundingParams;
import com.calbedor.commonlib.view.imageview.ImageInfo;
import com.calbedor.commonlib.view.imageview.LoadCallback;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.mainlib.common.util.LogUtil;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.holder.IYoungCardViewHolder;
import com.calbedor.plugin.young.holder.YoungBaseCardViewHolder;
import com.calbedor.plugin.young.utils.RichTextHelper;
import com.calbedor.plugin.young.view.BaseCardView;

import java.util.HashMap;
import java.util.Map;

/**
 * 大图卡片视图
 */
public class YoungBigPictureCardView extends BaseCardView implements IYoungCardViewHolder<YoungBigPictureCardView.YoungBigPictureCardViewHolder> {
    /**
     * Size last computed by tailorBitmap for this card, returned by getPictureWidth and
     * getPictureHeight.
     */
    private int mPictureWidth;
    private int mPictureHeight;
    private int mScreenWidth;
    private int mMargin;
    /**
     * Static, so shared by every instance: tailorBitmap writes them and the load callback reads
     * them right after.
     */
    private static int pictureWidth;
    private static int pictureHeight;
    /**
     * Icon for the current title type, replaced on each setTitle call.
     */
    private Drawable drawableTag;


    public YoungBigPictureCardView(Context context) {
        this(context, null);
    }

    public YoungBigPictureCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YoungBigPictureCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initHeaderView(ViewGroup headerView) {
        // Unlike the ad card, this card fills all three containers: a common header, the picture
        // body and a common footer.
        inflate(getContext(), R.layout.young_cardbox_common_header_view, headerView);
    }

    @Override
    public void initBodyView(ViewGroup bodyView) {
        inflate(getContext(), R.layout.young_cardbox_big_picture, bodyView);
    }

    @Override
    public void initFooterView(ViewGroup footerView) {
        inflate(getContext(), R.layout.young_cardbox_common_footer_view, footerView);
    }

    @Override
    public YoungBigPictureCardViewHolder getViewHolder() {
        // The tag holds null or this holder type only; the first call builds and stores the
        // holder.
        YoungBigPictureCardViewHolder viewHolder = (YoungBigPictureCardViewHolder) getTag();
        if (viewHolder == null) {
            viewHolder = this.new YoungBigPictureCardViewHolder(this);
            setTag(viewHolder);
        }
        return viewHolder;
    }

    public class YoungBigPictureCardViewHolder extends YoungBaseCardViewHolder {
        private AHPictureView picture;

        private TextView titleTv;

        private TextView contentTv;

        public YoungBigPictureCardViewHolder(View holderView) {
            super(holderView);
            picture = holderView.findViewById(R.id.young_cardbox_big_picture_pic);
            titleTv = holderView.findViewById(R.id.young_cardbox_big_picture_title);
            contentTv = holderView.findViewById(R.id.young_cardbox_big_picture_content);

        }

        public void setBigPicture(YoungBean bean) {
            // A null or empty image string skips the whole load, leaving the picture as it was.
            if (!TextUtils.isEmpty(bean.getImages())) {
                String url;
                // 多张图片时只取第一张
                if (bean.getImages().contains(",")) {
                    // For "a.jpg,b.jpg" this takes "a.jpg".
                    url = (bean.getImages().split(","))[0];
                } else {
                    url = bean.getImages();
                }
                // Crops the image to fill the view and rounds the corners by 4 dp.
                AHDisplayOptions displayOptions = AHDisplayOptions.newInstance(mContext.getResources(), ImageView.ScaleType.CENTER_CROP);
                AHRoundingParams isRound = AHRoundingParams.fromCornersRadius(ScreenUtils.dpToPx(getContext(), 4));
                displayOptions.setRoundingParams(isRound);
                picture.setDisplayOptions(displayOptions);
                picture.setLoadCallback(new LoadCallback<ImageInfo, Animatable>() {
                    @Override
                    public void onStart(Uri uri, View arg1) {
                        super.onStart(uri, arg1);
                        super.onStart(uri, arg1);
                        picture.setPictureUrl(null);
                        picture.setBackground(mContext.getResources().getDrawable(R.drawable.default_big));
                    }

                    @Override
                    public void onSuccess(Uri uri, View arg1, ImageInfo bm, Animatable arg3) {
                        // Uses the loaded image's size to reset the view's width and height. The
                        // cast needs the picture's parent to supply LinearLayout params. A failed
                        // load leaves the view untouched.
                        if (bm != null) {
                            tailorBitmap(bm);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picture.getLayoutParams();
                            layoutParams.width = pictureWidth;
                            layoutParams.height = pictureHeight;
                            picture.setLayoutParams(layoutParams);
                        }
                    }

                    public void onFailure(Uri uri, View arg1, Throwable arg2) {
                    }
                });
                // The URL is set last, after the options and callback, so this load uses both.
                picture.setPictureUrl(url);

            }
        }
        /**
         * bm must report a non-zero width, because it is used as a divisor.
         */
        private void tailorBitmap(ImageInfo bm) {
            int bitmapHeight = bm.getHeight();
            int bitmapWidth = bm.getWidth();
            double proportion = (bitmapHeight / 200.0);
            LogUtil.e("aaaaaaaa getScreenWidth   " + ScreenUtils.getScreenWidth(mContext));
            LogUtil.e("aaaaaaaa dpToPxInt   " + ScreenUtils.dpToPxInt(mContext, 40));

            // The width is two thirds of the screen width minus 46 dp, plus 3 dp. On a 1080 px
            // screen at 3x density that is (1080 - 138) * 2 / 3 + 9 = 637 px, and the height cap
            // is 637 * 16 / 9 = 1132 px.
            int BigPictureWidth = ((ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dpToPxInt(mContext, 46)) * 2 / 3)+ScreenUtils.dpToPxInt(mContext, 3);
            // 最大高度为宽度的 16/9
            int BigPictureHeight = BigPictureWidth * 16 / 9;
            //获取当前实际高度
            pictureHeight = bm.getHeight() * BigPictureWidth / bm.getWidth();

            if (pictureHeight >= BigPictureHeight) {
                pictureHeight = BigPictureHeight;
            }
            pictureWidth = BigPictureWidth;
            // Per-card copies, since the static values are overwritten by whichever card's image
            // loads next.
            mPictureWidth = pictureWidth;
            mPictureHeight = pictureHeight;
        }


        public AHPictureView getPicture() {
            return picture;
        }

        public LinearLayout getCommentLayout() {
            return commentLayout;
        }

        public LinearLayout getShareLayout() {
            return shareLayout;
        }

        /**
         * The context parameter goes to the avatar, while setUserLevel is given this card's own
         * mContext.
         */
        public void setHeaderData(Context mContext, YoungBean bean) {
            setUserImg(mContext, bean);
            setUserName(bean);
            setUserPublishTime(bean);
            setUserLevel(YoungBigPictureCardView.this.mContext, bean);
        }

        /**
         * sZanOptLocal and the two drawables are passed to setPrizeCount unchanged.
         */
        public void setFooterData(YoungBean bean, Map<Integer, HashMap<String, Integer>> sZanOptLocal, Drawable drawableRed, Drawable drawableGrey) {
            setPrizeCount(bean, sZanOptLocal, drawableRed, drawableGrey);
            setReplyCount(bean);
            setmViewCount(bean);
        }

        public void setContent(String content) {
            // Empty content hides the view so it takes no space.
            if (TextUtils.isEmpty(content)) {
                contentTv.setVisibility(View.GONE);
            } else {
                contentTv.setVisibility(View.VISIBLE);
            }
            contentTv.setText(content);
        }

        public void setTitle(String title, int tagType) {
            if (TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                // A title of 30 or more characters keeps its first 30 and gains "...", so a
                // 40-character title becomes 33 characters.
                if (title.length() >= 30) {
                    title = title.substring(0, 30) + "...";
                }
                titleTv.setVisibility(View.VISIBLE);
            }

            // Types 0 to 3 each pick a matching tag drawable; any other value means no icon and
            // plain title text.
            switch (tagType) {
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
                // An image span draws its drawable within the drawable's bounds, so the bounds are
                // set to the intrinsic size first.
                drawableTag.setBounds(0, 0, drawableTag.getIntrinsicWidth(), drawableTag.getIntrinsicHeight());
                String TagStr = "$tag$";


                // Puts the placeholder text before the title and marks it with an image span
                // carrying the icon.
                RichTextHelper helper = new RichTextHelper.Builder().
                        append(TagStr)
                        .setImageSpan(0, TagStr.length() + 1, drawableTag)
                        .append(title)
                        .build();
                titleTv.setText(helper.getSpanString());

            } else {
                titleTv.setText(title);
            }

        }

        /**
         * Runs the shared base reset, then clears both texts and the picture and restores the
         * default_big background.
         */
        public void resetView() {
            super.resetAllViewState();
            titleTv.setText("");
            contentTv.setText("");
            picture.setPictureUrl(null);
            picture.setBackground(mContext.getResources().getDrawable(R.drawable.default_big));
        }

        public int getPictureWidth() {
            return mPictureWidth;
        }

        public int getPictureHeight() {
            return mPictureHeight;
        }

        public LinearLayout getHeaderLayout() {
            return headerLayout;
        }

        public TextView getTitleTv() {
            return titleTv;
        }

        public TextView getContentTv() {
            return contentTv;
        }

        public ImageView getFollowView() {
            return mFollowTv;
        }

        public TextView getPriseTextView() {
            return priseTv;
        }

        public ImageView getPriseImageView() {
            return priseIv;
        }
    }
}
