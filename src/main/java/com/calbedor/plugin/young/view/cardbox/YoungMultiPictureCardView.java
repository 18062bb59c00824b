/*
 * Renders a feed card that shows a header, a title with an optional host-type badge, body text, a
 * grid of pictures and a footer. The view inflates shared header and footer layouts around a
 * multi-picture body, and getViewHolder lazily builds one holder per view and caches it as the
 * view's tag. The holder looks up the body widgets once, then fills them from a YoungBean through
 * setTitle, setContent, the header and footer setters and the picture-list helpers. resetView
 * clears the text and restores the grid width before the card is bound again.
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

import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.holder.IYoungCardViewHolder;
import com.calbedor.plugin.young.holder.YoungBaseCardViewHolder;
import com.calbedor.plugin.young.utils.RichTextHelper;
import com.calbedor.plugin.young.view.BaseCardView;
import com.calbedor.plugin.young.view.NineGridlayout_V2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 车轰轰item-多图卡片展示View
 */
public class YoungMultiPictureCardView extends BaseCardView implements IYoungCardViewHolder<YoungMultiPictureCardView.YoungMultiPictureCardViewHolder> {

    private String tag = "";
    /**
     * Badge drawable picked by the holder's setTitle from the host type; because it lives on the
     * outer view, each setTitle call overwrites it, and it is null for host types outside 0 to 3.
     */
    private Drawable drawableTag;

    public YoungMultiPictureCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YoungMultiPictureCardView(Context context) {
        this(context, null);
    }

    public YoungMultiPictureCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public YoungMultiPictureCardViewHolder getViewHolder() {
        // The holder is stored as this view's tag, so the findViewById lookups run once per view;
        // later calls cast the tag back, which relies on no tag of another type having been set on
        // this view.
        YoungMultiPictureCardViewHolder viewHolder = (YoungMultiPictureCardViewHolder) getTag();
        if (viewHolder == null) {
            viewHolder = new YoungMultiPictureCardViewHolder(YoungMultiPictureCardView.this);
            YoungMultiPictureCardView.this.setTag(viewHolder);
        }
        return viewHolder;
    }

    @Override
    public void initHeaderView(ViewGroup mHeaderLayout) {
        inflate(getContext(), R.layout.young_cardbox_common_header_view, mHeaderLayout);
    }

    @Override
    public void initBodyView(ViewGroup mBodyLayout) {
        // The body layout must contain the title, content and picture-container ids that the
        // holder's constructor looks up.
        inflate(getContext(), R.layout.young_cardbox_multi_picture,mBodyLayout);
    }

    @Override
    public void initFooterView(ViewGroup mFooterLayout) {
        inflate(getContext(), R.layout.young_cardbox_common_footer_view, mFooterLayout);
    }


    /**
     * description 车轰轰多图CardItem的ViewHolder
     */
    public class YoungMultiPictureCardViewHolder extends YoungBaseCardViewHolder {
        private String imgUrl;
        private TextView titleTv;
        private TextView contentTv;
        private NineGridlayout_V2 pictureContanier;

        public YoungMultiPictureCardViewHolder(View view) {
            super(view);
            titleTv = (TextView) view.findViewById(R.id.young_cardbox_multi_picture_title);
            contentTv = (TextView) view.findViewById(R.id.young_cardbox_multi_picture_content);
            pictureContanier = (NineGridlayout_V2) view.findViewById(R.id.young_cardbox_multi_picture_container);
        }

        public void saveImageUrl(String url)
        {
            imgUrl = url;
        }
        public String getImageUrlString()
        {
            // Never returns null: an unset or empty URL comes back as an empty string.
            return TextUtils.isEmpty(imgUrl)? "":imgUrl;
        }

        public void setHeaderData(Context mContext, YoungBean youngBean) {
            // The user image uses the context passed in, while the level uses the outer view's
            // mContext; both calls go to helpers in the base holder.
            setUserImg(mContext,youngBean);
            setUserName(youngBean);
            setUserPublishTime(youngBean);
            setUserLevel(YoungMultiPictureCardView.this.mContext,youngBean);
        }
        public void setFooterData(YoungBean youngBean, Map<Integer, HashMap<String, Integer>> zanMap, Drawable defaultDrawable, Drawable seleDrawable) {
            // The like map and the two drawables are passed straight to setPrizeCount, which
            // decides how the like count and icon are shown.
            setPrizeCount(youngBean, zanMap, defaultDrawable, seleDrawable);
            setReplyCount(youngBean);
           setmViewCount(youngBean);
        }


        /**
         * 设置图片
         */
        public void  setItemImageClick(ArrayList<String> Imgurls, NineGridlayout_V2.OnItemClickListener mOnItemClickListener){
            try{
                // Images are replaced only when the list has entries, so a null or empty list
                // leaves whatever the grid showed before. The click listener is set in every case,
                // and any exception is printed and swallowed so that binding carries on.
                if(Imgurls!=null && !Imgurls.isEmpty()){
                    pictureContanier.setImagesData(Imgurls);
                }
                pictureContanier.setOnItemClickListener(mOnItemClickListener);
            }catch (Exception e){
                e.printStackTrace();
            }
        }


        public ArrayList<String> getImgList(YoungBean youngBean){
            ArrayList<String> urls = new ArrayList<>();
            // A list is built only when the string contains a comma, so a single URL with no comma
            // gives an empty list. Entries are then capped by the image count, for example "a,b,c"
            // with a count of 2 gives [a, b], and a count of 0 gives nothing.
            if(!TextUtils.isEmpty(youngBean.getImages()) && youngBean.getImages().contains(","))
            {
                String [] imgs = youngBean.getImages().split(",");
                for (int i=0; i< imgs.length ; i++){
                    if(youngBean.getImagecount() != 0 && i < youngBean.getImagecount())
                    {
                        urls.add(imgs[i]);
                    }
                }

            }

            return urls;
        }

        //裁剪图
        public ArrayList<String> getCutImgList(YoungBean youngBean){
            ArrayList<String> urls = new ArrayList<>();
            // Cropped images win when their string has a comma. Otherwise the full image string is
            // used under the same comma and count rules, and if neither qualifies the list is
            // empty.
            if(!TextUtils.isEmpty(youngBean.getCutimages()) && youngBean.getCutimages().contains(","))
            {
                String [] imgs = youngBean.getCutimages().split(",");
                for (int i=0; i< imgs.length ; i++){
                    if(youngBean.getImagecount() != 0 && i < youngBean.getImagecount())
                    {
                        urls.add(imgs[i]);
                    }
                }

            }else if (!TextUtils.isEmpty(youngBean.getImages()) && youngBean.getImages().contains(",")){
                String [] imgs = youngBean.getImages().split(",");
                for (int i=0; i< imgs.length ; i++){
                    if(youngBean.getImagecount() != 0 && i < youngBean.getImagecount())
                    {
                        urls.add(imgs[i]);
                    }
                }
            }

            return urls;
        }

        public NineGridlayout_V2 getPictureContanier() {
            return pictureContanier;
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

        public TextView getPriseTextView() {
            return priseTv;
        }

        public ImageView getPriseImageView() {
            return priseIv;
        }

        public ImageView getFollowView() {
            return mFollowTv;
        }

        public LinearLayout getCommentLayout() {
            return commentLayout;
        }

        public LinearLayout getShareLayout() {
            return shareLayout;
        }

        public void setContent(String content){
            // The text is set even when it is hidden, so an empty value also wipes out text left
            // over from an earlier binding.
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
                // Titles of 30 or more characters keep only their first 30 and get "..." appended,
                // so a 45-character title is shown as 30 characters plus the ellipsis.
                if (title.length() >= 30) {
                    title = title.substring(0, 30) + "...";
                }
                titleTv.setVisibility(VISIBLE);
            }

            // Host types 0 to 3 each pick their own badge drawable, and any other value leaves the
            // title as plain text.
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
                // The bounds must be set to the intrinsic size before the drawable goes into an
                // image span, or it would be drawn with empty bounds.
                drawableTag.setBounds(0, 0, drawableTag.getIntrinsicWidth(), drawableTag.getIntrinsicHeight());
                String titleTag = "$tag$";
                // The placeholder text is written first and an image span with the badge is placed
                // over it from index 0, so the badge shows before the title instead of the literal
                // placeholder.
                RichTextHelper rechTextHelper = new RichTextHelper.Builder().append(titleTag).setImageSpan(0, titleTag.length() + 1, drawableTag).append(title).build();
                titleTv.setText(rechTextHelper.getSpanString());
            } else {
                titleTv.setText(title);
            }
        }
        public void setData(ArrayList<String> items) {
        }
        public void resetView() {
            super.resetAllViewState();
            titleTv.setText("");
            contentTv.setText("");
            ViewGroup.LayoutParams lp = pictureContanier.getLayoutParams();
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, which restores full width to the picture
            // grid if an earlier binding narrowed it.
            lp.width = -1;
            pictureContanier.setLayoutParams(lp);
        }
    }

}
