/*
 * Fills one video card in a feed list from a YoungBean: a cover image with rounded corners, a
 * title, the author's avatar and nickname, and a like count with its icon. The constructor looks
 * up every child view once. initItemData then binds the content, while setPrizeCount, called on
 * its own, reads the like state for the bean's topic id from a caller-supplied map and updates the
 * count text and icon. Getters hand the views to callers.
 */
package com.calbedor.plugin.young.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHDisplayOptions;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.AHRoundingParams;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.utils.StringUtil;
import com.calbedor.plugin.young.utils.YoungImageViewUtil;

import java.util.HashMap;
import java.util.Map;

public class YoungOpenEyeVideoViewHolder extends RecyclerView.ViewHolder {

    private FrameLayout young_open_eye_item_rootview;

    private AHPictureView young_open_eye_item_img;

    private TextView young_open_eye_item_text;

    private AHPictureView young_open_eye_item_header;

    private TextView young_open_eye_item_nickname;

    private LinearLayout young_open_eye_item_good;

    private TextView young_open_eye_item_good_count;

    private ImageView young_open_eye_item_good_img;

    public YoungOpenEyeVideoViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        // Sets a private itemView field that hides the public one inherited from
        // RecyclerView.ViewHolder; both point to the same view, which getItemView returns.
        this.itemView = itemView;
        young_open_eye_item_rootview = (FrameLayout) itemView
            .findViewById(R.id.young_open_eye_item_rootview);
        young_open_eye_item_img = (AHPictureView) itemView
            .findViewById(R.id.young_open_eye_item_img);
        young_open_eye_item_text = (TextView) itemView
            .findViewById(R.id.young_open_eye_item_text);
        young_open_eye_item_header = (AHPictureView) itemView
            .findViewById(R.id.young_open_eye_item_header);

        young_open_eye_item_nickname = (TextView) itemView
            .findViewById(R.id.young_open_eye_item_nickname);
        young_open_eye_item_good = (LinearLayout) itemView
            .findViewById(R.id.young_open_eye_item_good);
        young_open_eye_item_good_count = (TextView) itemView
            .findViewById(R.id.young_open_eye_item_good_count);

        young_open_eye_item_good_img = (ImageView) itemView
            .findViewById(R.id.young_open_eye_item_good_img);
    }

    /**
     * Set in the constructor and used in initItemData for dp conversion, resources and image
     * loading.
     */
    private Context mContext;

    private View itemView;

    /**
     * 初始化每个item的数据
     * 
     * @param youngBean
     */
    public void initItemData(YoungBean youngBean,
            Map<Integer, HashMap<String, Integer>> zanMap, int position) {
        String videoImgs = youngBean.getVideoImgs();
        // Display options are rebuilt on every bind: a FIT_XY placeholder, and a 4 dp radius on
        // the first two corner arguments with 0 on the other two.
        int cornerRadius = ScreenUtils.dpToPxInt(mContext, 4);
        AHDisplayOptions options = AHDisplayOptions.newInstance(
            mContext.getResources(), ImageView.ScaleType.FIT_XY);
        options.setPlaceholderImage(R.drawable.logo_default_small,
            ImageView.ScaleType.FIT_XY);
        AHRoundingParams roundingParams = AHRoundingParams.fromCornersRadii(
            cornerRadius, cornerRadius, 0, 0);
        options.setRoundingParams(roundingParams);
        young_open_eye_item_img.setDisplayOptions(options);
        // A non-empty images field takes priority over videoImgs. With both empty, no URL is set.
        if (!TextUtils.isEmpty(videoImgs) || !TextUtils.isEmpty(youngBean.getImages())) {
            if (!TextUtils.isEmpty(youngBean.getImages())) {
                young_open_eye_item_img.setPictureUrl(youngBean.getImages());
            } else {
                // Only the first comma-separated entry is loaded, with spaces removed; for example
                // "a.jpg ,b.jpg" becomes "a.jpg". This branch runs only when images is empty, so
                // the outer condition ensures videoImgs is non-empty here.
                if (videoImgs.contains(",")) {
                    videoImgs = videoImgs.split(",")[0].trim();
                    if (videoImgs.contains(" ")) {
                        videoImgs = videoImgs.replace(" ", "");
                    }
                    videoImgs = videoImgs.split(",")[0].trim();
                    young_open_eye_item_img.setPictureUrl(videoImgs);
                } else {
                    // A single URL also has any spaces inside it removed before loading.
                    if (videoImgs.contains(" ")) {
                        videoImgs = videoImgs.replace(" ", "");
                    }
                    young_open_eye_item_img.setPictureUrl(videoImgs);
                }
            }
        }

        // Items at positions 0 and 2 get a one-line title; all others get up to two lines.
        if (position == 0 || position == 2) {
            young_open_eye_item_text.setMaxLines(1);
        } else {
            young_open_eye_item_text.setMaxLines(2);
        }
        young_open_eye_item_text.setText(youngBean.getTitle());
        YoungImageViewUtil.setImageUrlHead(mContext, young_open_eye_item_header,
            youngBean.getHeadImg());
        young_open_eye_item_nickname.setText(youngBean.getUserName());

    }

    /**
     * 设置赞的数量
     * 
     * @param youngBean
     * @param zanMap
     */
    public void setPrizeCount(YoungBean youngBean,
            Map<Integer, HashMap<String, Integer>> zanMap,
            Drawable unselectedDrawable, Drawable selectedDrawable) {
        if (young_open_eye_item_good_count != null) {
            // The topic id must map to an entry holding both "priseCount" and "isZan"; a missing
            // entry or key makes the intValue calls throw NullPointerException.
            HashMap<String, Integer> hashMap = zanMap.get(youngBean
                .getTopicId());
            young_open_eye_item_good_count.setText(StringUtil
                .changToTenThousand(hashMap.get("priseCount").intValue()));
            if (young_open_eye_item_good_img != null) {
                // Clearing first means a recycled holder never keeps the old icon; isZan equal to
                // 1 shows the selected icon and disables the image view, and any other value shows
                // the unselected icon and enables it again.
                young_open_eye_item_good_img.setImageDrawable(null);
                if (hashMap.get("isZan").intValue() == 1) {
                    young_open_eye_item_good_img.setImageDrawable(selectedDrawable);
                    young_open_eye_item_good_img.setEnabled(false);
                } else {
                    young_open_eye_item_good_img.setImageDrawable(unselectedDrawable);
                    young_open_eye_item_good_img.setEnabled(true);
                }
            }
        }

    }

    public AHPictureView getUserHeaderView() {
        return young_open_eye_item_header;
    }

    public TextView getUserNickname() {
        return young_open_eye_item_nickname;
    }

    public View getItemView() {
        return itemView;
    }

    public TextView getLikeCountView() {
        return young_open_eye_item_good_count;
    }
    
    public LinearLayout getLikeCountRootView() {
        return young_open_eye_item_good;
    }
    
    public ImageView getLikeCountImgView(){
        return young_open_eye_item_good_img;
    }

}
