/*
 * Base for young-section card holders: binds the common header (avatar, name, time, level, follow
 * icon) and the footer counters (views, likes, comments, share). Subclasses fill a card from a
 * YoungBean by calling the protected setters, each of which writes one widget and mostly skips
 * widgets the layout lacks. Like state is not taken from the bean but from a map keyed by topic
 * id, which the caller passes to setPrizeCount. resetAllViewState clears only texts, so it is
 * meant to run before the setters refill a reused holder.
 */
package com.calbedor.plugin.young.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.mainlib.common.util.FontsUtil;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.utils.StringUtil;
import com.calbedor.plugin.young.utils.YoungImageViewUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class YoungBaseCardViewHolder
{
    protected LinearLayout headerLayout;
    protected LinearLayout priseLayout;
    protected LinearLayout commentLayout;
    protected LinearLayout shareLayout;
    protected TextView commentTv;
    protected TextView priseTv;
    protected ImageView priseIv;
    protected TextView mViewCountTv;
    protected TextView mPublisherNameTv;
    protected TextView mPublisherTimeTv;
    protected TextView mPublisherLevel;
    protected AHPictureView mPublisherPicCiv;
    protected ImageView mFollowTv;
    protected View mHolderView;


    /**
     * commentTv and priseTv get a typeface with no null check, so the layout must contain both
     * ids; the other widgets may be missing.
     */
    public YoungBaseCardViewHolder(View holderView) {
        mHolderView = holderView;
        headerLayout = (LinearLayout)holderView.findViewById(R.id.young_cardbox_common_header_layout);
        mPublisherPicCiv = (AHPictureView) holderView.findViewById(R.id.young_common_header_publisher_pic);
        mPublisherNameTv = (TextView) holderView.findViewById(R.id.young_common_header_publisher_name);
        mPublisherTimeTv = (TextView) holderView.findViewById(R.id.young_common_header_publisher_time);
        mPublisherLevel = (TextView) holderView.findViewById(R.id.young_common_header_publisher_level);
        mFollowTv = (ImageView) holderView.findViewById(R.id.young_common_header_follow);


        mViewCountTv = (TextView) holderView.findViewById(R.id.young_cardbox_common_viewcount_num);
        priseLayout = (LinearLayout) holderView.findViewById(R.id.young_cardbox_common_zan_layout);
        commentLayout = (LinearLayout) holderView.findViewById(R.id.young_cardbox_common_comment_layout);
        commentTv = (TextView) holderView.findViewById(R.id.young_cardbox_common_comment_tv);
        priseTv = (TextView) holderView.findViewById(R.id.young_cardbox_common_zan_num);
        priseIv = (ImageView) holderView.findViewById(R.id.young_cardbox_prize_icon);
        shareLayout = (LinearLayout) holderView.findViewById(R.id.young_cardbox_common_share_layout);

        commentTv.setTypeface(FontsUtil.getCondensedBoldFont());
        priseTv.setTypeface(FontsUtil.getCondensedBoldFont());

    }

    /**
     * zanMap must hold an entry for item.getTopicId() with both "priseCount" and "isZan" keys; a
     * missing entry or key throws, because the values are unboxed with no check.
     */
    protected void setPrizeCount(YoungBean item, Map<Integer, HashMap<String, Integer>> zanMap, Drawable priseDra, Drawable priseSelectedDra){
        if(priseTv != null){
            HashMap<String, Integer> map = zanMap.get(item.getTopicId());
            priseTv.setText(StringUtil.changToTenThousand(map.get("priseCount").intValue()));
            if(priseIv !=null){
                // The drawable is cleared first, so neither state keeps the previous card's icon.
                priseIv.setImageDrawable(null);
                // isZan of 1 shows the selected drawable and disables the icon; any other value
                // shows the normal drawable and enables it again, so a reused holder can return to
                // the clickable state.
                if(map.get("isZan").intValue() == 1) {
                    priseIv.setImageDrawable(priseSelectedDra);
                    priseIv.setEnabled(false);
                }else {
                    priseIv.setImageDrawable(priseDra);
                    priseIv.setEnabled(true);
                }
            }
        }
    }

    protected void setmViewCount(YoungBean item){
        if (mViewCountTv != null)
            mViewCountTv.setText(StringUtil.changToTenThousand(item.getViewCount()) + "浏览");

    }

    protected  void setReplyCount(YoungBean item){
        if(commentTv != null)
            commentTv.setText(StringUtil.changToTenThousand(item.getReplyCount()));
    }


    /**
     * Relations 0 and 2 show the same follow drawable, 1 and 3 have their own drawables, and any
     * other value makes the icon INVISIBLE. INVISIBLE keeps its space in the header, unlike GONE.
     */
    public void setFollowStatus(int relation) {
        if (mFollowTv!=null) {
            switch (relation) {
                case 0:
                    mFollowTv.setVisibility(View.VISIBLE);
                    mFollowTv.setImageResource(R.drawable.young_follow);
                    break;
                case 1:
                    mFollowTv.setVisibility(View.VISIBLE);
                    mFollowTv.setImageResource(R.drawable.young_close_attention);
                    break;
                case 2:
                    mFollowTv.setVisibility(View.VISIBLE);
                    mFollowTv.setImageResource(R.drawable.young_follow);
                    break;
                case 3:
                    mFollowTv.setVisibility(View.VISIBLE);
                    mFollowTv.setImageResource(R.drawable.young_mutual_concern);
                    break;
                default:
                    mFollowTv.setVisibility(View.INVISIBLE);
            }
        }

    }

    protected void setUserLevel(Context context,YoungBean item){
        String level = item.getLevelName();
        if(context != null && mPublisherLevel !=null){
            // Empty or null level hides the badge; the color checks below still run, and no level
            // string equals null.
            if (TextUtils.isEmpty(level)){
                mPublisherLevel.setVisibility(View.GONE);
            }else{
                mPublisherLevel.setVisibility(View.VISIBLE);
                mPublisherLevel.setText(level);
            }
            // The level is compared against six level string resources, and the first match sets
            // the text color and background. A non-empty level that matches none keeps whatever
            // styling the recycled view had before, since resetAllViewState does not reset
            // styling.
            if(context.getResources().getString(R.string.young_level_0).equals(level)){
                mPublisherLevel.setTextColor(context.getResources().getColor(R.color.color_young_level_text_0));
                mPublisherLevel.setBackground(context.getResources().getDrawable(R.drawable.young_level_bg_0));
            }else if(context.getResources().getString(R.string.young_level_1).equals(level)){
                mPublisherLevel.setTextColor(context.getResources().getColor(R.color.color_young_level_text_1));
                mPublisherLevel.setBackground(context.getResources().getDrawable(R.drawable.young_level_bg_1));
            }else if(context.getResources().getString(R.string.young_level_2).equals(level)){
                mPublisherLevel.setTextColor(context.getResources().getColor(R.color.color_young_level_text_2));
                mPublisherLevel.setBackground(context.getResources().getDrawable(R.drawable.young_level_bg_2));
            }else if(context.getResources().getString(R.string.young_level_3).equals(level)){
                mPublisherLevel.setTextColor(context.getResources().getColor(R.color.color_young_level_text_3));
                mPublisherLevel.setBackground(context.getResources().getDrawable(R.drawable.young_level_bg_3));
            }else if(context.getResources().getString(R.string.young_level_4).equals(level)){
                mPublisherLevel.setTextColor(context.getResources().getColor(R.color.color_young_level_text_4));
                mPublisherLevel.setBackground(context.getResources().getDrawable(R.drawable.young_level_bg_4));
            }else if(context.getResources().getString(R.string.young_level_5).equals(level)){
                mPublisherLevel.setTextColor(context.getResources().getColor(R.color.color_young_level_text_5));
                mPublisherLevel.setBackground(context.getResources().getDrawable(R.drawable.young_level_bg_5));
            }
        }
    }

    protected  void setUserPublishTime(YoungBean item){
        if(mPublisherTimeTv != null){
            // Empty or null time hides the view, so the header text closes up; a later card with a
            // time shows it again.
            if (TextUtils.isEmpty(item.getPublishTime())){
                mPublisherTimeTv.setVisibility(View.GONE);
            }else {
                mPublisherTimeTv.setVisibility(View.VISIBLE);
                mPublisherTimeTv.setText(item.getPublishTime());
            }
        }
    }

    protected void setUserName(YoungBean item){
        if(mPublisherNameTv !=null){
            mPublisherNameTv.setText(item.getUserName());
        }
    }

    /**
     * The avatar URL is loaded by YoungImageViewUtil; context is passed straight through with no
     * null check here.
     */
    protected void setUserImg(Context context,YoungBean item){
        if(mPublisherPicCiv != null){
            YoungImageViewUtil.setImageUrlHead(context,mPublisherPicCiv,item.getHeadImg());
        }
    }


    /**
     * Only texts are cleared. Visibility, the avatar, like icon state, follow icon and level
     * colors remain until the setters run again, so every setter must be called for each bind.
     */
    public void resetAllViewState(){
        if(mPublisherNameTv != null){
            mPublisherNameTv.setText("");
        }
        if(mPublisherTimeTv != null){
            mPublisherTimeTv.setText("");
        }
        if(mPublisherLevel != null){
            mPublisherLevel.setText("");
        }
        if(priseTv != null){
            priseTv.setText("");
        }
        if(commentTv != null){
            commentTv.setText("");
        }


    }

}
