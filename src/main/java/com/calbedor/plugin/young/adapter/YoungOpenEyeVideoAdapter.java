/*
 * Binds a recycler view of video posts and keeps a local record of likes, so a like made here
 * survives rebinding. setData and addData store the beans and seed two maps, like state per topic
 * id and relation per user id, but only for ids not seen before. Each bind hands the like map and
 * both hand drawables to the view holder. It also wires clicks on the whole item, the like area,
 * and the avatar and nickname, which report the author. Liking goes through dianZan, which updates
 * the map first, then animates and notifies the like listener.
 */
package com.calbedor.plugin.young.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.adapter.viewholder.YoungOpenEyeVideoViewHolder;
import com.calbedor.plugin.young.constant.YoungStringConstant;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoungOpenEyeVideoAdapter extends RecyclerView.Adapter<YoungOpenEyeVideoViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnLikeClickListener onLikeClickListener;
    private OnUserHeaderListener onUserHeaderListener;
    private List<YoungBean> mData;
    private LayoutInflater inflater;

    /**
     * Keyed by topic id; each value holds "priseCount" and "isZan", where 1 means liked. Entries
     * are never removed, and new beans never overwrite them, so a like made here outlasts a
     * refresh that brings older values.
     */
    private Map<Integer, HashMap<String, Integer>> zanStatus  = new HashMap<>();
    /**
     * Keyed by user id and filled the same way as zanStatus; nothing in this class reads it back.
     */
    private Map<Integer, Integer> relationStatus  = new HashMap<>();

    /**
     * selectedDrawable is the liked hand icon set after a like. Both icons are loaded once in the
     * constructor.
     */
    private Drawable selectedDrawable;
    private Drawable defaultDrawable;

    public YoungOpenEyeVideoAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.selectedDrawable = context.getResources().getDrawable(R.drawable.icon_hand_press);
        this.defaultDrawable = context.getResources().getDrawable(R.drawable.icon_hand_p);
    }

    public interface OnItemClickListener {
        void onItemClick(YoungBean youngBean, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnLikeClickListener {
        void onLike(String userId, int contentId);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public interface OnUserHeaderListener {
        void onUserHeader(String userId, String userName, String from);
    }

    public void setOnUserHeaderListener(OnUserHeaderListener onUserHeaderListener) {
        this.onUserHeaderListener = onUserHeaderListener;
    }

    /**
     * Keeps the given list itself as the data, and null leaves the adapter empty. Older map
     * entries stay, so a topic seen before keeps its local like state.
     */
    public void setData(List<YoungBean> data) {
        mData = data;

        if(mData != null) {
            for (YoungBean entity : mData) {
                int contentId = entity.getTopicId();
                if(!zanStatus.containsKey(contentId)) {
                    HashMap<String, Integer> subMap = new HashMap<>();
                    subMap.put("priseCount", entity.getPrizeCount());
                    subMap.put("isZan", entity.getIszan());
                    zanStatus.put(contentId, subMap);
                }

                if(!relationStatus.containsKey(entity.getUserId())) {
                    relationStatus.put(entity.getUserId(), entity.getRelation());
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * data must not be null. The whole list is walked again, but only ids not yet in the maps gain
     * entries.
     */
    public void addData(List<YoungBean> data) {
        if(mData == null) {
            mData = new ArrayList<>();
        }
        // If mData came from setData, this appends to the caller's own list object.
        mData.addAll(data);
        for (YoungBean entity : mData) {
            int contentId = entity.getTopicId();
            if(!zanStatus.containsKey(contentId)) {
                HashMap<String, Integer> subMap = new HashMap<>();
                subMap.put("priseCount", entity.getPrizeCount());
                subMap.put("isZan", entity.getIszan());
                zanStatus.put(contentId, subMap);
            }

            if(!relationStatus.containsKey(entity.getUserId())) {
                relationStatus.put(entity.getUserId(), entity.getRelation());
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public YoungOpenEyeVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.young_adapter_open_eye_video_item, viewGroup, false);
        YoungOpenEyeVideoViewHolder viewHolder = new YoungOpenEyeVideoViewHolder(view, mContext);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final YoungOpenEyeVideoViewHolder holder, final int position) {
        // position is captured at bind time, so an item click reports the position this row had
        // when it was last bound.
        final YoungBean youngBean = mData.get(position);
        holder.initItemData(youngBean, zanStatus, position);
        holder.setPrizeCount(youngBean, zanStatus, defaultDrawable, selectedDrawable);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(youngBean, position);
                }
            }
        });
        // dianZan receives the bean's original prize count, not the count in the map.
        holder.getLikeCountRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                dianZan(holder.getLikeCountView(), holder.getLikeCountImgView(), youngBean.getTopicId(), youngBean.getPrizeCount());
            }
        });
        holder.getUserHeaderView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUserHeaderListener != null) {
                    // Reports the author's user id as text, the name and the fixed source value
                    // "0". Avatar taps and nickname taps send the same call.
                    onUserHeaderListener.onUserHeader(youngBean.getUserId()+"", youngBean.getUserName(), "0");
                }
            }
        });

        holder.getUserNickname().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUserHeaderListener != null) {
                    onUserHeaderListener.onUserHeader(youngBean.getUserId()+"", youngBean.getUserName(), "0");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Logged out: sets the flag and opens login, recording no like. Logged in: acts only if the
     * topic has a zanStatus entry that is not liked yet. The count stored is the bean's original count plus one, for
     * example 41 becomes 42.
     */
    private void dianZan(final TextView dianZan, final ImageView zanImg, final int contentId, final int zanCount) {
        if (!UserHelper.isLogin()) {
            // 未登录用户跳到登录页
            YoungStringConstant.mIsClickPerference = true;
            PluginUtil.launchLogin(mContext);
        } else {
            // The map is updated before the animation starts. A second tap during the 500 ms pulse
            // therefore finds isZan already 1 and does nothing.
            if(null != zanStatus && null != zanStatus.get(contentId) && zanStatus.get(contentId).get("isZan") != 1) {
                HashMap<String, Integer> subMap = zanStatus.get(contentId);
                subMap.put("priseCount", zanCount + 1);
                subMap.put("isZan", 1);
                zanStatus.put(contentId, subMap);

                // Only the text and the icon are disabled here; the tap listener sits on the root
                // view.
                dianZan.setEnabled(false);
                zanImg.setEnabled(false);
                // The icon grows to 1.3 times its size and back, on both axes together, over 500
                // ms.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(zanImg, "scaleX", 1f, 1.3f,
                        1f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(zanImg, "scaleY", 1f, 1.3f,
                        1f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                animatorSet.setDuration(500);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The icon and the count change only when the pulse ends, and the count is
                        // formatted by StringUtil.changToTenThousand.
                        zanImg.setImageDrawable(selectedDrawable);

                        dianZan.setText(StringUtil.changToTenThousand(zanCount + 1));
                    }
                });
                animatorSet.start();

                // The listener is told at once, before the animation ends, with the logged-in
                // user's id as a string.
                if (null != onLikeClickListener) {
                    onLikeClickListener.onLike(String.valueOf(UserHelper.getUser().getUserId()), contentId);
                }
            }
        }
    }



    /**
     * Returns the live list the adapter binds from.
     */
    public List<YoungBean> getmData() {
        return mData;
    }

    /**
     * Unlike setData, this swaps the list without seeding the like maps and without a refresh
     * call.
     */
    public void setmData(List<YoungBean> mData) {
        this.mData = mData;
    }

}
