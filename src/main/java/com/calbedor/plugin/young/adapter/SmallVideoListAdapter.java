/*
 * Fills a list view in which each row holds one SmallVideoGroupEntity with a left and a right
 * video. getView inflates a row once and keeps its two cells in a ViewHolderGroup tag for reuse.
 * It then renders each half, or hides a half whose video is null. Both cells report taps to this
 * adapter's onClick, which picks the half by view id and turns the row index into a 1-based
 * position across all videos. It logs that position through PvAnalyticsUtil and opens the video
 * through PluginUtil.
 */
package com.calbedor.plugin.young.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.ImageInfo;
import com.calbedor.commonlib.view.imageview.LoadCallback;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.mainlib.business.ui.selectimg.adapter.ArrayListAdapter;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.SmallVideoGroupEntity;
import com.calbedor.plugin.young.entity.bean.YoungSmallVideoBean;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.utils.YoungImageViewUtil;

/**
 * 二维的Adapter
 */

public class SmallVideoListAdapter extends ArrayListAdapter<SmallVideoGroupEntity> implements View.OnClickListener {
    public String TAG = "xxc";
    Activity activity;
    /**
     * Cell width is half the screen after a 3dp gap: on a 1080px screen where dpToPx gives 9 for
     * 3dp, it is (1080 - 9) / 2 = 535.5. Height is that times aRatio, about 863.7, which becomes
     * 863 after the int cast in renderViewHolder.
     */
    private final float mViewWidth;
    private final float mViewHeight;
    private final float aRatio ;  //高宽比例


    public SmallVideoListAdapter(Activity context) {
        super(context);
        this.activity = context;
        // 1.6129032 is 1 / 0.62, the inverse of the aspect ratio set on each picture in
        // buildViewHolder.
        aRatio = 1.6129032F;
        mViewWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context,3))/2.f;
        mViewHeight = mViewWidth * aRatio;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderGroup viewHolderGroup;

        if (convertView == null) {
            // The row root is inflated with no parent, so its own XML layout params are not
            // applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_video_list_item, null);
            convertView.setPadding(0,0,0,0);
            viewHolderGroup = new ViewHolderGroup();
            View left = convertView.findViewById(R.id.small_video_list_item_left);
            View right = convertView.findViewById(R.id.small_video_list_item_right);
            viewHolderGroup.bottomDivider = convertView.findViewById(R.id.small_video_list_item_bottom_divider);
            viewHolderGroup.left = buildViewHolder(left);
            viewHolderGroup.right = buildViewHolder(right);
            // The row view's tag is the ViewHolderGroup, while setOnClickAndTag puts the entity on
            // the cell views, so the two tags never collide.
            convertView.setTag(viewHolderGroup);
        } else
            viewHolderGroup = (ViewHolderGroup) convertView.getTag();
        final SmallVideoGroupEntity entity = mList.get(position);
        renderViewHolder(viewHolderGroup.left, entity.left);
        renderViewHolder(viewHolderGroup.right, entity.right);
        // Both cells are tagged with the whole row entity, and onClick works out which half was
        // tapped.
        setOnClickAndTag(viewHolderGroup.left.itemView, entity);
        setOnClickAndTag(viewHolderGroup.right.itemView, entity);
        return convertView;
    }

    private void setOnClickAndTag(View view, SmallVideoGroupEntity entity) {
        if (view != null) {
            view.setOnClickListener(this);
            view.setTag(entity);
        }
    }

    /**
     * Builds new params at the given width with wrap-content height; a margin of 0 or less leaves
     * the left margin at its default.
     */
    private void setLayoutWidth(View view, int itemWidth, int leftMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (leftMargin > 0)
            lp.leftMargin = leftMargin;
        view.setLayoutParams(lp);
    }

    private void renderViewHolder(final ViewHolder viewHolder, YoungSmallVideoBean entity) {
        // A null half is hidden with GONE. The next branch makes it visible again when a reused
        // row has a video there.
        if (entity == null) {
            viewHolder.itemView.setVisibility(View.GONE);
        } else {
            if(viewHolder.itemView.getVisibility() != View.VISIBLE){
                viewHolder.itemView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(entity.getImgUrl34())) {
                // Before loading, the picture is cleared and the cell shows default_big as its
                // background, so a reused cell does not keep the previous video's image.
                showItemBg(viewHolder,false);
                YoungImageViewUtil.setImageUrl(mContext,viewHolder.img, entity.getImgUrl34(),(int)mViewWidth, (int)mViewHeight);
                viewHolder.img.setLoadCallback(new LoadCallback<ImageInfo, Animatable>() {
                    @Override
                    public void onSuccess(Uri uri, View view, ImageInfo imageInfo, Animatable animatable) {

                    }

                    @Override
                    public void onFailure(Uri uri, View view, Throwable throwable) {
                        // A failed load switches to the same fallback look as a missing URL.
                        showItemBg(viewHolder,true);
                    }
                });
            }else {
                showItemBg(viewHolder,true);
            }
            if (!TextUtils.isEmpty(entity.getTitle())) {
                viewHolder.des.setText(entity.getTitle());
            } else {
                // Empty text is set so a reused cell drops the previous title.
                viewHolder.des.setText("");
            }
        }

    }


    private void showItemBg(ViewHolder viewHolder, boolean isFailLoad){
        // The drawable is cleared first in both branches, leaving only the backgrounds visible.
        viewHolder.img.setImageDrawable(null);
        if(isFailLoad){
            Context context = viewHolder.itemView.getContext();
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bgcolor01));
            viewHolder.img.setBackgroundResource(R.drawable.logo_default_small);
        }else {
            Context context = viewHolder.itemView.getContext();
            viewHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.default_big));
        }
    }

    private ViewHolder buildViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.itemView = view;
        viewHolder.img = view.findViewById(R.id.small_video_list_fra_recycler_item_img);
        viewHolder.des = view.findViewById(R.id.small_video_list_fra_recycler_item_des);
        // 0.62 times aRatio is 1, so the picture keeps the proportion used to compute mViewHeight.
        viewHolder.img.setAspectRatio(0.62f);
        return viewHolder;
    }


    public class ViewHolderGroup {
        View topDivider;
        View bottomDivider;
        ViewHolder left;
        ViewHolder right;
    }

    public class ViewHolder {
        View itemView;
        AHPictureView img;
        TextView des;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        int id = v.getId();
        if (id == R.id.small_video_list_item_left) {
            if (tag instanceof SmallVideoGroupEntity) {
                SmallVideoGroupEntity groupEntity = ((SmallVideoGroupEntity) tag);
                int index = mList.indexOf(tag) * 2;
                if(index >= 0){
                    YoungSmallVideoBean entity = groupEntity.left;
                    PvAnalyticsUtil.ClickYoungListSmallVideoItemPv(entity.getVideoid(), index + 1 + "");
                    PluginUtil.invokeSmallList(mContext,""+entity.getId());
                }
            }
        } else if (id == R.id.small_video_list_item_right) {
            if (tag instanceof SmallVideoGroupEntity) {
                SmallVideoGroupEntity groupEntity = ((SmallVideoGroupEntity) tag);
                int index =  mList.indexOf(tag) * 2 + 1;
                if(index >= 0){
                    YoungSmallVideoBean entity = groupEntity.right;
                    PvAnalyticsUtil.ClickYoungListSmallVideoItemPv(entity.getVideoid(), index + 1 + "");
                    PluginUtil.invokeSmallList(mContext,""+entity.getId());
                }
            }
        }
    }
}
