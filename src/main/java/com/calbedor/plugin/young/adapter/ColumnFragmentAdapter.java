/*
 * Feeds a RecyclerView with column list beans plus a load-more footer, building on
 * BaseHeaderFooterAdapter, which splits binding into item and footer callbacks. Callers fill mData
 * through setData or addData, and onBindItemViewHolder hands each bean and its position to a
 * ColumnFragmentHolder. The holder sizes the card, shows the picture and counts, and wires taps to
 * the shared OnItemClickListener. The footer reads its state from getFooter on every bind and
 * forwards retry taps to the callback given to setFooterReloadMore. Each item whose view is
 * attached to the window is also appended to reportData.
 */
package com.calbedor.plugin.young.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.advertsdk.common.util.ScreenUtils;
import com.calbedor.commonlib.view.imageview.AHDisplayOptions;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.AHRoundingParams;
import com.calbedor.commonlib.view.imageview.ImageInfo;
import com.calbedor.commonlib.view.imageview.LoadCallback;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.adapter.viewholder.FooterViewHolder;
import com.calbedor.plugin.young.entity.bean.ColumnFragmentBean;
import com.calbedor.plugin.young.utils.ScaleUtils;
import com.calbedor.plugin.young.utils.StringUtil;
import com.calbedor.plugin.young.view.LoadMoreRecyclerFooterView;
import com.calbedor.plugin.young.view.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ColumnFragmentAdapter extends BaseHeaderFooterAdapter<RecyclerView.ViewHolder, Void, LoadMoreRecyclerView.LoadMoreStatus> {
    /**
     * The adapter's own list of rows. setData and addData copy entries into it, so the caller's
     * list object is not kept, while getAllData hands out this list itself.
     */
    private List<ColumnFragmentBean.ResultBean.ListBean> mData = new ArrayList<>();
    /**
     * Grows by one entry each time a row view is attached, including repeats when a row scrolls
     * back into view. Nothing in this class clears it.
     */
    public List<ColumnFragmentBean.ResultBean.ListBean> reportData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Either FRAGMENT_HOT_TYPE or FRAGMENT_LATEST_TYPE, passed to every holder; only the latest
     * type shows the badge on the first row.
     */
    private int type;
    private int mColumn;

    //common type
    public static final int FRAGMENT_HOT_TYPE = 0;
    //latest type
    public static final int FRAGMENT_LATEST_TYPE = 1;

    public ColumnFragmentAdapter(Context context,int type,int column) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.type = type;
        mColumn = column;
    }

    /**
     * The list is cleared before the null check, so null empties it, but a change is notified only
     * for a non-null list.
     */
    public void setData(List<ColumnFragmentBean.ResultBean.ListBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * preSize is read before appending so the inserted range starts at the old end: 10 rows plus 5
     * new ones gives notifyItemRangeInserted(10, 5). Null adds nothing and notifies nothing.
     */
    public void addData(List<ColumnFragmentBean.ResultBean.ListBean> data) {
        int preSize = mData.size();
        if (data != null) {
            mData.addAll(data);
            notifyItemRangeInserted(preSize, data.size());
        }
    }

    public List<ColumnFragmentBean.ResultBean.ListBean> getAllData(){
        return mData;
    }

    /**
     * Remove data.
     */
    public void removeData(int position) {
        if (mData != null) {
            mData.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null for any position at or beyond the item count instead of throwing.
     */
    public ColumnFragmentBean.ResultBean.ListBean getItem(int position) {
        return position < getAdapterItemCount() ? mData.get(position) : null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.column_young_recycler_item, parent, false);
        ColumnFragmentHolder viewHolder = new ColumnFragmentHolder(view, mContext, type);
        return viewHolder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColumnFragmentBean.ResultBean.ListBean columnFragmentBean = mData.get(position);
        if (holder instanceof ColumnFragmentHolder) {
            ((ColumnFragmentHolder) holder).setData(columnFragmentBean, position);
            ((ColumnFragmentHolder) holder).setListener(listener, position, columnFragmentBean);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        LoadMoreRecyclerFooterView footerView = new LoadMoreRecyclerFooterView(mContext);
        footerView.setLoadingInfoText("正在加载");
        footerView.setNoMoreInfoText("没有更多数据");
        footerView.setLoadErrorInfoText("加载错误");
        footerView.setClickLoadMoreInfoText("点击加载更多");
        return new FooterViewHolder(footerView);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            LoadMoreRecyclerView.LoadMoreStatus loadMoreStatus = getFooter();
            footerViewHolder.setFooterStatus(loadMoreStatus);
            footerViewHolder.setOnErrorLoadMore(onErrorLoadMore);
        }
    }

    /**
     * Handed to the footer holder on each footer bind; it stays null until setFooterReloadMore is
     * called.
     */
    private LoadMoreRecyclerFooterView.OnErrorLoadMore onErrorLoadMore;

    public void setFooterReloadMore(LoadMoreRecyclerFooterView.OnErrorLoadMore onErrorLoadMore) {
        this.onErrorLoadMore = onErrorLoadMore;
    }

    /**
     * As an inner class it reads the adapter's mContext; its own copy of type is fixed when the
     * holder is created.
     */
    public class ColumnFragmentHolder extends RecyclerView.ViewHolder {
        private LinearLayout contentRoot;
        private LinearLayout likeLayout;//点赞
        private LinearLayout replyLayout;//回复
        private AHPictureView pictureView;
        private ImageView latestTag;//最新标识
        private FrameLayout picLayout;
        private TextView commonView;//浏览量
        private ImageView prizeImg;//点赞图标 0:未点赞 1:已点赞
        private TextView likeNum;//点赞数量
        private TextView reply;//评论数量
        private LinearLayout share;
        private int type;//0 common,1 latest

        /**
         * Display options are set once per holder: center crop with 4dp rounded corners, and
         * default_big as the background behind the picture.
         */
        public ColumnFragmentHolder(View itemView, Context context,int type) {
            super(itemView);
            this.type = type;
            contentRoot = itemView.findViewById(R.id.recycler_item_column);
            likeLayout = itemView.findViewById(R.id.young_cardbox_common_zan_layout);//点赞
            replyLayout = itemView.findViewById(R.id.young_cardbox_common_comment_layout);//回复
            picLayout = itemView.findViewById(R.id.pic_root_layout);
            pictureView = itemView.findViewById(R.id.ah_pic_content);
            latestTag = itemView.findViewById(R.id.img_latest_stamp);
            commonView = itemView.findViewById(R.id.young_cardbox_common_viewcount_num);
            prizeImg = itemView.findViewById(R.id.young_cardbox_prize_icon);
            likeNum = itemView.findViewById(R.id.young_cardbox_common_zan_num);
            reply = itemView.findViewById(R.id.young_cardbox_common_comment_tv);
            share = itemView.findViewById(R.id.young_cardbox_common_share_layout);

            latestTag.setVisibility(View.GONE);
            AHDisplayOptions firstOptions = AHDisplayOptions.newInstance(context.getResources(), ImageView.ScaleType.CENTER_CROP);
            AHRoundingParams firstRoundP = AHRoundingParams.fromCornersRadius(ScreenUtils.dpToPx(context,4f));
            firstOptions.setRoundingParams(firstRoundP);
            pictureView.setDisplayOptions(firstOptions);
            pictureView.setBackgroundResource(R.drawable.default_big);
            latestTag.setVisibility(View.GONE);
        }

        public void setData(ColumnFragmentBean.ResultBean.ListBean bean, int position) {
            // The picture is always set, so an empty URL clears a recycled holder's picture. Sizes
            // are set only for a non-empty original picture URL.
            pictureView.setPictureUrl(bean.getOriginalpic());
            if (!TextUtils.isEmpty(bean.getOriginalpic())) {
                // Card height is the screen width divided by the scale ScaleUtils gives for 375
                // and 256. Picture height is the screen width minus 40dp, divided by the scale for
                // 335 and 188. The 40dp equals the 20dp left and right margins set below, so the
                // picture fills the width left between them, under a 16dp top margin.
                float itemScale = ScaleUtils.getViewScale(mContext, 375, 256);
                int itemViewHeight = (int) (com.calbedor.commontools.android.ScreenUtils.getScreenWidth(mContext) / itemScale);
                float picScale = ScaleUtils.getViewScale(mContext, 335, 188);
                int picViewHeight = (int) ((com.calbedor.commontools.android.ScreenUtils.getScreenWidth(mContext) - com.calbedor.advertsdk.common.util.ScreenUtils.dpToPx(mContext, 40)) / picScale);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemViewHeight);
                params.setMargins(0, 0, 0, 0);
                contentRoot.setLayoutParams(params);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, picViewHeight);
                params1.setMargins(com.calbedor.advertsdk.common.util.ScreenUtils.dpToPx(mContext, 20), com.calbedor.advertsdk.common.util.ScreenUtils.dpToPx(mContext, 16), com.calbedor.advertsdk.common.util.ScreenUtils.dpToPx(mContext, 20), 0);
                picLayout.setLayoutParams(params1);
                // On a failed load the default_big background is set again; a successful load
                // needs no action.
                pictureView.setLoadCallback(new LoadCallback<ImageInfo, Animatable>() {
                    @Override
                    public void onSuccess(Uri uri, View view, ImageInfo imageInfo, Animatable anim) {
                    }

                    @Override
                    public void onFailure(Uri uri, View view, Throwable throwable) {
                        pictureView.setBackgroundResource(R.drawable.default_big);
                    }
                });
            }
            commonView.setText(StringUtil.changToTenThousand(bean.getViewcount()) + "浏览");
            // An isZan of 0 picks the unliked icon; any other value shows the pressed one.
            prizeImg.setImageResource(bean.getIsZan() == 0 ? R.drawable.icon_hand_p : R.drawable.icon_hand_press);
            likeNum.setText(bean.getLikecount() + "");
            reply.setText(bean.getReplycount() + "");
            // The else branch hides the badge again, since a recycled holder that last showed row
            // 0 would otherwise keep it visible.
            if (position == 0 && type == FRAGMENT_LATEST_TYPE) {
                latestTag.setVisibility(View.VISIBLE);
            } else {
                latestTag.setVisibility(View.GONE);
            }
        }

        /**
         * 是否被点赞
         * @param type 0：未点赞，1：已点赞
         * @param likeCount
         */
        public void setLikeStyle(int type,int likeCount){
            prizeImg.setImageResource(type == 0 ? R.drawable.icon_hand_p : R.drawable.icon_hand_press);
            likeNum.setText(likeCount + "");
        }

        /**
         * Handlers are attached only when listener is non-null; each passes the position and bean
         * captured at bind time.
         */
        private void setListener(final ColumnFragmentAdapter.OnItemClickListener listener, final int position, final ColumnFragmentBean.ResultBean.ListBean bean) {
            if (listener != null) {
                contentRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position, bean);
                    }
                });
                //点赞
                likeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLikeClick(v, position, bean);
                    }
                });
                //评论
                replyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onReplyClick(v,position,bean);
                    }
                });

                //分享
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onShareClick(v,position,bean);
                    }
                });
            }
        }


    }

    /**
     * Read at bind time, so a listener set after rows are bound reaches them only once they are
     * rebound.
     */
    private ColumnFragmentAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(ColumnFragmentAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * One callback per tappable area (card body, like, reply and share), each given the tapped
     * view, its position and its bean.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position,ColumnFragmentBean.ResultBean.ListBean bean);

        void onLikeClick(View view, int position, ColumnFragmentBean.ResultBean.ListBean bean);

        void onReplyClick(View view, int position, ColumnFragmentBean.ResultBean.ListBean bean);

        void onShareClick(View view, int position, ColumnFragmentBean.ResultBean.ListBean bean);
    }





    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //item滑动到可见
        if(holder.getLayoutPosition() >= 0){
            ColumnFragmentBean.ResultBean.ListBean item = getItem(holder.getLayoutPosition());
            reportData.add(item);
        }
    }

    /**
     * 数据的长度
     * @return
     */
    public int getListSize(){
        // Same count as getAdapterItemCount, read straight from mData.
        return mData.size();
    }
}
