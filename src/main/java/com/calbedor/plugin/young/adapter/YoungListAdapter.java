/*
 * Backs a list screen of topic cards, choosing one of eight row layouts per row from each
 * YoungBean's item type: a horizontal small-video strip, a strip of user cards, text, big-picture,
 * multi-picture and video topic cards, a live card and an ad card. Data enters through initData,
 * loadMoreData or addAllData. Each of these first seeds two shared maps, zanStatus (like count and
 * liked flag per topic id) and relationStatus (follow relation per author id), then stores the
 * beans. getView builds or recycles a row, then binds it from the bean plus those maps; the
 * user-card and small-video rows read the separate youngUsers and smallVideList lists instead.
 * Most taps are forwarded to listeners the host registers through the setters, and a missing
 * listener makes them do nothing. Likes, picture-grid taps, ad taps and small-video taps also act
 * directly here.
 */
package com.calbedor.plugin.young.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.mainlib.business.cardbox.nonoperate.ImageCardView_V2;
import com.calbedor.mainlib.business.ui.selectimg.adapter.ArrayListAdapter;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.constant.AHConstant;
import com.calbedor.plugin.young.constant.UrlConstant;
import com.calbedor.plugin.young.activity.PictureBrowserActivity;
import com.calbedor.plugin.young.activity.WebViewActivity;
import com.calbedor.plugin.young.constant.YoungStringConstant;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.entity.bean.YoungSmallVideoBean;
import com.calbedor.plugin.young.entity.bean.YoungUser;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.utils.StringUtil;
import com.calbedor.plugin.young.utils.YoungImageViewUtil;
import com.calbedor.plugin.young.view.NineGridlayout_V2;
import com.calbedor.plugin.young.view.cardbox.YoungADCardView;
import com.calbedor.plugin.young.view.cardbox.YoungBigPictureCardView;
import com.calbedor.plugin.young.view.cardbox.YoungListVideoCardView;
import com.calbedor.plugin.young.view.cardbox.YoungMultiPictureCardView;
import com.calbedor.plugin.young.view.cardbox.YoungTextCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 有车圈界面listView适配器
 */
public class YoungListAdapter extends ArrayListAdapter<YoungBean> {

    private OnClick4SinglePicture mOnClick4SinglePicture;
    private OnTitleClick4MultiPicture mOnTitleClick4MultiPicture;
    /**
     * Told after the picture browser has been started for a tap in the multi-picture grid, with
     * the tapped index and the row's bean.
     */
    private OnItemClick4MultiPicture mItemClick4MultiPicture;
    /**
     * Receives author taps; the third argument is "-1" from the user-card strip and "0" from
     * topic-card headers.
     */
    private OnUserInfoClickListener mUserInfoClickInfoListener;

    /**
     * Called with the row's bean when the share area of any of the four topic card types is
     * tapped.
     */
    private OnShareClickListener onShareClickListener;
    /**
     * Called with the bean and its list position at bind time when the comment area of a topic
     * card is tapped.
     */
    private OnRepalyClickListener onRepalyClickListener;
    //精选视频适配器
    private YoungSmallVideoAdapter smallVideoAdapter;
    /**
     * Resolves the liked and not-liked hand icons and the title colors once, so binds reuse them
     * instead of loading resources per row. The two drawables go to every topic card's footer, and
     * dianZan swaps in the selected one after its animation.
     */
    public YoungListAdapter(Activity context) {
        super(context);
        selectedDrawable = context.getResources().getDrawable(R.drawable.icon_hand_press);
        defaultDrawable = context.getResources().getDrawable(R.drawable.icon_hand_p);
        readColor = mContext.getResources().getColor(R.color.color05);
        unreadColor = mContext.getResources().getColor(R.color.textcolor06);
    }

    private String pvId = "";

    public void setPvId(String pvId) {
        this.pvId = pvId;
    }

    //用户卡片信息
    public List<YoungUser> youngUsers = new ArrayList<>();

    /**
     * Hook for opening a topic's page. Title and content taps on every topic card, and picture
     * taps on big-picture cards, call it with the bean and the position captured at bind time.
     */
    public interface OnJumpTopicPageClickListener {
        void onPageJump(YoungBean item, int position);
    }
    /**
     * Public and nullable; while it is null, title, content and picture taps do nothing.
     */
    public OnJumpTopicPageClickListener onJumpTopicPageClickListener;

    public void setOnJumpTopicPageClickListener(OnJumpTopicPageClickListener onJumpTopicPageClickListener) {
        this.onJumpTopicPageClickListener = onJumpTopicPageClickListener;
    }

    /**
     * Hook for the follow button inside the user-card strip. isFollow is true when the user's
     * relation is 0 or 2 and false for any other code.
     */
    public interface OnUserCardboxFollowListener {
        void onFollowClick(int findUserId, boolean isFollow);
    }
    private OnUserCardboxFollowListener onUserCardboxFollowListener;

    public void setOnUserCardboxFollowListener(OnUserCardboxFollowListener onUserCardboxFollowListener) {
        this.onUserCardboxFollowListener = onUserCardboxFollowListener;
    }

    /**
     * 用户头像点击监听
     */
    public interface OnUserInfoClickListener {
        public void onUserInfoClick(String targetPaltformUserId, String userName, String from);
    }

    /**
     * 更多操作的点击监听
     */
    public interface OnMoreClickListener {
        /**
         *
         * @param isFollowed 是否已关注该用户
         */
        public void onMoreClick(boolean isFollowed, int topicUid, View view);
    }

    /**
     * 多图item条目点击事件
     */
    public interface OnItemClick4MultiPicture {
        /**
         * pos is the tapped index in the nine-grid, not the list position.
         */
        public void onItemClick(int position, YoungBean item);
    }

    /**
     * 多图title条目点击事件
     */
    public interface OnTitleClick4MultiPicture {
        public void onClick(YoungBean item);
    }

    /**
     * 单图item条目点击事件
     */
    public interface OnClick4SinglePicture {
        public void onClick(View view, YoungBean item);
    }

    public interface OnShareClickListener {
        public void shareClick(YoungBean item);
    }

    public interface OnRepalyClickListener {
        public void onReplayClick(YoungBean item, int position);
    }

    /**
     * 赞的点击事件监听
     */
    public interface OnZanClickListener {
        /**
         * userId is the logged-in user's id as text and topicId the liked topic; it fires only
         * after zanStatus has been updated and the animation started.
         */
        public void onZanClick(String userId, int topicId);
    }

    /**
     * Receives taps on a topic card's follow view, together with whether relationStatus marks the
     * author as followed (codes 1 or 3).
     */
    private OnMoreClickListener mMoreClickInfoListener;
    private OnZanClickListener mZanClickListener;

    public void setOnUserInfoClickListener(OnUserInfoClickListener l) {
        mUserInfoClickInfoListener = l;
    }

    public void setOnMoreClickListener(OnMoreClickListener l) {
        mMoreClickInfoListener = l;
    }

    /**
     * 多图item条目点击事件
     */
    public void setOnItemClick4MultiPicture(OnItemClick4MultiPicture l) {
        mItemClick4MultiPicture = l;
    }

    /**
     * 多图title的点击事件
     */

    public void setOnTitleClick4MultiPicture(OnTitleClick4MultiPicture l) {
        mOnTitleClick4MultiPicture = l;
    }

    /**
     * 设置单图的点击事件
     */
    public void setOnClick4SinglePicture(OnClick4SinglePicture l) {
        mOnClick4SinglePicture = l;
    }

    //包含分享
    public void setOnShareClickListener(OnShareClickListener l) {
        onShareClickListener = l;
    }

    //包含评论
    public void setOnRepalyClickListener(OnRepalyClickListener l) {
        onRepalyClickListener = l;
    }

    public void setOnZanClickListener(OnZanClickListener l) {
        mZanClickListener = l;
    }

    /**
     * Copies the elements into the existing list rather than keeping the caller's reference. The
     * strip is rebuilt from this list the next time the user-card row is bound, since no refresh
     * is triggered here.
     */
    public void setYoungUsers(List<YoungUser> youngUsers) {
        this.youngUsers.clear();
        this.youngUsers.addAll(youngUsers);
    }

    /**
     * 所有主题的点赞状态
     */
    public Map<Integer, HashMap<String, Integer>> zanStatus = new HashMap<Integer, HashMap<String, Integer>>();

    /**
     * Follow relation per author user id, read by every topic card's follow view and by
     * follow-view taps; codes 1 and 3 count as followed. Like zanStatus, it is filled only by the
     * three data-loading methods.
     */
    public Map<Integer, Integer> relationStatus = new HashMap<Integer, Integer>();

    /**
     * Seeds like and follow state for every incoming bean before handing the list to the base
     * class. Entries already present are kept, so a like made locally survives a refresh that
     * returns the old count. When the same topic id or user id appears more than once, the first
     * bean seen wins.
     */
    @Override
    public void initData(List<YoungBean> list) {
        for (YoungBean item : list) {
            int key = item.getTopicId();
            // Each entry holds the keys "priseCount" and "isZan"; dianZan overwrites the same keys
            // when the user likes the topic.
            if (!zanStatus.containsKey(key)) {
                HashMap<String, Integer> entry = new HashMap<String, Integer>();
                entry.put("priseCount", item.getPrizeCount());
                entry.put("isZan", item.getIszan());
                zanStatus.put(key, entry);
            }
            // Keyed by author rather than topic, so all cards by one author share a single
            // relation value.
            if (!relationStatus.containsKey(item.getUserId())) {
                relationStatus.put(item.getUserId(), item.getRelation());
            }
        }

        super.setList(list);
    }

    /**
     * Does the same seeding as initData, but inserts the batch at the front of the current list.
     * For example, 3 new beans on a list of 10 become positions 0–2, and the old rows shift to
     * 3–12. While mList is null, nothing happens at all, not even seeding.
     */
    public void addAllData(List<YoungBean> list) {
        if (mList != null) {
            for (YoungBean item : list) {
                int key = item.getTopicId();
                if (!zanStatus.containsKey(key)) {
                    HashMap<String, Integer> entry = new HashMap<String, Integer>();
                    entry.put("priseCount", item.getPrizeCount());
                    entry.put("isZan", item.getIszan());
                    zanStatus.put(key, entry);
                }
                if (!relationStatus.containsKey(item.getUserId())) {
                    relationStatus.put(item.getUserId(), item.getRelation());
                }
            }

            mList.addAll(0, list);
            // Needed because mList is mutated directly here rather than through the base class's
            // setter.
            notifyDataSetChanged();
        }
    }

    /**
     * Seeds state as initData does, then lets the base class append the page.
     */
    @Override
    public void loadMoreData(List<YoungBean> list) {
        for (YoungBean item : list) {
            int key = item.getTopicId();
            if (!zanStatus.containsKey(key)) {
                HashMap<String, Integer> entry = new HashMap<String, Integer>();
                entry.put("priseCount", item.getPrizeCount());
                entry.put("isZan", item.getIszan());
                zanStatus.put(key, entry);
            }
            if (!relationStatus.containsKey(item.getUserId())) {
                relationStatus.put(item.getUserId(), item.getRelation());
            }
        }
        super.loadMoreData(list);
    }

    /**
     * The bean's own item type is the view type, so the ListView hands back only rows built for
     * the same type; getView relies on this when it casts a recycled view's tag.
     */
    @Override
    public int getItemViewType(int position) {
        YoungBean youngBean = getItem(position);
        return youngBean.getItemType();
    }

    /**
     * Reads mList directly with no bounds check, so position must lie within the current list.
     */
    @Override
    public YoungBean getItem(int position) {
        return mList.get(position);
    }

    /**
     * Cut image list per topic id, computed on the first bind of a multi-picture card and reused
     * afterwards. Entries are only ever added, so the first list computed for a topic stays in
     * use.
     */
    private Map<Integer, ArrayList<String>> mutiPicMap = new HashMap<Integer, ArrayList<String>>();
    private Drawable selectedDrawable;
    private Drawable defaultDrawable;
    private int readColor;
    private int unreadColor;

    /**
     * Matches the eight branches of getView; for ListView recycling, every item type must lie in
     * the range 0 to 7.
     */
    @Override
    public int getViewTypeCount() {
        return 8;
    }

    /**
     * 精选视频部分
     */
    public List<YoungSmallVideoBean> smallVideList = new ArrayList<>();

    /**
     * Holder for the small-video row. Only the RecyclerView is cached; its adapter and layout
     * manager are attached on the first bind.
     */
    private static class SmallViewHolder {
        /**
         * 视频集合的外层容器
         */
        RecyclerView mRecyclerView;
    }

    /**
     * Holder for the user-card row; the container's children are rebuilt on every bind.
     */
    class UserCardHolder {

        LinearLayout userCardBoxContainer;
    }

    /**
     * Works in two phases. First it creates a view for the row's type and tags it with its holder,
     * or takes the holder from a recycled view's tag. Then it binds by the same type test. After
     * phase one, only the holder variable for the current type is non-null, and the binding phase
     * uses exactly that one.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final YoungBean item = getItem(position);

        UserCardHolder cardHolder = null;
        YoungTextCardView.YoungTextCardViewHolder youngTextCardViewHolder = null;
        YoungBigPictureCardView.YoungBigPictureCardViewHolder youngBigPictureCardViewHolder = null;
        YoungMultiPictureCardView.YoungMultiPictureCardViewHolder youngMultiPictureCardViewHolder = null;
        YoungListVideoCardView.YoungListVideoCardViewHolder youngListVideoCardViewHolder = null;
        SmallViewHolder smallViewHolder = null;
        ImageCardView_V2.ImageCardViewHolder_V2 imageCardViewHolder = null;
        YoungADCardView.YoungADCardViewHolder adViewViewHolder = null;
        // New row: each type gets its own layout or card view, and the holder is stored as the tag
        // so later recycles can skip this lookup.
        if (convertView == null) {
            if (AHConstant.YOUNG_SMALLVIDEO_CARDBOX == getItemViewType(position)) {
                smallViewHolder = new SmallViewHolder();
                // Inflated with a null parent, so the root's layout params from the XML are not
                // applied; the ListView gives the row its own params when it adds it.
                convertView = mContext.getLayoutInflater().inflate(
                        R.layout.young_small_video_entrance, null);
                smallViewHolder.mRecyclerView = (RecyclerView) convertView.findViewById(R.id.jingxuan_small_video_container);
                convertView.setTag(smallViewHolder);

            } else if (AHConstant.YOUNG_USER_CARDBOX == getItemViewType(position)) {
                cardHolder = new UserCardHolder();
                convertView = mContext.getLayoutInflater().inflate(
                        R.layout.young_listitem_cardbox, null);
                cardHolder.userCardBoxContainer = (LinearLayout) convertView
                        .findViewById(R.id.young_usercardbox_container);
                convertView.setTag(cardHolder);
            } else if (AHConstant.YOUNG_TEXT_ITEM == getItemViewType(position)) {
                // Card views create their own holder, and the card view itself becomes the row.
                YoungTextCardView youngTextCardView = new YoungTextCardView(mContext);
                youngTextCardViewHolder = youngTextCardView.getViewHolder();
                convertView = youngTextCardView;
                convertView.setTag(youngTextCardViewHolder);
            } else if (AHConstant.YOUNG_BIG_IMG_ITEM == getItemViewType(position)) {
                YoungBigPictureCardView youngBigPictureCardView = new YoungBigPictureCardView(mContext);
                youngBigPictureCardViewHolder = youngBigPictureCardView.getViewHolder();
                convertView = youngBigPictureCardView;
                convertView.setTag(youngBigPictureCardViewHolder);
            } else if (AHConstant.YOUNG_MUTI_IMG_ITEM == getItemViewType(position)) {
                YoungMultiPictureCardView youngMultiPictureCardView = new YoungMultiPictureCardView(mContext);
                youngMultiPictureCardViewHolder = youngMultiPictureCardView.getViewHolder();
                convertView = youngMultiPictureCardView;
                convertView.setTag(youngMultiPictureCardViewHolder);
            } else if (getItemViewType(position) == AHConstant.YOUNG_VIDEO_ITEM) {
                YoungListVideoCardView youngListVideoCardView = new YoungListVideoCardView(mContext);
                youngListVideoCardViewHolder = youngListVideoCardView.getViewHolder();
                convertView = youngListVideoCardView;
                convertView.setTag(youngListVideoCardViewHolder);
            } else if (AHConstant.YOUNG_LIVE_ITEM == getItemViewType(position)) {
                // Live rows inflate a wrapper layout and take the holder from the ImageCardView_V2
                // inside it; the wrapper stays the row.
                convertView = mContext.getLayoutInflater().inflate(R.layout.club_young_intell_live_itemlayout, null);
                ImageCardView_V2 imageCardView = (ImageCardView_V2) convertView.findViewById(R.id.club_young_intell_live_container);
                imageCardViewHolder = imageCardView.getViewHolder();
                convertView.setTag(imageCardViewHolder);
            } else if (AHConstant.YOUNG_AD == getItemViewType(position)) {
                YoungADCardView youngADCardView = new YoungADCardView(mContext);
                adViewViewHolder = youngADCardView.getViewHolder();
                convertView = youngADCardView;
                convertView.setTag(adViewViewHolder);
            }

        } else {
            // Recycled row: because view types match, the tag is the holder created by the same
            // branch above.
            if (AHConstant.YOUNG_SMALLVIDEO_CARDBOX == getItemViewType(position)) {
                // Only this branch guards its cast with an instanceof check.
                if (convertView.getTag() instanceof SmallViewHolder
                        ) {
                    smallViewHolder = (SmallViewHolder) convertView.getTag();
                }

            } else if (AHConstant.YOUNG_USER_CARDBOX == getItemViewType(position)) {
                cardHolder = (UserCardHolder) convertView.getTag();
            } else if (AHConstant.YOUNG_TEXT_ITEM == getItemViewType(position)) {
                youngTextCardViewHolder = (YoungTextCardView.YoungTextCardViewHolder) convertView.getTag();
            } else if (AHConstant.YOUNG_BIG_IMG_ITEM == getItemViewType(position)) {
                youngBigPictureCardViewHolder = (YoungBigPictureCardView.YoungBigPictureCardViewHolder) convertView.getTag();
            } else if (AHConstant.YOUNG_MUTI_IMG_ITEM == getItemViewType(position)) {
                youngMultiPictureCardViewHolder = (YoungMultiPictureCardView.YoungMultiPictureCardViewHolder) convertView.getTag();
            } else if (getItemViewType(position) == AHConstant.YOUNG_VIDEO_ITEM) {
                youngListVideoCardViewHolder = (YoungListVideoCardView.YoungListVideoCardViewHolder) convertView.getTag();
            } else if (AHConstant.YOUNG_LIVE_ITEM == getItemViewType(position)) {
                imageCardViewHolder = (ImageCardView_V2.ImageCardViewHolder_V2) convertView.getTag();
            } else if (AHConstant.YOUNG_AD == getItemViewType(position)) {
                adViewViewHolder = (YoungADCardView.YoungADCardViewHolder) convertView.getTag();
            }

        }

        // A single YoungSmallVideoAdapter is shared by the adapter. The layout manager and adapter
        // are attached to each small-video RecyclerView on its first bind; later binds just push
        // smallVideList into it again.
        if(AHConstant.YOUNG_SMALLVIDEO_CARDBOX == getItemViewType(position)){
            // set data
            if(smallViewHolder.mRecyclerView.getAdapter() == null) {
                final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                // Horizontal, so the videos scroll sideways inside the vertical list.
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                smallViewHolder.mRecyclerView.setLayoutManager(layoutManager);
                if (smallVideoAdapter == null) {
                    smallVideoAdapter = new YoungSmallVideoAdapter(mContext);
                }
                smallViewHolder.mRecyclerView.setAdapter(smallVideoAdapter);
            }
            smallVideoAdapter.setData(smallVideList);
            // The click listener is replaced on every bind. i is the adapter position and negative
            // values are ignored. Analytics receives i one-based, so i = 0 is reported as "1".
            smallVideoAdapter.setOnItemClickListener(new YoungSmallVideoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i, YoungSmallVideoBean mainMessageBean) {
                    if(i>=0){
                        PvAnalyticsUtil.ClickYoungListSmallVideoItemPv(mainMessageBean.getVideoid(),i+1+"");
                        // The small-list page is opened with the bean's id as text, not with the
                        // video id that analytics receives.
                        PluginUtil.invokeSmallList(mContext, mainMessageBean.getId() + "");
                    }
                }
            });
        }else if (AHConstant.YOUNG_USER_CARDBOX == getItemViewType(position)) {
            // The strip is cleared and rebuilt from youngUsers on every bind, so a change in the
            // number of users shows up; an empty list leaves the container empty.
            if (cardHolder.userCardBoxContainer != null) {
                cardHolder.userCardBoxContainer.removeAllViews();
                for (int i = 0; i < youngUsers.size(); i++) {
                    final YoungUser youngUser = youngUsers.get(i);
                    View view = mContext.getLayoutInflater().inflate(R.layout.usercardbox_item, null);
                    // Each user card is 160dp wide. Every card but the first gets a 5dp left
                    // margin, so with three users the gaps fall only before the second and third
                    // cards.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(mContext, 160),
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (i != 0) {
                        params.setMargins(ScreenUtils.dpToPxInt(mContext, 5), 0, 0, 0);
                    }
                    view.setLayoutParams(params);
                    cardHolder.userCardBoxContainer.addView(view);
                    final AHPictureView userImg = (AHPictureView) view.findViewById(R.id.young_user_headimg);
                    final TextView userName = (TextView) view.findViewById(R.id.user_name_tv);
                    Button followBtn = (Button) view.findViewById(R.id.follow_btn);
                    // The avatar is loaded through the head-image helper, and the name comes
                    // straight from the YoungUser.
                    YoungImageViewUtil.setImageUrlHead(mContext, userImg, youngUser.getUserImg());
                    userName.setText(youngUser.getUserName());
                    // Tapping the name replays a tap on the avatar, so both go through the one
                    // handler below.
                    userName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            userImg.performClick();
                        }
                    });
                    userImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mUserInfoClickInfoListener != null) {
                                // "-1" marks a tap from the user-card strip; topic-card headers
                                // pass "0" instead.
                                mUserInfoClickInfoListener.onUserInfoClick(youngUser.getUserId() + "", youngUser.getUserName(), "-1");
                            }
                        }
                    });

                    followBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onUserCardboxFollowListener != null) {
                                boolean isFollow;
                                // Codes 0 and 2 are the ones setFollowStatus labels 关注, and for
                                // them the tap sends isFollow = true; every other code sends
                                // false.
                                if (youngUser.getRelation() == 0 || youngUser.getRelation() == 2) {
                                    isFollow = true;
                                } else {
                                    isFollow = false;
                                }
                                onUserCardboxFollowListener.onFollowClick(youngUser.getUserId(), isFollow);
                            }
                        }
                    });
                    // Styled after the listeners are attached, from the relation stored in
                    // youngUser rather than in relationStatus.
                    setFollowStatus(youngUser, followBtn);
                }

            }
        } else if (AHConstant.YOUNG_TEXT_ITEM == getItemViewType(position)) {
            // Each topic card type first clears state left over from a recycled view, then fills
            // header, footer, follow view, title and brief. The footer receives zanStatus
            // alongside the bean, together with both hand icons.
            youngTextCardViewHolder.resetView();
            youngTextCardViewHolder.setHeaderData(mContext, item);
            youngTextCardViewHolder.setFooterData(item, zanStatus, defaultDrawable, selectedDrawable);
            // Looked up by author id; each of the three data-loading methods adds an entry for
            // every author it sees.
            youngTextCardViewHolder.setFollowStatus(relationStatus.get(item.getUserId()));
            youngTextCardViewHolder.setTitle(item.getTitle(), item.getTagType());
            youngTextCardViewHolder.setContent(item.getBrief());
            // Listeners are reattached on every bind, because a recycled view's old listeners
            // capture another row's bean and position.
            doTextCardboxClickAction(youngTextCardViewHolder, item, position);
        } else if (AHConstant.YOUNG_BIG_IMG_ITEM == getItemViewType(position)) {
            youngBigPictureCardViewHolder.resetView();
            youngBigPictureCardViewHolder.setHeaderData(mContext, item);
            youngBigPictureCardViewHolder.setFooterData(item, zanStatus, defaultDrawable, selectedDrawable);
            youngBigPictureCardViewHolder.setFollowStatus(relationStatus.get(item.getUserId()));
            youngBigPictureCardViewHolder.setTitle(item.getTitle(), item.getTagType());
            youngBigPictureCardViewHolder.setContent(item.getBrief());
            youngBigPictureCardViewHolder.setBigPicture(item);
            doBigImgCardboxClickAction(youngBigPictureCardViewHolder, item, position);
        } else if (AHConstant.YOUNG_MUTI_IMG_ITEM == getItemViewType(position)) {
            youngMultiPictureCardViewHolder.resetView();
            youngMultiPictureCardViewHolder.setHeaderData(mContext, item);
            youngMultiPictureCardViewHolder.setFooterData(item, zanStatus, defaultDrawable, selectedDrawable);
            youngMultiPictureCardViewHolder.setFollowStatus(relationStatus.get(item.getUserId()));
            youngMultiPictureCardViewHolder.setTitle(item.getTitle(), item.getTagType());
            youngMultiPictureCardViewHolder.setContent(item.getBrief());
            // The cut list is computed only when the topic has no cached entry, and is then served
            // from mutiPicMap.
            if (mutiPicMap.get(item.getTopicId()) == null) {
                mutiPicMap.put(item.getTopicId(), youngMultiPictureCardViewHolder.getCutImgList(item));
            }
            // A grid tap opens the picture browser with the full URL list, the tapped index, the
            // topic id and the title. It then notifies mItemClick4MultiPicture, so that listener
            // runs after the activity start has been requested.
            youngMultiPictureCardViewHolder.setItemImageClick(mutiPicMap.get(item.getTopicId()), new NineGridlayout_V2.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, ArrayList<String> imgUrls) {
                    Intent intent = new Intent(mContext, PictureBrowserActivity.class);
                    intent.putStringArrayListExtra("IMAGE_LIST", imgUrls);
                    // The browser reads these extras by the exact key strings used here, so they
                    // must be kept in sync with it.
                    intent.putExtra("POSITION", pos); 
                    intent.putExtra("topic_id", item.getTopicId());
                    intent.putExtra("title",item.getTitle());
                    mContext.startActivity(intent);
                    if (mItemClick4MultiPicture != null) {
                        mItemClick4MultiPicture.onItemClick(pos, item);
                    }
                }
            });
            doMultiImgCardboxClickAction(youngMultiPictureCardViewHolder, item, position);
        } else if (getItemViewType(position) == AHConstant.YOUNG_VIDEO_ITEM) {
            youngListVideoCardViewHolder.resetView();
            youngListVideoCardViewHolder.setHeaderData(mContext, item);
            youngListVideoCardViewHolder.setFooterData(item, zanStatus, defaultDrawable, selectedDrawable);
            youngListVideoCardViewHolder.setFollowStatus(relationStatus.get(item.getUserId()));
            youngListVideoCardViewHolder.setTitle(item.getTitle(), item.getTagType());
            youngListVideoCardViewHolder.setContent(item.getBrief());
            youngListVideoCardViewHolder.setVideoData(item);
            // The video holder also receives its list position on each bind, since a recycled card
            // may now stand for a different row.
            youngListVideoCardViewHolder.setListPosition(position);
            doVideoCardboxClickAction(youngListVideoCardViewHolder, item, position);
        } else if (AHConstant.YOUNG_LIVE_ITEM == getItemViewType(position)) {
            // Reads the same bean as item; a null bean skips binding, so the card keeps whatever
            // it last showed.
            final YoungBean youngBean = mList.get(position);
            if (youngBean != null) {
                setLiveItem(youngBean, imageCardViewHolder);
            }
        } else if (AHConstant.YOUNG_AD == getItemViewType(position)) {
             final YoungBean youngBean = mList.get(position);
            if (youngBean != null) {
                // The ad card is cleared and then filled from the bean's title, brief and image
                // list, with a fixed source label.
                adViewViewHolder.resetView();
                adViewViewHolder.setAdTitle(youngBean.getTitle());
                adViewViewHolder.setAdDesc(youngBean.getBrief());
                adViewViewHolder.setAdSrc("AHTM");
                adViewViewHolder.setAdImage(youngBean.getJingimgs());
            }

            // Routes the tap by the bean's Android download URL. An empty URL goes to the fixed
            // click and download pages. A URL with the checked prefix goes to the URL-taking
            // launchAdDown. Any other URL opens in WebViewActivity, titled with the ad title.
            adViewViewHolder.getAdContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logged before any routing, so every ad tap is counted whichever branch
                    // follows.
                    PvAnalyticsUtil.createYoungADClickPv();

                    String dnldUrl = item.getAdvertdlurl4andriod();
                    // 没有有效的url，则跳转应用宝的固定链接
                    if (TextUtils.isEmpty(dnldUrl)) {
                        // Passes a fixed package name and the ad's title and brief along with the
                        // two page constants.
                        PluginUtil.launchAdDown(mContext,1, UrlConstant.YOUNG_AD_CLICK_PAEG, UrlConstant.YOUNG_AD_DOWNLOAD_PAEG, "com.calbedor.heycar", youngBean.getTitle(), youngBean.getBrief());
                    } else {
                        // Checked only after the empty test, so startsWith never sees a null URL.
                        if(dnldUrl.startsWith("autohome")){
                            PluginUtil.launchAdDown(mContext, dnldUrl);
                        }else{
                            WebViewActivity.toWeb(mContext, dnldUrl, item.getTitle());
                        }
                    }
                }
            });
        }

        // Applied to every row type after binding, replacing whatever background the row's root
        // view had.
        convertView.setBackgroundResource(R.drawable.list_item_seletor);

        return convertView;
    }

    /* 设置直播条目数据和样式 */
    private void setLiveItem(final YoungBean item, final ImageCardView_V2.ImageCardViewHolder_V2 holderAdVideoInfo) {
        // Starts from resetAllViewState because the card may be recycled from another live row,
        // then sets style 0 and the live centre icon.
        holderAdVideoInfo.resetAllViewState();
        holderAdVideoInfo.setStyle(0);
        holderAdVideoInfo.getCenterMarkIcon().setImageResource(R.drawable.icon_video_live_selector);


         // Target image size is the screen width minus 40dp, and the height is that width times
         // the card's ratio. For example, a 1080px screen at density 3 gives 1080 − 120 = 960px
         // wide, and a ratio of 0.5625 gives 540px high, truncated by the int cast.
         int mViewWidth = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dpToPxInt(mContext, 40);
         int mViewHeight = (int) (mViewWidth * holderAdVideoInfo.ratio);

        YoungImageViewUtil.setImageUrl(mContext, holderAdVideoInfo.getImage(),
                item.getBigPic(),
                mViewWidth,
                mViewHeight
        );

        // An empty or null title shows as empty; any other title passes through getLimitString
        // with 30.
        holderAdVideoInfo.getTitle().setText(TextUtils.isEmpty(item.getTitle()) ? "" : (StringUtil.getLimitString(item.getTitle(), 30)));
        // Live titles always use unreadColor.
        holderAdVideoInfo.getTitle().setTextColor(unreadColor);

        //状态码：0 预告 1 直播中 2 重播 3 暂停
        if (AHConstant.LIVE_STATUS_REPLAY == item.getLiveStatusCode()) {
            // Replay shows the replay time in More and the audience count with the 位观众 suffix in
            // Source; an empty count leaves both as empty text.
            holderAdVideoInfo.getTag1().setColorStyle(5);
            holderAdVideoInfo.getMore().setText(TextUtils.isEmpty(item.getReplayShowTime()) ? "" : item.getReplayShowTime());
            holderAdVideoInfo.getSource().setText(TextUtils.isEmpty(item.getLiveLookCount()) ? "" : (item.getLiveLookCount() + "位观众"));
        } else if (AHConstant.LIVE_STATUS_PREPARE == item.getLiveStatusCode()) {//预告
            holderAdVideoInfo.getTag1().setColorStyle(5);
            holderAdVideoInfo.getMore().setText(TextUtils.isEmpty(item.getLiveStartTime()) ? "" : (StringUtil.getTime(item.getLiveStartTime())));
        } else {
            holderAdVideoInfo.getMore().setVisibility(View.GONE);
            holderAdVideoInfo.getTag1().setColorStyle(6);
            holderAdVideoInfo.getSource().setText(TextUtils.isEmpty(item.getLiveLookCount()) ? "" : (item.getLiveLookCount() + "位观众"));
        }
        // Label text comes from getLiveStatus, so an unknown code gives an empty label.
        holderAdVideoInfo.getTag1().setText(getLiveStatus(item.getLiveStatusCode()));

        // Playing gets the live label background and other non-replay codes the ordinary one; the
        // replay branch sets no background here.
        if (AHConstant.LIVE_STATUS_PLAYING == item.getLiveStatusCode()) {
            holderAdVideoInfo.getTag1().setBackground(mContext.getResources().getDrawable(R.drawable.topic_list_liveing_label_bg));
            holderAdVideoInfo.getCommentCount().setText(TextUtils.isEmpty(item.getLiveanchorname()) ? "" : ("主播:" + (StringUtil.getLimitString(item.getLiveanchorname(), 10))));
        } else if (AHConstant.LIVE_STATUS_REPLAY == item.getLiveStatusCode()) {//重播时主播后添加了两个空格
            // The two spaces are prepended before getLimitString, so they are part of the string
            // that is limited to 10.
            holderAdVideoInfo.getCommentCount().setText(TextUtils.isEmpty(item.getLiveanchorname()) ? "" : ("主播:" + (StringUtil.getLimitString("  " + item.getLiveanchorname(), 10))));
        } else {
            holderAdVideoInfo.getTag1().setBackground(mContext.getResources().getDrawable(R.drawable.topic_list_label_bg));
            holderAdVideoInfo.getCommentCount().setText(TextUtils.isEmpty(item.getLiveanchorname()) ? "" : ("主播:" + (StringUtil.getLimitString(item.getLiveanchorname(), 10))));
        }
        // Live cards never show a duration. The three text rows are forced to size 12, which
        // TextView.setTextSize reads as sp.
        holderAdVideoInfo.getDurationView().setVisibility(View.GONE);
        holderAdVideoInfo.getSource().setTextSize(12);
        holderAdVideoInfo.getMore().setTextSize(12);
        holderAdVideoInfo.getCommentCount().setTextSize(12);
    }

    /**
     * Maps a status code to its label text; codes outside the four constants give an empty string.
     */
    private String getLiveStatus(int liveStatusCode) {
        String liveStutas = "";
        switch (liveStatusCode) {
            case AHConstant.LIVE_STATUS_PREPARE://预告
                liveStutas = "预告";
                break;
            case AHConstant.LIVE_STATUS_PLAYING:
                liveStutas = "直播中";
                break;
            case AHConstant.LIVE_STATUS_REPLAY:
                liveStutas = "重播";
                break;
            case AHConstant.LIVE_STATUS_PAUSE:
                liveStutas = "暂停";
                break;
            default:
                break;
        }
        return liveStutas;
    }

    /**
     * Styles the user-card follow button by relation code. 0 or 2 show 关注 with the uncollected
     * look, and 1 or 3 show 已关注 with the collected look. 4 hides the button, and any other code
     * leaves the freshly inflated button as its layout defines it.
     */
    protected void setFollowStatus(YoungUser youngBean, Button followBtn) {
        switch (youngBean.getRelation()) {
            case 0:
            case 2:
                followBtn.setText("关注");
                followBtn.setVisibility(View.VISIBLE);
                followBtn.setTextColor(mContext.getResources().getColor(R.color.ahlib_color_b9));
                followBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_topic_list_uncollect));
                break;

            case 1:
            case 3:
                followBtn.setText("已关注");
                followBtn.setVisibility(View.VISIBLE);
                followBtn.setTextColor(mContext.getResources().getColor(R.color.ahlib_color_b2));
                followBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_topic_list_collect));
                break;

            case 4:
                followBtn.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * 点赞
     *
     * @param dianZan   点赞文字view
     * @param zanImg    点赞图片view
     * @param contentId 被点赞的item唯一标志 id(主题id)
     * @param zanCount  当前已有次数
     */
    private void dianZan(final TextView dianZan, final ImageView zanImg, final int contentId, final int zanCount) {
        // Not logged in: the preference flag is set and login is opened. No like is recorded and
        // zanStatus is untouched.
        if (!UserHelper.isLogin()) {
            YoungStringConstant.mIsClickPerference = true;
            PluginUtil.launchLogin(mContext);
        } else if (zanStatus != null && zanStatus.get(contentId) != null) {//判空
            HashMap<String, Integer> zanValue = zanStatus.get(contentId);

            // The new count is the bean's own count plus one. For example, a bean with 12 likes
            // stores 13 and shows changToTenThousand(13) once the animation ends.
            zanValue.put("priseCount", zanCount + 1);
            zanValue.put("isZan", 1);
            zanStatus.put(contentId, zanValue);

            // Both views are disabled so a second tap cannot start another like; nothing in this
            // method enables them again.
            dianZan.setEnabled(false);
            zanImg.setEnabled(false);

            // The icon pulses to 1.3× and back on both axes together over 500 ms.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(zanImg, "scaleX", 1f, 1.3f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(zanImg, "scaleY", 1f, 1.3f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.setDuration(500);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The icon and count swap only here, so they change after the pulse rather
                    // than during it.
                    super.onAnimationEnd(animation);
                    zanImg.setImageDrawable(selectedDrawable);
                    dianZan.setText(StringUtil.changToTenThousand(zanCount + 1));
                }
            });
            animatorSet.start();

            // The listener is told right after the animation starts, not when it ends, and only on
            // this logged-in path.
            if (mZanClickListener != null) {
                mZanClickListener.onZanClick(String.valueOf(UserHelper.getUser().getUserId()), contentId);
            }
        }
    }

    //多图卡片点击事件
    private void doMultiImgCardboxClickAction(final YoungMultiPictureCardView.YoungMultiPictureCardViewHolder youngMultiPictureCardViewHolder, final YoungBean item, final int position) {
        // Wires every tappable part of a multi-picture card to the bean and position from this
        // bind. Title and content open the topic page, the header opens the author and the follow
        // view opens the more menu. Comment and share call their listeners, and both like views
        // call dianZan.
        youngMultiPictureCardViewHolder.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpTopicPageClickListener != null) {
                    onJumpTopicPageClickListener.onPageJump(item, position);
                }
            }
        });
        youngMultiPictureCardViewHolder.getContentTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpTopicPageClickListener != null) {
                    onJumpTopicPageClickListener.onPageJump(item, position);
                }
            }
        });

        youngMultiPictureCardViewHolder.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfoClickInfoListener != null) {
                    mUserInfoClickInfoListener.onUserInfoClick(item.getUserId() + "", item.getUserName(), "0");
                }
            }
        });

        youngMultiPictureCardViewHolder.getFollowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMoreClickInfoListener != null) {
                    // The author counts as followed for relation 1 or 3, and the author id is
                    // passed as topicUid.
                    boolean isFollowed = relationStatus.get(item.getUserId()) == 1 || relationStatus.get(item.getUserId()) == 3 ? true : false;
                    mMoreClickInfoListener.onMoreClick(isFollowed, item.getUserId(), v);
                }
            }
        });

        youngMultiPictureCardViewHolder.getCommentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRepalyClickListener != null) {
                    onRepalyClickListener.onReplayClick(item, position);
                }
            }
        });

        youngMultiPictureCardViewHolder.getShareLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.shareClick(item);
                }
            }
        });

        // The icon and the count text both like the topic, passing the bean's count as captured at
        // bind time.
        youngMultiPictureCardViewHolder.getPriseImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dianZan(youngMultiPictureCardViewHolder.getPriseTextView(), youngMultiPictureCardViewHolder.getPriseImageView(), item.getTopicId(), item.getPrizeCount());
            }
        });

        youngMultiPictureCardViewHolder.getPriseTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dianZan(youngMultiPictureCardViewHolder.getPriseTextView(), youngMultiPictureCardViewHolder.getPriseImageView(), item.getTopicId(), item.getPrizeCount());
            }
        });
    }

    //视频卡片点击事件
    private void doVideoCardboxClickAction(final YoungListVideoCardView.YoungListVideoCardViewHolder youngListVideoCardViewHolder, final YoungBean item, final int position) {
        // Same wiring as the multi-picture card: title and content open the topic page, then
        // header, follow view, share, comment and the two like views.
        youngListVideoCardViewHolder.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpTopicPageClickListener != null) {
                    onJumpTopicPageClickListener.onPageJump(item, position);
                }
            }
        });
        youngListVideoCardViewHolder.getContentTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpTopicPageClickListener != null) {
                    onJumpTopicPageClickListener.onPageJump(item, position);
                }
            }
        });

        youngListVideoCardViewHolder.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfoClickInfoListener != null) {
                    // Topic-card headers always report "0" as the source.
                    mUserInfoClickInfoListener.onUserInfoClick(item.getUserId() + "", item.getUserName(), "0");
                }
            }
        });

        youngListVideoCardViewHolder.getFollowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMoreClickInfoListener != null) {
                    boolean isFollowed = relationStatus.get(item.getUserId()) == 1 || relationStatus.get(item.getUserId()) == 3 ? true : false;
                    mMoreClickInfoListener.onMoreClick(isFollowed, item.getUserId(), v);
                }
            }
        });

        youngListVideoCardViewHolder.getShareLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.shareClick(item);
                }
            }
        });

        youngListVideoCardViewHolder.getCommentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRepalyClickListener != null) {
                    onRepalyClickListener.onReplayClick(item, position);
                }
            }
        });

        youngListVideoCardViewHolder.getPriseImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like taps pass the bean's count, not the value held in zanStatus.
                dianZan(youngListVideoCardViewHolder.getPriseTextView(), youngListVideoCardViewHolder.getPriseImageView(), item.getTopicId(), item.getPrizeCount());
            }
        });

        youngListVideoCardViewHolder.getPriseTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dianZan(youngListVideoCardViewHolder.getPriseTextView(), youngListVideoCardViewHolder.getPriseImageView(), item.getTopicId(), item.getPrizeCount());
            }
        });
    }

    //大图卡片点击事件
    private void doBigImgCardboxClickAction(final YoungBigPictureCardView.YoungBigPictureCardViewHolder youngBigPictureCardViewHolder, final YoungBean item, final int position) {
        // Big-picture cards also open the topic page from the picture itself, not only from title
        // and content.
        youngBigPictureCardViewHolder.getPicture().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpTopicPageClickListener != null) {
                    onJumpTopicPageClickListener.onPageJump(item, position);
                }
            }
        });
        youngBigPictureCardViewHolder.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpTopicPageClickListener != null) {
                    onJumpTopicPageClickListener.onPageJump(item, position);
                }
            }
        });
        youngBigPictureCardViewHolder.getContentTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpTopicPageClickListener != null) {
                    onJumpTopicPageClickListener.onPageJump(item, position);
                }
            }
        });
        youngBigPictureCardViewHolder.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfoClickInfoListener != null) {
                    mUserInfoClickInfoListener.onUserInfoClick(item.getUserId() + "", item.getUserName(), "0");
                }
            }
        });

        youngBigPictureCardViewHolder.getFollowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMoreClickInfoListener != null) {
                    // Followed for relation 1 or 3, read from relationStatus at tap time, so a
                    // relation updated after binding is seen.
                    boolean isFollowed = relationStatus.get(item.getUserId()) == 1 || relationStatus.get(item.getUserId()) == 3 ? true : false;
                    mMoreClickInfoListener.onMoreClick(isFollowed, item.getUserId(), v);
                }
            }
        });

        youngBigPictureCardViewHolder.getShareLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.shareClick(item);
                }
            }
        });

        youngBigPictureCardViewHolder.getCommentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRepalyClickListener != null) {
                    onRepalyClickListener.onReplayClick(item, position);
                }
            }
        });

        youngBigPictureCardViewHolder.getPriseImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both like views share one handler path through dianZan, which disables both once
                // the like is recorded.
                dianZan(youngBigPictureCardViewHolder.getPriseTextView(), youngBigPictureCardViewHolder.getPriseImageView(), item.getTopicId(), item.getPrizeCount());
            }
        });

        youngBigPictureCardViewHolder.getPriseTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dianZan(youngBigPictureCardViewHolder.getPriseTextView(), youngBigPictureCardViewHolder.getPriseImageView(), item.getTopicId(), item.getPrizeCount());
            }
        });
    }

    //纯文字卡片点击事件
    private void doTextCardboxClickAction(final YoungTextCardView.YoungTextCardViewHolder youngTextCardViewHolder, final YoungBean item, final int position) {
        // Text cards reach their title and content views through getTitle and getContent, and
        // otherwise wire the same targets as the picture cards.
        youngTextCardViewHolder.getTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpTopicPageClickListener != null) {
                    onJumpTopicPageClickListener.onPageJump(item, position);
                }
            }
        });
        youngTextCardViewHolder.getContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpTopicPageClickListener != null) {
                    onJumpTopicPageClickListener.onPageJump(item, position);
                }
            }
        });
        youngTextCardViewHolder.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfoClickInfoListener != null) {
                    mUserInfoClickInfoListener.onUserInfoClick(item.getUserId() + "", item.getUserName(), "0");
                }
            }
        });



        youngTextCardViewHolder.getFollowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMoreClickInfoListener != null) {
                    // The follow state is computed at tap time from relationStatus by author id,
                    // as in the other card types.
                    boolean isFollowed = relationStatus.get(item.getUserId()) == 1 || relationStatus.get(item.getUserId()) == 3 ? true : false;
                    mMoreClickInfoListener.onMoreClick(isFollowed, item.getUserId(), v);
                }
            }
        });

        youngTextCardViewHolder.getCommentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRepalyClickListener != null) {
                    onRepalyClickListener.onReplayClick(item, position);
                }
            }
        });

        youngTextCardViewHolder.getShareLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.shareClick(item);
                }
            }
        });

        youngTextCardViewHolder.getPriseImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count passed is item.getPrizeCount() from the bean captured at bind time,
                // not the count in zanStatus.
                dianZan(youngTextCardViewHolder.getPriseTextView(), youngTextCardViewHolder.getPriseImageView(), item.getTopicId(), item.getPrizeCount());
            }
        });

        youngTextCardViewHolder.getPriseTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dianZan(youngTextCardViewHolder.getPriseTextView(), youngTextCardViewHolder.getPriseImageView(), item.getTopicId(), item.getPrizeCount());
            }
        });
    }

}
