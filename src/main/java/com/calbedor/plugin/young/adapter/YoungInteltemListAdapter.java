/*
 * Feeds a ListView of mixed rows: text, big-picture, multi-picture, video, live and ad cards, plus
 * a horizontal small-video strip, a strip of recommended users, and column and activity strips
 * that are spliced into the list as placeholder beans. getView picks a layout from each bean's
 * itemType, creates a tagged holder or reuses the recycled one, then binds data and wires click
 * handlers that forward to listeners the host sets. Like counts and follow relations are kept in
 * two shared maps seeded by initData, addAllData and loadMoreData, and both card footers and the
 * like action read and write them. setYoungColumn and setYoungMovable insert their placeholder
 * rows only when the main list already holds enough rows, so they must run after initData.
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
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHDisplayOptions;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.AHRoundingParams;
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
import com.calbedor.plugin.young.entity.bean.column.YoungColumnBean;
import com.calbedor.plugin.young.entity.bean.movable.YoungMovableBean;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.utils.ScaleUtils;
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
 * The row list (mList) and the activity (mContext) come from ArrayListAdapter. Every listener
 * field below is optional, and every place that calls one checks it for null first, so an unset
 * listener just makes that tap do nothing.
 */
public class YoungInteltemListAdapter extends ArrayListAdapter<YoungBean> {
    private OnMoreClickListener mMoreClickInfoListener;
    private OnItemClick4MultiPicture mItemClick4MultiPicture;
    private OnTitleClick4MultiPicture mOnTitleClick4MultiPicture;
    private OnUserInfoClickListener mUserInfoClickInfoListener;
    private OnClick4SinglePicture mOnClick4SinglePicture;
    private OnShareClickListener onShareClickListener;
    private OnRepalyClickListener onRepalyClickListener;
    private OnZanClickListener mZanClickListener;
    private OnColumnClickListener onColumnClickListener;
    private OnMovableClickListener onMovableClickListener;
    private OnUserCardboxFollowListener onUserCardboxFollowListener;
    /**
     * Public and set directly or through its setter; it receives the tapped bean and the list
     * position captured when the row was bound, from title, content and big-picture taps.
     */
    public OnJumpTopicPageClickListener onJumpTopicPageClickListener;

    private String pvId= "";

    public void setPvId(String pvId) {
        this.pvId = pvId;
    }

    public void setOnUserCardboxFollowListener(OnUserCardboxFollowListener onUserCardboxFollowListener){
        this.onUserCardboxFollowListener = onUserCardboxFollowListener;
    }
    public void setOnJumpTopicPageClickListener(OnJumpTopicPageClickListener onJumpTopicPageClickListener){
        this.onJumpTopicPageClickListener = onJumpTopicPageClickListener;
    }
    public void setOnUserInfoClickListener(OnUserInfoClickListener listener) {
        mUserInfoClickInfoListener = listener;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        mMoreClickInfoListener = listener;
    }

    public void setOnItemClick4MultiPicture(OnItemClick4MultiPicture listener) {
        mItemClick4MultiPicture = listener;
    }

    public void setOnTitleClick4MultiPicture(OnTitleClick4MultiPicture listener) {
        mOnTitleClick4MultiPicture = listener;
    }

    public void setOnClick4SinglePicture(OnClick4SinglePicture listener) {
        mOnClick4SinglePicture = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        onShareClickListener = listener;
    }

    public void setOnRepalyClickListener(OnRepalyClickListener listener) {
        onRepalyClickListener = listener;
    }

    public void setOnZanClickListener(OnZanClickListener listener) {
        mZanClickListener = listener;
    }

    /**
     * Setting the count to -1 rather than 0 makes getColumnShowCount report 0 and skip its
     * first-display branch, so after a reset only the scroll listener can produce a new count.
     * Clearing the distance restarts the farthest-scroll tracking from the left edge.
     */
    public void resetColumnShow(){
        columnShowCount = -1;
        columnScrollDistance = 0;
    }

    /**
     * The count is worked out lazily here only while both fields still hold their starting 0.
     * Example: with 5 columns the count becomes 3, with 2 columns it becomes 2, and with no
     * columns it stays 0. After the scroll listener has written a value, that value is returned
     * unchanged.
     */
    public int getColumnShowCount(){
        //columShowCount==0,columnScrollDistance==0 表示，第一次展示栏目
        if(youngColumnBeans != null && columnShowCount== 0 && columnScrollDistance == 0) {
            if(youngColumnBeans.size() > 0 && youngColumnBeans.size() <= 3) {
                columnShowCount = youngColumnBeans.size();
            } else if(youngColumnBeans.size() > 3) {
                columnShowCount = 3;
            }
        }
        // -1 is the reset marker from resetColumnShow and is reported to callers as 0.
        return columnShowCount==-1?0:columnShowCount;
    }

    public void setOnColumnClickListener(OnColumnClickListener listener) {
        onColumnClickListener = listener;
    }

    public void setOnMovableClickListener(OnMovableClickListener listener) {
        onMovableClickListener = listener;
    }

    /**
     * isUnCollect is passed true when the author's relation in relationStatus is 1 or 3; view is
     * the follow view that was tapped.
     */
    public interface OnMoreClickListener {
        void onMoreClick(boolean isUnCollect, int userId, View view);
    }

    /**
     * userId is the int id turned into a string; type is "-1" from the recommended-user strip and
     * "0" from a card header.
     */
    public interface OnUserInfoClickListener {
        void onUserInfoClick(String userId, String userName, String type);
    }

    public interface OnItemClick4MultiPicture {
        void onItemClick(int position, YoungBean item);
    }

    public interface OnTitleClick4MultiPicture {
        void onClick(YoungBean item);
    }

    public interface OnClick4SinglePicture {
        void onClick(View view, YoungBean item);
    }

    public interface OnShareClickListener {
        void shareClick(YoungBean item);
    }

    public interface OnRepalyClickListener {
        void onReplayClick(YoungBean item, int position);
    }

    /**
     * Called after the local like state and animation have already been updated, with the
     * logged-in user's id as a string and the bean's topicId.
     */
    public interface OnZanClickListener {
        void onZanClick(String userId, int contendId);
    }

    /**
     * position is 1-based: the first column in the strip reports 1.
     */
    public interface OnColumnClickListener{
        void onColumnClick(int columnId,int position);
    }

    public interface OnMovableClickListener{
        void onMovableClick(int activityid,String activeurl);
    }

    /**
     * isFollow is true when the user's relation is 0 or 2, the same cases in which setFollowStatus
     * shows the follow label.
     */
    public interface OnUserCardboxFollowListener{
        void onFollowClick(int userId,boolean isFollow);
    }
    public interface OnJumpTopicPageClickListener{
        void onPageJump(YoungBean entity,int postion);
    }
    /**
     * Image URL lists for multi-picture cards keyed by topicId. A list is built the first time a
     * topic is bound and reused on every later bind of that topic.
     */
    private Map<Integer,ArrayList<String>> mutiPicMap = new HashMap<>();

    /**
     * topicId to a map with two keys, "priseCount" (like count) and "isZan" (1 once liked). Card
     * footers read it when binding and dianZan writes it, so a like survives view recycling.
     */
    public Map<Integer, HashMap<String, Integer>> zanStatus = new HashMap<>();
    /**
     * userId to relation code. Codes 1 and 3 count as followed, 0 and 2 as not followed, and 4
     * hides the follow button in the user strip.
     */
    public Map<Integer,Integer> relationStatus = new HashMap<>();
    /**
     * This list object is kept for the adapter's life and refilled in place by setYoungUsers; the
     * user strip reads it on each bind.
     */
    public List<YoungUser> youngUsers = new ArrayList<>();
    /**
     * Pushed into the shared small-video adapter each time the small-video row is bound, so
     * changes show on the next bind.
     */
    public List<YoungSmallVideoBean> smallVideList = new ArrayList<>();//小视频列表
    public List<YoungMovableBean> youngMovableBeans = new ArrayList<>();
    public List<YoungColumnBean> youngColumnBeans = new ArrayList<>();
    /**
     * Created at most once, on the first bind of a small-video row, and attached to the
     * RecyclerView of any small-video row that has no adapter yet.
     */
    private YoungSmallVideoAdapter smallVideoAdapter;//小视频入口
    /**
     * Farthest horizontal scroll offset, in pixels, reached in the column strip since the last
     * reset; it only grows.
     */
    private int columnScrollDistance = 0;
    /**
     * 0 means the count has not been worked out yet, -1 means reset, and a positive value is the
     * estimated number of columns shown.
     */
    private int columnShowCount = 0;

    /**
     * Liked and not-liked hand icons, loaded once and passed to every card footer and to the like
     * animation.
     */
    private Drawable selectedDrawable;
    private Drawable defaultDrawable;

    private int readColor;
    private int unreadColor;

    /**
     * Icons and colours are resolved once here instead of on every getView call.
     */
    public YoungInteltemListAdapter(Activity context) {
        super(context);
        selectedDrawable = context.getResources().getDrawable(R.drawable.icon_hand_press);
        defaultDrawable = context.getResources().getDrawable(R.drawable.icon_hand_p);
        readColor = mContext.getResources().getColor(R.color.color05);
        unreadColor = mContext.getResources().getColor(R.color.textcolor06);
    }

    /**
     * Replaces the contents without notifying the list; the user strip picks up the new users the
     * next time its row is bound.
     */
    public void setYoungUsers(List<YoungUser> youngUsers) {
        this.youngUsers.clear();
        this.youngUsers.addAll(youngUsers);
    }

    /**
     * The placeholder row is inserted only if the main list already has more than 4 rows, so
     * calling this before initData leaves no activity strip in the list.
     */
    public void setYoungMovable(List<YoungMovableBean> youngMovables){
        this.youngMovableBeans.clear();
        this.youngMovableBeans.addAll(youngMovables);
        addMovableModule();
    }

    /**
     * The placeholder row is inserted only if the main list already has more than 2 rows, so
     * calling this before initData leaves no column strip in the list.
     */
    public void setYoungColumn(List<YoungColumnBean> youngColumns){
        this.youngColumnBeans.clear();
        this.youngColumnBeans.addAll(youngColumns);
        addColumnModule();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change what the column strip
     * draws on its next bind.
     */
    public List<YoungColumnBean> getYoungColumnBeans(){
        return youngColumnBeans;
    }

    @Override
    public void initData(List<YoungBean> list) {
        // Entries are keyed by topicId and userId, and the first value seen wins. Rows loaded
        // later never overwrite a like state or relation that is already held. addAllData and
        // loadMoreData seed the same way.
        for (YoungBean entity : list) {
            int contentId = entity.getTopicId();
            if (!zanStatus.containsKey(contentId)) {
                HashMap<String, Integer> subMap = new HashMap<String, Integer>();
                subMap.put("priseCount", entity.getPrizeCount());
                subMap.put("isZan", entity.getIszan());
                zanStatus.put(contentId, subMap);
            }

            // Relations are keyed by author, so every card by the same author reads one shared
            // entry.
            if (!relationStatus.containsKey(entity.getUserId())) {
                relationStatus.put(entity.getUserId(), entity.getRelation());
            }
        }
        // The maps are seeded before the list is handed over, so they already hold every new row's
        // entry when rows start binding.
        super.setList(list);
    }

    /**
     * Prepends rows for a refresh. When mList is null the whole call is skipped, including seeding
     * of the like and relation maps.
     */
    public void addAllData(List<YoungBean> list) {
        if (mList != null) {
            for (YoungBean entity : list) {
                int contentId = entity.getTopicId();
                // Same first-wins seeding as initData.
                if (!zanStatus.containsKey(contentId)) {
                    HashMap<String, Integer> subMap = new HashMap<String, Integer>();
                    subMap.put("priseCount", entity.getPrizeCount());
                    subMap.put("isZan", entity.getIszan());
                    zanStatus.put(contentId, subMap);
                }

                if (!relationStatus.containsKey(entity.getUserId())) {
                    relationStatus.put(entity.getUserId(), entity.getRelation());
                }
            }
            // Inserting at 0 keeps the incoming order ahead of the existing rows. Placeholder rows
            // already in the list shift down with the old rows and are not moved back to index 3
            // or 5.
            mList.addAll(0, list);
            notifyDataSetChanged();
        }
    }

    /**
     * 在精选title下面，添加栏目入口布局
     */
    public void addColumnModule(){
        // Needs at least 3 rows so that index 3 is a valid insert point (with exactly 3 rows it
        // appends). Each call inserts a new placeholder; an earlier one is not looked for or
        // removed.
        if (mList != null && mList.size() > 2 && youngColumnBeans != null&& youngColumnBeans.size() > 0) {
            YoungBean columnYoungBean = new YoungBean();
            // The placeholder has no content of its own; itemType YOUNG_COLUMN routes it to the
            // column branch of getView, and topicId -1 keeps it apart from real topics.
            columnYoungBean.setType(2);
            columnYoungBean.setItemType(AHConstant.YOUNG_COLUMN);
            columnYoungBean.setTopicId(-1);
            mList.add(3, columnYoungBean);
            notifyDataSetChanged();
        }
    }


    /**
     * Needs at least 5 rows so that index 5 is valid. Example: with 10 rows and a column
     * placeholder already at index 3, this placeholder lands at index 5, after four original rows
     * and the column strip.
     */
    public void addMovableModule(){
        if (mList != null && mList.size() > 4 && youngMovableBeans != null&& youngMovableBeans.size() > 0) {
            YoungBean youngBean = new YoungBean();
            youngBean.setType(2);
            youngBean.setItemType(AHConstant.YOUNG_MOVABLE);
            youngBean.setTopicId(-1);
            mList.add(5, youngBean);
            notifyDataSetChanged();
        }
    }

    /**
     * Same first-wins seeding as initData, then the parent appends the rows.
     */
    @Override
    public void loadMoreData(List<YoungBean> list) {
        for (YoungBean entity : list) {
            int contendId = entity.getTopicId();
            if (!zanStatus.containsKey(contendId)) {
                HashMap<String, Integer> subMap = new HashMap<String, Integer>();
                subMap.put("priseCount", entity.getPrizeCount());
                subMap.put("isZan", entity.getIszan());
                zanStatus.put(contendId, subMap);
            }

            if (!relationStatus.containsKey(entity.getUserId())) {
                relationStatus.put(entity.getUserId(), entity.getRelation());
            }
        }
        super.loadMoreData(list);
    }

    /**
     * The bean's itemType is returned as is, so the same AHConstant values drive both view
     * recycling and the branch chosen in getView.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public YoungBean getItem(int position) {
        return mList.get(position);
    }

    /**
     * ListView requires every value returned by getItemViewType to lie between 0 and this count
     * minus 1, so the AHConstant item types must stay below 10.
     */
    @Override
    public int getViewTypeCount() {
        return 10;
    }

    /**
     * Holds the container that the recommended-user strip refills on every bind.
     */
    class UserCardHolder {
        LinearLayout userCardBoxContainer;
    }
    /**
     * Holds the column strip's container and its scroll view, the latter needed for the scroll
     * listener that estimates how many columns were seen.
     */
    class ColumnCardBoxHolder {
        LinearLayout columnCardBoxContainer;
        HorizontalScrollView columnHorizontalScrollView;
    }
    /**
     * Holds the container that the activity strip refills on every bind.
     */
    private static class MovableCardBoxHolder{
        LinearLayout movableCardBoxContainer;
    }

    /**
     * Holds the horizontal RecyclerView of the small-video entrance.
     */
    private static class SmallViewHolder {
        RecyclerView mRecyclerView;
    }

    /**
     * Runs in two passes keyed on getItemViewType: the first creates a view and tags it with its
     * holder, or takes the holder from the recycled view's tag; the second binds the row through
     * that holder. Only the holder variable for the row's type is set; the others stay null.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final YoungBean item = getItem(position);
        UserCardHolder userCardHolder = null;
        ColumnCardBoxHolder columnCardBoxHolder = null;
        MovableCardBoxHolder movableCardBoxHolder = null;
        YoungTextCardView.YoungTextCardViewHolder youngTextCardViewHolder = null;
        YoungBigPictureCardView.YoungBigPictureCardViewHolder youngBigPictureCardViewHolder = null;
        YoungMultiPictureCardView.YoungMultiPictureCardViewHolder youngMultiPictureCardViewHolder = null;
        YoungListVideoCardView.YoungListVideoCardViewHolder youngListVideoCardViewHolder = null;
        SmallViewHolder smallViewHolder = null;
        ImageCardView_V2.ImageCardViewHolder_V2 liveCardViewHolder = null;
        YoungADCardView.YoungADCardViewHolder youngADCardViewHolder = null;
        // Card types build their own view class and take its holder, while strip and live types
        // inflate a layout and look up their containers.
        if (convertView == null) {
            if (AHConstant.YOUNG_SMALLVIDEO_CARDBOX == getItemViewType(position)) {
                smallViewHolder = new SmallViewHolder();
                convertView = mContext.getLayoutInflater().inflate(R.layout.young_small_video_entrance, null);
                smallViewHolder.mRecyclerView = (RecyclerView) convertView.findViewById(R.id.jingxuan_small_video_container);
                convertView.setTag(smallViewHolder);
            } else if (AHConstant.YOUNG_USER_CARDBOX == getItemViewType(position)) {
                userCardHolder = new UserCardHolder();
                convertView = mContext.getLayoutInflater().inflate(R.layout.young_listitem_cardbox, null);
                userCardHolder.userCardBoxContainer = (LinearLayout) convertView.findViewById(R.id.young_usercardbox_container);
                convertView.setTag(userCardHolder);
            } else if (AHConstant.YOUNG_TEXT_ITEM == getItemViewType(position)) {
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
                convertView = mContext.getLayoutInflater().inflate(R.layout.club_young_intell_live_itemlayout, null);
                liveCardViewHolder = ((ImageCardView_V2) convertView.findViewById(
                        R.id.club_young_intell_live_container)).getViewHolder();
                convertView.setTag(liveCardViewHolder);
            } else if (AHConstant.YOUNG_AD == getItemViewType(position)) {
                YoungADCardView youngADCardView = new YoungADCardView(mContext);
                youngADCardViewHolder = youngADCardView.getViewHolder();
                convertView = youngADCardView;
                convertView.setTag(youngADCardViewHolder);
            } else if(AHConstant.YOUNG_COLUMN == getItemViewType(position)){
                columnCardBoxHolder = new ColumnCardBoxHolder();
                convertView = mContext.getLayoutInflater().inflate(R.layout.young_carbox_column, null);
                columnCardBoxHolder.columnCardBoxContainer = (LinearLayout) convertView.findViewById(R.id.young_columncardbox_container);
                columnCardBoxHolder.columnHorizontalScrollView = (HorizontalScrollView) convertView.findViewById(R.id.column_horizontal_scrollview);
                convertView.setTag(columnCardBoxHolder);
            } else if(AHConstant.YOUNG_MOVABLE == getItemViewType(position)){
                movableCardBoxHolder = new MovableCardBoxHolder();
                convertView = mContext.getLayoutInflater().inflate(R.layout.young_carbox_movable, null);
                movableCardBoxHolder.movableCardBoxContainer = (LinearLayout) convertView.findViewById(R.id.young_movablecardbox_container);

                convertView.setTag(movableCardBoxHolder);
            }

        } else {
            // The casts depend on ListView only handing back a view that was created for the same
            // view type.
            if (AHConstant.YOUNG_SMALLVIDEO_CARDBOX == getItemViewType(position)) {
                // For small-video rows the tag is checked before the cast; if it is some other
                // holder, smallViewHolder stays null.
                if (convertView.getTag() instanceof SmallViewHolder) {
                    smallViewHolder = (SmallViewHolder) convertView.getTag();
                }
            } else if (AHConstant.YOUNG_USER_CARDBOX == getItemViewType(position)) {
                userCardHolder = (UserCardHolder) convertView.getTag();
            } else if (AHConstant.YOUNG_TEXT_ITEM == getItemViewType(position)) {
                youngTextCardViewHolder = (YoungTextCardView.YoungTextCardViewHolder) convertView.getTag();
            } else if (AHConstant.YOUNG_BIG_IMG_ITEM == getItemViewType(position)) {
                youngBigPictureCardViewHolder = (YoungBigPictureCardView.YoungBigPictureCardViewHolder) convertView.getTag();
            } else if (AHConstant.YOUNG_MUTI_IMG_ITEM == getItemViewType(position)) {
                youngMultiPictureCardViewHolder = (YoungMultiPictureCardView.YoungMultiPictureCardViewHolder) convertView.getTag();
            } else if (getItemViewType(position) == AHConstant.YOUNG_VIDEO_ITEM) {
                youngListVideoCardViewHolder = (YoungListVideoCardView.YoungListVideoCardViewHolder) convertView.getTag();
            } else if (AHConstant.YOUNG_LIVE_ITEM == getItemViewType(position)) {
                liveCardViewHolder = (ImageCardView_V2.ImageCardViewHolder_V2) convertView.getTag();
            } else if (AHConstant.YOUNG_AD == getItemViewType(position)) {
                youngADCardViewHolder = (YoungADCardView.YoungADCardViewHolder) convertView.getTag();
            } else if(AHConstant.YOUNG_COLUMN == getItemViewType(position)){
                columnCardBoxHolder = (ColumnCardBoxHolder) convertView.getTag();
            } else if(AHConstant.YOUNG_MOVABLE == getItemViewType(position)){
                movableCardBoxHolder = (MovableCardBoxHolder) convertView.getTag();
            }
        }
        //小视频
        if (AHConstant.YOUNG_SMALLVIDEO_CARDBOX == getItemViewType(position)) {
            // The one small-video adapter and a layout manager are attached to each small-video
            // row's RecyclerView on its first bind. Later binds only push smallVideList into that
            // same adapter and replace its click listener.
            if (smallViewHolder.mRecyclerView.getAdapter() == null) {
                LinearLayoutManager ms = new LinearLayoutManager(mContext);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                smallViewHolder.mRecyclerView.setLayoutManager(ms);
                if (smallVideoAdapter == null) {
                    smallVideoAdapter = new YoungSmallVideoAdapter(mContext);
                }
                smallViewHolder.mRecyclerView.setAdapter(smallVideoAdapter);
            }
            // Data and click listener are set on every bind, even when the adapter was attached
            // earlier, so the strip shows the current smallVideList.
            smallVideoAdapter.setData(smallVideList);
            smallVideoAdapter.setOnItemClickListener(new YoungSmallVideoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, YoungSmallVideoBean entity) {
                    // Negative positions are ignored; the analytics call gets a 1-based position,
                    // so the first video is reported as "1".
                    if (position >= 0) {
                        PvAnalyticsUtil.ClickYoungListSmallVideoItemPv(entity.getVideoid(), position + 1 + "");
                        PluginUtil.invokeSmallList(mContext, entity.getId() + "");
                    }
                }
            });
            //用户头像栏
        } else if (AHConstant.YOUNG_USER_CARDBOX == getItemViewType(position)) {
            // The strip is emptied and rebuilt from youngUsers on every bind, so a recycled row
            // never keeps user cards from earlier data.
            if (userCardHolder.userCardBoxContainer != null) {
                userCardHolder.userCardBoxContainer.removeAllViews();
                for (int x = 0; x < youngUsers.size(); x++) {
                    final YoungUser youngUser = youngUsers.get(x);
                            View itemView = mContext.getLayoutInflater().inflate(R.layout.usercardbox_item, null);
                    // Each user card is a fixed 160dp wide; every card except the first gets a 5dp
                    // left margin as the gap between cards.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(mContext, 160), LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (x != 0) {
                        params.setMargins(ScreenUtils.dpToPxInt(mContext, 5), 0, 0, 0);
                    }
                    itemView.setLayoutParams(params);
                    userCardHolder.userCardBoxContainer.addView(itemView);
                            final AHPictureView userImg = (AHPictureView) itemView.findViewById(R.id.young_user_headimg);
                    final TextView userName = (TextView) itemView.findViewById(R.id.user_name_tv);
                    final Button followBtn = (Button) itemView.findViewById(R.id.follow_btn);
                    YoungImageViewUtil.setImageUrlHead(mContext,userImg,youngUser.getUserImg());
                    userName.setText(youngUser.getUserName());
                    // Tapping the name replays a tap on the avatar, so both reach the same
                    // user-info callback.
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
                                mUserInfoClickInfoListener.onUserInfoClick(youngUser.getUserId() + "", youngUser.getUserName(), "-1");
                            }
                        }
                    });
                    followBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onUserCardboxFollowListener != null){
                                // The flag is worked out from the relation held by the YoungUser
                                // object, not from relationStatus: 0 and 2 give true, any other
                                // code false.
                                boolean isFollow = false;
                                if(youngUser.getRelation() == 0 || youngUser.getRelation() == 2){
                                    isFollow = true;
                                }
                                onUserCardboxFollowListener.onFollowClick(youngUser.getUserId(),isFollow);
                            }
                        }
                    });
                    // Runs on a freshly inflated button, so relation codes that setFollowStatus
                    // does not handle leave the button as the layout defines it.
                    setFollowStatus(youngUser,followBtn);

                }
            }

            //文字卡片
        } else if (AHConstant.YOUNG_TEXT_ITEM == getItemViewType(position)) {
            // resetView comes first so a recycled card starts from a blank state before the new
            // bean's data is applied.
            youngTextCardViewHolder.resetView();
            youngTextCardViewHolder.setHeaderData(mContext,item);//主播信息
            // Footers take the shared zanStatus map instead of the bean's own counts, so a like
            // made in this session shows after the view is recycled.
            youngTextCardViewHolder.setFooterData(item,zanStatus, defaultDrawable,selectedDrawable); //底部数据
            // The follow state comes from relationStatus by author id, so a change stored there
            // reaches every card by that author at its next bind.
            youngTextCardViewHolder.setFollowStatus(relationStatus.get(item.getUserId()));
            youngTextCardViewHolder.setTitle(item.getTitle(),item.getTagType());
            youngTextCardViewHolder.setContent(item.getBrief());
            doTextCardboxClickAction(youngTextCardViewHolder,item,position);
            //大图卡片
        } else if (AHConstant.YOUNG_BIG_IMG_ITEM == getItemViewType(position)) {
            youngBigPictureCardViewHolder.resetView();
            youngBigPictureCardViewHolder.setHeaderData(mContext,item);//主播信息
            youngBigPictureCardViewHolder.setFooterData(item,zanStatus, defaultDrawable,selectedDrawable); //底部数据
            youngBigPictureCardViewHolder.setFollowStatus(relationStatus.get(item.getUserId()));
            youngBigPictureCardViewHolder.setTitle(item.getTitle(),item.getTagType());
            youngBigPictureCardViewHolder.setContent(item.getBrief());
            youngBigPictureCardViewHolder.setBigPicture(item);
            doBigImgCardboxClickAction(youngBigPictureCardViewHolder,item,position);

        } else if (AHConstant.YOUNG_MUTI_IMG_ITEM == getItemViewType(position)) {
            youngMultiPictureCardViewHolder.resetView();
            youngMultiPictureCardViewHolder.setHeaderData(mContext,item);//主播信息
            youngMultiPictureCardViewHolder.setFooterData(item,zanStatus, defaultDrawable,selectedDrawable); //底部数据
            youngMultiPictureCardViewHolder.setFollowStatus(relationStatus.get(item.getUserId()));
            youngMultiPictureCardViewHolder.setTitle(item.getTitle(),item.getTagType());
            youngMultiPictureCardViewHolder.setContent(item.getBrief());
            // The image list is built once per topicId and cached, so later binds of the same
            // topic reuse the stored list.
            if(mutiPicMap.get(item.getTopicId()) == null){
                mutiPicMap.put(item.getTopicId(),youngMultiPictureCardViewHolder.getImgList(item));
            }

            // A tapped image opens the picture browser with the whole URL list, the tapped index
            // and the topic's id and title, and only then notifies the multi-picture item
            // listener.
            youngMultiPictureCardViewHolder.setItemImageClick(mutiPicMap.get(item.getTopicId()),new NineGridlayout_V2.OnItemClickListener() {
                @Override
                public void onItemClick(int pos,ArrayList<String> imgUrls) {
                    Intent intent = new Intent(mContext, PictureBrowserActivity.class);
                    intent.putStringArrayListExtra("IMAGE_LIST",imgUrls);
                    intent.putExtra("POSITION", pos);
                    intent.putExtra("topic_id",item.getTopicId());
                    intent.putExtra("title",item.getTitle());
                    mContext.startActivity(intent);

                    if (mItemClick4MultiPicture != null) {
                        mItemClick4MultiPicture.onItemClick(pos, item);
                    }

                }
            });
            doMultiImgCardboxClickAction(youngMultiPictureCardViewHolder,item,position);
        } else if (getItemViewType(position) == AHConstant.YOUNG_VIDEO_ITEM) {
            youngListVideoCardViewHolder.resetView();
            youngListVideoCardViewHolder.setHeaderData(mContext,item);//主播信息
            youngListVideoCardViewHolder.setFooterData(item,zanStatus, defaultDrawable,selectedDrawable); //底部数据
            youngListVideoCardViewHolder.setFollowStatus(relationStatus.get(item.getUserId()));
            youngListVideoCardViewHolder.setTitle(item.getTitle(),item.getTagType());
            youngListVideoCardViewHolder.setContent(item.getBrief());
            youngListVideoCardViewHolder.setVideoData(item);
            // The list position is handed to the video card along with the video data on each
            // bind.
            youngListVideoCardViewHolder.setListPosition(position);
            doVideoCardboxClickAction(youngListVideoCardViewHolder,item,position);

        } else if (AHConstant.YOUNG_LIVE_ITEM == getItemViewType(position)) {   //直播
            // The same bean as item; a null bean leaves the recycled live card as it was.
            YoungBean youngBean = mList.get(position);
            if (youngBean != null) {
                setLiveItem(youngBean, liveCardViewHolder);
            }
        } else if (AHConstant.YOUNG_AD == getItemViewType(position)) {
            // youngBean and item are the same bean, so the click handler below may read either.
            final YoungBean youngBean = mList.get(position);
            if (youngBean != null) {
                //广告
                youngADCardViewHolder.resetView();
                youngADCardViewHolder.setAdTitle(youngBean.getTitle());
                youngADCardViewHolder.setAdDesc(youngBean.getBrief());
                // A fixed source label is shown on every ad card.
                youngADCardViewHolder.setAdSrc("AHTM");
                youngADCardViewHolder.setAdImage(youngBean.getJingimgs());

            }
            youngADCardViewHolder.getAdContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PvAnalyticsUtil.createYoungADClickPv();
                    String dnldUrl = item.getAdvertdlurl4andriod();
                    // With no download URL the fixed ad pages are launched with the ad's title and
                    // brief. A URL with the prefix tested below goes to the ad launcher directly,
                    // and any other URL opens in the in-app web view titled with the ad title.
                    if (TextUtils.isEmpty(dnldUrl)) {
                        PluginUtil.launchAdDown(mContext, 1, UrlConstant.YOUNG_AD_CLICK_PAEG, UrlConstant.YOUNG_AD_DOWNLOAD_PAEG,
                                "com.calbedor.heycar", youngBean.getTitle(), youngBean.getBrief());
                    } else {
                        if (dnldUrl.startsWith("autohome")) {
                            PluginUtil.launchAdDown(mContext, dnldUrl);
                        } else {
                            WebViewActivity.toWeb(mContext,dnldUrl,item.getTitle());
                        }
                    }

                }
            });
        } else if(AHConstant.YOUNG_COLUMN == getItemViewType(position)){
            // The column strip is rebuilt from youngColumnBeans on every bind, which also picks up
            // lists changed through setYoungColumn or getYoungColumnBeans.
            if(columnCardBoxHolder.columnCardBoxContainer != null){
                columnCardBoxHolder.columnCardBoxContainer.removeAllViews();
                final int size = youngColumnBeans.size();
                final float coverPicScale = ScaleUtils.getViewScale(mContext, 140, 105);
                // The screen width minus 26dp is split so that 2.5 cards fit across. Example: a
                // 1080px screen with 26dp equal to 78px gives (1080 - 78) / 2.5 = 400.8, truncated
                // to 400px per card; the cover height is that width divided by the 140-by-105
                // scale.
                final int itemViewWidth = (int)((ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dpToPxInt(mContext, 26)) / 2.5);
                final int itemViewHeight = (int) (itemViewWidth / coverPicScale);
                for(int x = 0;x < size ; x++){
                	View itemView = mContext.getLayoutInflater().inflate(R.layout.young_carbox_column_item_layout, null);
                	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The first card gets a 20dp left inset, the last a 3dp gap and a 20dp right
                    // inset, and the rest a 3dp gap. With a single column only the first-card
                    // branch runs, so that card gets no right inset.
                    if (x == 0) {
                        params.setMargins(ScreenUtils.dpToPxInt(mContext, 20), 0, 0, 0);
                    } else if(x == size - 1){
                        params.setMargins(ScreenUtils.dpToPxInt(mContext, 3), 0, ScreenUtils.dpToPxInt(mContext, 20), 0);
                    } else{
                        params.setMargins(ScreenUtils.dpToPxInt(mContext, 3), 0, 0, 0);
                    }
                    itemView.setLayoutParams(params);
                    final YoungColumnBean bean = youngColumnBeans.get(x);
                    // Copied into a final local so each card's listener reports its own index,
                    // shifted by one to give a 1-based position.
                    final int clickPosition = x;
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bean != null && onColumnClickListener != null){
                                onColumnClickListener.onColumnClick(bean.getColumnId(),clickPosition+1);
                            }
                        }
                    });
                    columnCardBoxHolder.columnCardBoxContainer.addView(itemView);
                    final AHPictureView columnCoverAHPictureView = (AHPictureView) itemView.findViewById(R.id.young_columncardbox_cover_iv);
                    final TextView columnTitleTv = (TextView) itemView.findViewById(R.id.young_columncardbox_title_tv);
                    final TextView columnSummaryTv = (TextView) itemView.findViewById(R.id.young_columncardbox_summary_tv);
                    // The default image is set as the background, so it shows until the cover
                    // picture loads over it.
                    columnCoverAHPictureView.setBackground(mContext.getResources().getDrawable(R.drawable.default_big));
                    LinearLayout.LayoutParams picLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemViewHeight);
                    columnCoverAHPictureView.setLayoutParams(picLayoutParams);
                    columnCoverAHPictureView.setAspectRatio(coverPicScale);
                    // Covers are center-cropped with 4dp rounded corners.
                    columnCoverAHPictureView.setDisplayOptions(getAHDisplayOptions(4));
                    columnCoverAHPictureView.setPictureUrl(youngColumnBeans.get(x).getColumnImage(),itemViewWidth,itemViewHeight);
                    columnTitleTv.setText(youngColumnBeans.get(x).getColumnTitle());
                    columnSummaryTv.setText(youngColumnBeans.get(x).getColumnIntroduction());
                }

                // View.setOnScrollChangeListener exists only from API 23; on older devices no
                // listener is set and the count stays at the value getColumnShowCount worked out.
                if (Build.VERSION.SDK_INT >= 23) {
                    // 按最远滚动距离估算已展示的栏目数
                    columnCardBoxHolder.columnHorizontalScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // Only a larger offset is kept, so scrolling back does not lower the
                            // count.
                            if(columnScrollDistance <= scrollX){
                                columnScrollDistance = scrollX;
                            }
                            // The division is between ints, so it truncates before 3.0 is added.
                            // Example: with 400px cards, a farthest scroll of 850px gives 850 /
                            // 400 = 2, plus 3, so 5 columns are counted as shown.
                            double count = columnScrollDistance / itemViewWidth + 3.0;
                            columnShowCount = (int)count;
                        }
                    });
                }
            }
        } else if(AHConstant.YOUNG_MOVABLE == getItemViewType(position)){
            // Built the same way as the column strip, but the cards have no text and a 140-by-79
            // cover scale.
            if(movableCardBoxHolder.movableCardBoxContainer != null) {
                movableCardBoxHolder.movableCardBoxContainer.removeAllViews();
                final int size = youngMovableBeans.size();
                final float coverPicScale = ScaleUtils.getViewScale(mContext, 140, 79);
                final int itemViewWidth = (int) ((ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dpToPxInt(mContext, 26)) / 2.5);
                final int itemViewHeight = (int) (itemViewWidth / coverPicScale);
                for (int x = 0; x < size; x++) {
                    View itemView = mContext.getLayoutInflater().inflate(R.layout.young_carbox_movable_item_layout, null);
                    // Unlike column cards, the whole card is fixed to the cover height instead of
                    // wrapping its content.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemViewWidth, itemViewHeight);
                    if (x == 0) {
                        params.setMargins(ScreenUtils.dpToPxInt(mContext, 20), 0, 0, 0);
                    } else if (x == size - 1) {
                        params.setMargins(ScreenUtils.dpToPxInt(mContext, 3), 0, ScreenUtils.dpToPxInt(mContext, 20), 0);
                    } else {
                        params.setMargins(ScreenUtils.dpToPxInt(mContext, 3), 0, 0, 0);
                    }
                    final YoungMovableBean bean = youngMovableBeans.get(x);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean != null && onMovableClickListener != null) {
                                onMovableClickListener.onMovableClick(bean.getActivityid(), bean.getActiveurl());
                            }
                        }
                    });
                    itemView.setLayoutParams(params);
                    movableCardBoxHolder.movableCardBoxContainer.addView(itemView);
                    final AHPictureView movableCoverAHPictureView = (AHPictureView) itemView.findViewById(R.id.young_movablecardbox_cover_iv);
                    movableCoverAHPictureView.setBackground(mContext.getResources().getDrawable(R.drawable.default_big));
                    LinearLayout.LayoutParams picLayoutParams = new LinearLayout.LayoutParams(itemViewWidth, itemViewHeight);
                    movableCoverAHPictureView.setLayoutParams(picLayoutParams);
                    movableCoverAHPictureView.setAspectRatio(coverPicScale);
                    movableCoverAHPictureView.setDisplayOptions(getAHDisplayOptions(4));
                    movableCoverAHPictureView.setPictureUrl(bean.getImgurl(), itemViewWidth, itemViewHeight);
                }

            }
        }
        // Set on every row, whatever its type, after binding.
        convertView.setBackgroundResource(R.drawable.list_item_seletor);
        return convertView;
    }

    /**
     * 创建Display
     */
    private AHDisplayOptions getAHDisplayOptions(int roundRadius){
        AHDisplayOptions options = AHDisplayOptions.newInstance(mContext.getResources(), ImageView.ScaleType.CENTER_CROP);
        AHRoundingParams roundP = AHRoundingParams.fromCornersRadius(ScreenUtils.dpToPx(mContext,roundRadius));
        options.setRoundingParams(roundP);
        return options;
    }

    /**
     * Binds a live card: resetAllViewState clears the recycled card, then the picture, title,
     * status tag, time, viewer count and anchor name are set according to the live status code.
     */
    private void setLiveItem(final YoungBean item, ImageCardView_V2.ImageCardViewHolder_V2 imageCardViewHolder) {
        imageCardViewHolder.resetAllViewState();
        imageCardViewHolder.setStyle(0);
        imageCardViewHolder.getCenterMarkIcon().setImageResource(R.drawable.icon_video_live_selector);
        // The picture spans the screen width minus 40dp, and its height follows the holder's
        // ratio.
        int mViewWidth = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dpToPxInt(mContext, 40);
        int mViewHeight = (int) (mViewWidth * imageCardViewHolder.ratio);
        YoungImageViewUtil.setImageUrl(mContext, imageCardViewHolder.getImage(), item.getBigPic(), mViewWidth, mViewHeight);
        // Titles are limited by StringUtil.getLimitString with 30, and a missing title shows as
        // empty.
        imageCardViewHolder.getTitle().setText(TextUtils.isEmpty(item.getTitle()) ? "" : StringUtil.getLimitString(item.getTitle(), 30));
        imageCardViewHolder.getTitle().setTextColor(unreadColor);
        // Replay shows the replay time and the viewer count; a preview shows the formatted start
        // time; any other status hides the time and shows the viewer count with tag style 6.
        if (AHConstant.LIVE_STATUS_REPLAY == item.getLiveStatusCode()) {
            imageCardViewHolder.getTag1().setColorStyle(5);
            imageCardViewHolder.getMore().setText(TextUtils.isEmpty(item.getReplayShowTime()) ? "" : item.getReplayShowTime());
            imageCardViewHolder.getSource().setText(TextUtils.isEmpty(item.getLiveLookCount()) ? "" : item.getLiveLookCount().concat("位观众"));
        } else if (AHConstant.LIVE_STATUS_PREPARE == item.getLiveStatusCode()) {
            imageCardViewHolder.getTag1().setColorStyle(5);
            imageCardViewHolder.getMore().setText(TextUtils.isEmpty(item.getLiveStartTime()) ? "" : StringUtil.getTime(item.getLiveStartTime()));
        } else {
            imageCardViewHolder.getMore().setVisibility(View.GONE);
            imageCardViewHolder.getTag1().setColorStyle(6);
            imageCardViewHolder.getSource().setText(TextUtils.isEmpty(item.getLiveLookCount()) ? "" : item.getLiveLookCount().concat("位观众"));
        }
        imageCardViewHolder.getTag1().setText(getLiveStatus(item.getLiveStatusCode()));
        // Playing and other non-replay statuses each set their own tag background; replay sets
        // none and keeps what resetAllViewState left.
        if (AHConstant.LIVE_STATUS_PLAYING == item.getLiveStatusCode()) {
            imageCardViewHolder.getTag1().setBackground(mContext.getResources().getDrawable(R.drawable.topic_list_liveing_label_bg));
            imageCardViewHolder.getCommentCount().setText(TextUtils.isEmpty(item.getLiveanchorname()) ? "" : "主播:".concat(StringUtil.getLimitString(item.getLiveanchorname(), 10)));
        } else if (item.getLiveStatusCode() == AHConstant.LIVE_STATUS_REPLAY) {
            // For replays two spaces are placed before the anchor name before the limit is
            // applied, so they count toward the limit of 10.
            imageCardViewHolder.getCommentCount().setText(TextUtils.isEmpty(item.getLiveanchorname()) ? "" : "主播:".concat(StringUtil.getLimitString("  " + item.getLiveanchorname(), 10)));
        } else {
            imageCardViewHolder.getTag1().setBackground(mContext.getResources().getDrawable(R.drawable.topic_list_label_bg));
            imageCardViewHolder.getCommentCount().setText(TextUtils.isEmpty(item.getLiveanchorname()) ? "" : "主播:".concat(StringUtil.getLimitString(item.getLiveanchorname(), 10)));
        }
        // The duration view is hidden on live cards, and the three info texts are set to 12sp, the
        // unit TextView.setTextSize(float) uses.
        imageCardViewHolder.getDurationView().setVisibility(View.GONE);
        imageCardViewHolder.getSource().setTextSize(12);
        imageCardViewHolder.getMore().setTextSize(12);
        imageCardViewHolder.getCommentCount().setTextSize(12);
    }

    /**
     * Maps a live status code to its label: preview, live, replay or paused; any other code gives
     * an empty string.
     */
    private String getLiveStatus(int liveStatusCode) {
        String liveStatus = "";
        switch (liveStatusCode) {
            case AHConstant.LIVE_STATUS_PREPARE:
                liveStatus = "预告";
                break;
            case AHConstant.LIVE_STATUS_PLAYING:
                liveStatus = "直播中";
                break;
            case AHConstant.LIVE_STATUS_REPLAY:
                liveStatus = "重播";
                break;
            case AHConstant.LIVE_STATUS_PAUSE:
                liveStatus = "暂停";
                break;
            default:
                break;
        }
        return liveStatus;
    }


    /**
     * Codes 0 and 2 show the "follow" label, codes 1 and 3 the "followed" label with the other
     * colour and background, and code 4 hides the button. Any other code leaves the button
     * unchanged.
     */
    protected void setFollowStatus(YoungUser youngBean,Button followBtn){
        switch (youngBean.getRelation()) {
            case  0:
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
        }
    }


    /**
     * A logged-out user is sent to login and a flag in YoungStringConstant is set. When logged in,
     * the like is applied only if zanStatus already holds an entry for the topic; otherwise the
     * tap does nothing.
     */
    private void dianZan(final TextView dianZan, final ImageView zanImg, final int contentId, final int zanCount) {
        if (!UserHelper.isLogin()) {
            YoungStringConstant.mIsClickPerference = true;
            PluginUtil.launchLogin(mContext);
        } else {
            if (zanStatus != null && zanStatus.get(contentId) != null) {
                HashMap<String, Integer> subMap = zanStatus.get(contentId);
                // The new count is built from the zanCount argument, which callers take from the
                // bean. Example: a bean with 9 likes stores 10 and isZan 1, and the text later
                // shows changToTenThousand(10).
                subMap.put("priseCount", zanCount + 1);
                subMap.put("isZan", 1);
                zanStatus.put(contentId, subMap);
                // Both the icon and the count text are disabled, so no further tap on this card
                // reaches dianZan while these views stay disabled.
                dianZan.setEnabled(false);
                zanImg.setEnabled(false);

                // The icon grows to 1.3 times its size and back over 500ms, with both axes
                // animated together.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(zanImg, "scaleX", 1.0f, 1.3f, 1.0f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(zanImg, "scaleY", 1.0f, 1.3f, 1.0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                animatorSet.setDuration(500);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The icon and count change only when the animation ends, so the visible
                        // update trails the stored one by the animation's length.
                        zanImg.setImageDrawable(selectedDrawable);
                        dianZan.setText(StringUtil.changToTenThousand(zanCount+1));
                    }
                });
                animatorSet.start();

                // The listener is told after the local state has changed, so the map already shows
                // the like when the host reacts.
                if (mZanClickListener != null) {
                    mZanClickListener.onZanClick(UserHelper.getUser().getUserId() + "", contentId);
                }

            }
        }

    }

    /**
     * Wires every tappable area of a multi-picture card. Each listener captures the bean and
     * position from this bind, and the next bind of the recycled view replaces them.
     */
    private void doMultiImgCardboxClickAction(final YoungMultiPictureCardView.YoungMultiPictureCardViewHolder youngMultiPictureCardViewHolder, final YoungBean item, final int position){
        youngMultiPictureCardViewHolder.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onJumpTopicPageClickListener != null){
                    onJumpTopicPageClickListener.onPageJump(item,position);
                }
            }
        });
        youngMultiPictureCardViewHolder.getContentTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onJumpTopicPageClickListener != null){
                    onJumpTopicPageClickListener.onPageJump(item,position);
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
                    // The relation is read from the shared map at tap time, not at bind time, so a
                    // change stored after binding is used.
                    int relation = relationStatus.get(item.getUserId());
                    boolean isFollow = (relation == 1 || relation == 3) ? true : false;
                    mMoreClickInfoListener.onMoreClick(isFollow, item.getUserId(), v);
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
        // The icon and the count text both run the same like action.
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
    /**
     * Wires a video card the same way as a multi-picture card: title and content open the topic,
     * the header opens the user, and the follow view, comments, share and like areas go to their
     * listeners or to dianZan.
     */
    private void doVideoCardboxClickAction(final YoungListVideoCardView.YoungListVideoCardViewHolder youngListVideoCardViewHolder, final YoungBean item, final int position){
        youngListVideoCardViewHolder.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onJumpTopicPageClickListener != null){
                    onJumpTopicPageClickListener.onPageJump(item,position);
                }
            }
        });
        youngListVideoCardViewHolder.getContentTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onJumpTopicPageClickListener != null){
                    onJumpTopicPageClickListener.onPageJump(item,position);
                }
            }
        });
        youngListVideoCardViewHolder.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfoClickInfoListener != null) {
                    mUserInfoClickInfoListener.onUserInfoClick(item.getUserId() + "", item.getUserName(), "0");
                }
            }
        });
        youngListVideoCardViewHolder.getFollowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMoreClickInfoListener != null) {
                    int relation = relationStatus.get(item.getUserId());
                    boolean isFollow = (relation == 1 || relation == 3) ? true : false;
                    mMoreClickInfoListener.onMoreClick(isFollow, item.getUserId(), v);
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
    /**
     * Wires a big-picture card; besides title and content, the big picture itself opens the topic
     * page.
     */
    private void doBigImgCardboxClickAction(final YoungBigPictureCardView.YoungBigPictureCardViewHolder youngBigPictureCardViewHolder,final YoungBean item,final int position){
        youngBigPictureCardViewHolder.getPicture().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onJumpTopicPageClickListener != null){
                    onJumpTopicPageClickListener.onPageJump(item,position);
                }
            }
        });
        youngBigPictureCardViewHolder.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onJumpTopicPageClickListener != null){
                    onJumpTopicPageClickListener.onPageJump(item,position);
                }
            }
        });
        youngBigPictureCardViewHolder.getContentTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onJumpTopicPageClickListener != null){
                    onJumpTopicPageClickListener.onPageJump(item,position);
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
                    int relation = relationStatus.get(item.getUserId());
                    boolean isFollow = (relation == 1 || relation == 3) ? true : false;
                    mMoreClickInfoListener.onMoreClick(isFollow, item.getUserId(), v);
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
    /**
     * Wires a text card with the same areas as the other cards, read through the text holder's own
     * getters.
     */
    private void doTextCardboxClickAction(final YoungTextCardView.YoungTextCardViewHolder youngTextCardViewHolder,final YoungBean item,final int position){
        youngTextCardViewHolder.getTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onJumpTopicPageClickListener != null){
                    onJumpTopicPageClickListener.onPageJump(item,position);
                }
            }
        });
        youngTextCardViewHolder.getContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onJumpTopicPageClickListener != null){
                    onJumpTopicPageClickListener.onPageJump(item,position);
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
                    int relation = relationStatus.get(item.getUserId());
                    boolean isFollow = (relation == 1 || relation == 3) ? true : false;
                    mMoreClickInfoListener.onMoreClick(isFollow, item.getUserId(), v);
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
        // Same holder as the parameter, kept in a second final variable that the like listeners
        // use.
        final YoungTextCardView.YoungTextCardViewHolder finalYoungTextCardViewHolder = youngTextCardViewHolder;
        youngTextCardViewHolder.getPriseImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dianZan(finalYoungTextCardViewHolder.getPriseTextView(), finalYoungTextCardViewHolder.getPriseImageView(), item.getTopicId(), item.getPrizeCount());
            }
        });
        youngTextCardViewHolder.getPriseTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dianZan(finalYoungTextCardViewHolder.getPriseTextView(), finalYoungTextCardViewHolder.getPriseImageView(), item.getTopicId(), item.getPrizeCount());
            }
        });
    }

}
