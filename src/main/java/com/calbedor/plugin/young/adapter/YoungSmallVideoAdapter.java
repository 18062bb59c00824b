/*
 * Binds a list of small-video beans into fixed-size cards for a RecyclerView, each showing a cover
 * image, title, author avatar and author name. The constructor works out card size and margins in
 * pixels and stores them in static fields, which onBindViewHolder applies to every item view.
 * setData swaps the list and redraws, and clicks go to an optional listener with the item's
 * current position and bean.
 */
package com.calbedor.plugin.young.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.bean.YoungSmallVideoBean;
import com.calbedor.plugin.young.utils.YoungImageViewUtil;

import java.util.List;

public class YoungSmallVideoAdapter extends RecyclerView.Adapter<YoungSmallVideoAdapter.ViewHolder> {
	/**
	 * Number of cards that share the usable screen width; the fraction means a fourth card shows
	 * partly at the edge.
	 */
	private static final float MY_CIRCLE_SHOW_NUMBER = 3.3f;

	/**
	 * Static, so every adapter instance shares these pixel sizes, and each constructor call
	 * overwrites them from its own context.
	 */
	private static int ITEM_HORIZONTAL_MARGIN;
	private static int EDIG_ITEM_HORIZONTAL_MARGIN;
	private static int VIDEO_VIEW_WIDTH;
	private static int VIDEO_VIEW_HEIGHT;
	
	private List<YoungSmallVideoBean> mData;
	public Context mContext;
	private LayoutInflater mLayoutInflater;
	private OnItemClickListener mOnItemClickListener;

	public YoungSmallVideoAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		

		/*计算宽度公式 （总屏宽-左右间距）/ MY_CIRCLE_SHOW_NUMBER  */
		int screenWidthExceptLeftRight = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPxInt(context, 15);
		
		ITEM_HORIZONTAL_MARGIN = ScreenUtils.dpToPxInt(context, 10);
		EDIG_ITEM_HORIZONTAL_MARGIN = ScreenUtils.dpToPxInt(context, 10);
		// Example: with a 1080 px screen and 15 dp giving 45 px, 1035 / 3.3 = 313.64, rounded to
		// 314 px; the height line gives 314 * 16 / 9 = 558.2, truncated to 558 px.
		VIDEO_VIEW_WIDTH = (int) Math.rint (screenWidthExceptLeftRight / MY_CIRCLE_SHOW_NUMBER); //四舍五入取整
		VIDEO_VIEW_HEIGHT = (int) (VIDEO_VIEW_WIDTH * (16d / 9d));
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with a null parent drops the layout root's own params, so onBindViewHolder
		// sets explicit params on every item view.
		View view = mLayoutInflater.inflate(
				R.layout.small_video_item_layout, null);
		final ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, int position) {
		// Checked at bind time, so the listener must be set before rows are bound for those rows
		// to react to clicks.
		if (null != mOnItemClickListener) {
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int adapterPosition = viewHolder.getAdapterPosition(); // 这种方法兼容RecyclerView的添加和删除item事件
					// getAdapterPosition returns -1 while the holder has no position, so this
					// drops those clicks and any index past the current list.
					if(!mData.isEmpty() && adapterPosition >= 0 && adapterPosition <= mData.size() -1 ){
						mOnItemClickListener.onItemClick(viewHolder.itemView, adapterPosition, mData.get(adapterPosition));
					}
				}
			});
		}
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(VIDEO_VIEW_WIDTH,VIDEO_VIEW_HEIGHT);
		// With a single item this first branch wins, so that item gets no right edge margin.
		if( 0 == position){
			layoutParams.leftMargin = EDIG_ITEM_HORIZONTAL_MARGIN;
			layoutParams.rightMargin = ITEM_HORIZONTAL_MARGIN;
		}else if(mData.size()-1 == position ){
			layoutParams.rightMargin = EDIG_ITEM_HORIZONTAL_MARGIN;
		} else {
			layoutParams.rightMargin = ITEM_HORIZONTAL_MARGIN;
		}
		
		viewHolder.itemView.setLayoutParams(layoutParams);

		// A null bean leaves the recycled holder showing its previous content.
		YoungSmallVideoBean dataBean = getItem(position);
		if (null != dataBean) {
			viewHolder.setData(dataBean);
		}
	}


	@Override
	public int getItemCount() {
		return mData == null ? 0 : mData.size();
	}

	public YoungSmallVideoBean getItem(int position) {
		YoungSmallVideoBean dataBean = null;
		if (mData != null && position < mData.size() && position >= 0) {
			dataBean = mData.get(position);
		}
		return dataBean;
	}

	public void setData(List<YoungSmallVideoBean> dataList) {
		// Keeps the caller's list itself, so later changes to it show only after another notify
		// call.
		this.mData = dataList;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		/**
		 * 列表点击事件
		 * 
		 * @param view
		 * @param position
		 * @param dataBean
		 */
		void onItemClick(View view, int position, YoungSmallVideoBean dataBean);

	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private AHPictureView mVideoPic;
		private TextView mVideoTitle;

		private AHPictureView mVideoAuthorPic;
		private TextView mVideoAuthorName;
		
		private View mShadeView;

		public ViewHolder(View view) {
			super(view);
			mVideoPic = (AHPictureView) view
					.findViewById(R.id.small_video_item_pic);
			mVideoTitle = (TextView) view
					.findViewById(R.id.small_video_item_title);
			
			mVideoAuthorPic = (AHPictureView) view
					.findViewById(R.id.small_video_item_author_pic);
			mVideoAuthorName = (TextView) view
					.findViewById(R.id.small_video_item_author_name);
			
			mShadeView = view.findViewById(R.id.owner_video_item_shade_view);

		}
		public void setData(YoungSmallVideoBean entity) {
			if (null != entity) {
				YoungImageViewUtil.setImageUrl(mContext, mVideoPic,
						entity.getImgUrl34(), R.drawable.default_big,
						ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_XY,
						ScreenUtils.dpToPxInt(mContext, 2));
				mVideoTitle.setText(entity.getTitle());
				
				YoungImageViewUtil.setImageUrlHead(mContext, mVideoAuthorPic, entity.getHeadimg());
				mVideoAuthorName.setText(entity.getUsername());

			}
		}
	}

}
