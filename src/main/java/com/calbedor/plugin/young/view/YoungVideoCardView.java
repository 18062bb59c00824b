/*
 * Builds a video card for a list. The outer view inflates header, body and footer layouts, and its
 * inner holder binds a ConcernListEntity to a VideoBizCardView_V2 by setting its media id, title,
 * duration, thumbnail, play listeners and custom state layouts, with quiet play outside full
 * screen. Two static flags are shared by every card: intercept gates the mobile-network
 * confirmation dialog until a user confirms once, and isScrollPlay is cleared whenever a user
 * starts play by hand. The static picture size is recomputed on each getViewHolder call and read
 * by setVideo for channel 2 thumbnail URLs, so getViewHolder must run before setVideo.
 */
package com.calbedor.plugin.young.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commontools.android.NetUtils;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.framework.core.PluginContext;
import com.calbedor.mainlib.business.cardbox.nonoperate.VideoBizCardView_V2;
import com.calbedor.mainlib.business.view.videoplayer.callback.AbsShowVideo234GAlertCallback;
import com.calbedor.mainlib.business.view.videoplayer.listener.AbstractOperateListener;
import com.calbedor.mainlib.business.view.videoplayer.model.MediaInfo;
import com.calbedor.mainlib.business.view.videoplayer.model.VideoInfo;
import com.calbedor.mainlib.business.view.videoplayer.widget.VideoPlayDialog;
import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.ConcernListEntity;
import com.calbedor.plugin.young.holder.YoungBaseCardVH;
import com.calbedor.plugin.young.listener.FirstPlayStateListener;
import com.calbedor.plugin.young.listener.MutePlayOnScrollListener;
import com.calbedor.plugin.young.utils.ContinuedPlayUtils;
import com.calbedor.plugin.young.utils.StringUtil;
import com.calbedor.plugin.young.view.cardbox.YoungICardViewHolder;
import com.calbedor.videoplayer.utils.VideoDefinitionSPreferences;

/**
 * @fuctionsName：选车帮视频卡片
 * 
 */
public class YoungVideoCardView extends BaseCardView implements YoungICardViewHolder<YoungVideoCardView.ClubVideoCardViewHolder>{
	private static final String TAG = YoungVideoCardView.class.getSimpleName();
	/**
	 * Shared by all cards: once any user confirms the mobile-network dialog it becomes false, and
	 * nothing in this class sets it back to true.
	 */
	public static boolean intercept = true;
	/**
	 * Set to false by both click handlers below; nothing in this class sets it to true.
	 */
	public static boolean isScrollPlay = false;
	/**
	 * Static, so the size from the latest getViewHolder call applies to every card.
	 */
	private static int PICTURE_WIDTH;
	private static int PICTURE_HEIGHT;
	/**
	 * Holds the latest dialog so its button listeners can dismiss it; a second click replaces the
	 * reference.
	 */
	private VideoPlayDialog videoPlayDialog;
	private Activity activity;

	public YoungVideoCardView(Activity context) {
		super(context);
		this.activity = context;
	}

	@Override
	public ClubVideoCardViewHolder getViewHolder() {
		// The holder is cached in the view tag, so a reused card keeps the same holder and the
		// views it found.
		ClubVideoCardViewHolder cardViewHolder = (ClubVideoCardViewHolder)getTag();
		if (cardViewHolder == null) {
			cardViewHolder = new ClubVideoCardViewHolder(this);
			this.setTag(cardViewHolder);
		}
		// Example: a 1080 px screen at density 3 gives 1080 - 90 = 990 px width and (int)(990 *
		// 0.5625) = 556 px height, a 16:9 box 30 dp narrower than the screen.
		PICTURE_WIDTH = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dpToPxInt(mContext, 30);
		PICTURE_HEIGHT = (int) (PICTURE_WIDTH * 0.5625);
		return cardViewHolder;
	}

	@Override
	public void initHeaderView(ViewGroup parent) {
		inflate(getContext(), R.layout.club_cardbox_common_header_view, parent);
	}

	@Override
	public void initBodyView(ViewGroup parent) {
		inflate(getContext(), R.layout.club_cardbox_video, parent);
	}

	@Override
	public void initFooterView(ViewGroup parent) {
		inflate(getContext(), R.layout.club_cardbox_common_footer_view,parent);
	}

	/**
	 * auto play unless the play type is 2; type 1 needs wifi, type 0 needs any network
	 */
	private boolean isAutoPlay(Context context) {
		// Stays false when context is null. Example: play type 1 on mobile data gives false, while
		// play type 0 on mobile data gives true; the network checks use the plugin context, not
		// the argument.
		boolean autoPlay = false;
		if (context != null) {
			int playType = VideoDefinitionSPreferences.getVideoPlayType(context.getApplicationContext());
			autoPlay = playType != 2
					&& ((NetUtils.isWifiNet(PluginContext.getInstance().getContext()) && playType == 1)
					|| (NetUtils.isNetAvailable(PluginContext.getInstance().getContext()) && playType == 0));
		}
		return autoPlay;
	}

	
	public class ClubVideoCardViewHolder extends YoungBaseCardVH{
		private TextView title;
		private VideoBizCardView_V2 videoCardView;
		
		public ClubVideoCardViewHolder(View cardView) {
			super(cardView);
			// Views are looked up once here, so the inflated layouts must contain these ids before
			// the holder is created.
			title = (TextView)cardView.findViewById(R.id.tv_club_cardbox_video_title);
			videoCardView = (VideoBizCardView_V2)cardView.findViewById(R.id.cardview_video);
			// The video view gets the hosting Activity, not the plain context.
			videoCardView.getVideoView().setHostContext(activity);
			
			int width = ScreenUtils.getScreenWidth(mContext);
			int height = width * 9 / 16;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height);
		}

		public TextView getTitle() {
			showView(title);
			return title;
		}

		public VideoBizCardView_V2 getVideoCardView() {
			return videoCardView;
		}

		public void setVideo(final ConcernListEntity item , final int position) {
			VideoBizCardView_V2.VideoCardViewHolder_V2 viewHolder = videoCardView.getViewHolder();

			// Holders are reused across items, so state from a previous binding is cleared before
			// the new item is applied.
			viewHolder.resetAllViewState();
			viewHolder.showHeader(false);
			viewHolder.showFooter(false);

			// 将video信息设置到视频view
			if (item.getVideoStatus() != 1) {
				// 未转码完成，列表不播放
				item.setPlayNow(false);
				videoCardView.setShowVideoDuration(false);
			}
			// Media data is set even when status is not 1; only the play-now flag and the duration
			// label differ for those items.
			videoCardView.setVideoData(new MediaInfo("",
					item.getVideoId(), true, 1, false, null));
			// 标题
			title.setText(item.getTitle());
			// 时长
			viewHolder.getDurationLabelView().setText(StringUtil.formatTime(item.getVideoDuration()));

			 // 图片
			String imgs = item.getImgs();
			// Channel 2 thumbnails go through getPictureUrl sized to the static picture box, and
			// other channels use the raw string. In both cases a comma list uses only its first
			// entry, e.g. "a.jpg,b.jpg" shows a.jpg, and an empty or null string sets no
			// thumbnail.
			if(item.getChannel() == 2){
				if (!TextUtils.isEmpty(imgs)) {
					if (imgs.contains(",")) {
						videoCardView.getVideoView().setThumbImageUrl(getPictureUrl(imgs.split(",")[0], getVideoViewWidth(), getVideoViewHeight()));						
					} else {
						videoCardView.getVideoView().setThumbImageUrl(getPictureUrl(imgs, getVideoViewWidth(), getVideoViewHeight()));
					}
				}
				
			}else{
				if (!TextUtils.isEmpty(imgs)) {
					if (imgs.contains(",")) {
						videoCardView.getVideoView().setThumbImageUrl(imgs.split(",")[0]);
					} else {						
						videoCardView.getVideoView().setThumbImageUrl(imgs);
					}
				}				
			}
			 
			// Clears progress listeners left on this reused player by a previous binding.
			videoCardView.getVideoView().unregisterProgressChangeListenerAll();
			FirstPlayStateListener firstPlay = new FirstPlayStateListener(item, videoCardView){
				@Override
				public void onChangedScreenSizeBefore(boolean isFullScreen) {
					super.onChangedScreenSizeBefore(isFullScreen);
				}
				
				@Override
				public void onChangedScreenSizeAfter(boolean isFullScreen) {
                    super.onChangedScreenSizeAfter(isFullScreen);
                    // On leaving full screen, playback resumes from the progress MutePlayManager
                    // saved for this video id; 0 or less means nothing saved, so nothing restarts.
                    if (!isFullScreen){
                        int p = MutePlayOnScrollListener.MutePlayManager.getInstance().getProgress(item.getVideoId());
                        if (p > 0){
                            ClubVideoCardViewHolder.this.videoCardView.getVideoView().startPlay(p);
                        }
                    }
				}
			};
			setPlayListener(item, videoCardView,
					firstPlay);
			videoCardView.getViewHolder().showBottomDivider(false);
			// Blocks focus from reaching the card's children.
			videoCardView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

			// The complete, error, loading and initial states are replaced with the Mute* layouts
			// on every bind.
			addPlayStateLayout(videoCardView);
			set234GAlertCallback(videoCardView);
			videoCardView.getVideoView().setAutoGainFocusEnabled(true);
			// Quiet play applies only outside full screen, so a holder rebound while its player is
			// full screen keeps normal play.
			if (videoCardView.getViewHolder().getVideoView().isFullScreen()) {
				videoCardView.getVideoView().setQuietPlayMode(false);
			}else {
				videoCardView.getVideoView().setQuietPlayMode(true);
			}
			// The list position is stored here so onFirstClickStartButton can read it back and
			// pass it to ContinuedPlayUtils.singlePlay.
			videoCardView.getVideoView().setTag(position);
		}
		
		public int getVideoViewWidth(){
			return PICTURE_WIDTH;
		}
		
		public int getVideoViewHeight(){
			return PICTURE_HEIGHT;
		}

		private void addPlayStateLayout(VideoBizCardView_V2 videoCardView){
			if (videoCardView != null) {
				AHVideoBizView ahVideo = videoCardView.getVideoView();
				Context context = ahVideo.getContext();
				ahVideo.setCompleteLayout(new MuteVideoCompleteView(context));
				ahVideo.setLoadFailLayout(new MuteVideoErrorView(context));
				ahVideo.setLoadingLayout(new MuteVideoLoadingView(context));
				ahVideo.setInitialLayout(new MuteVideoInitialView(context));
			}
		}

		private void set234GAlertCallback(VideoBizCardView_V2 videoCardView){
			// Skipped when a callback is already set, so repeated binds do not replace an existing
			// one; this callback's onInterceptAlert always returns true.
			if (videoCardView != null && videoCardView.getVideoView().getShowVideo234GAlertCallback() == null) {
				videoCardView.getVideoView().setShowVideo234GAlertCallback(new AbsShowVideo234GAlertCallback() {
					@Override
					public boolean onInterceptAlert() {
						return true;
					}
				});
			}
		}
		
		private void setPlayListener(final ConcernListEntity entity, VideoBizCardView_V2 videoCardView, FirstPlayStateListener firstPlay)
		{
			// The biz-state listener carries the full-screen resume logic; the operate listener
			// handles clicks for this item.
			videoCardView.getVideoView().registerPlayBizStateListener(firstPlay);
			videoCardView.getVideoView().setVideoPlayOperateListener(new OperateListener(entity, videoCardView));
		}
		
		/**
		 * Holds the entity and card from the setVideo call that created it; each bind installs a
		 * new instance.
		 */
		public class OperateListener extends AbstractOperateListener {
			private ConcernListEntity entity;
			private VideoBizCardView_V2 cardView;
			
			public OperateListener (ConcernListEntity entity, VideoBizCardView_V2 cardView){
				this.cardView = cardView;
				this.entity = entity;
			}

			/**
			 * click play, ask for confirmation first when on a mobile network
			 */
			@Override
			public boolean onClickPlay() {
				// Returns true only when the dialog is shown; play then waits for the OK button.
				// Example: play type 1 on a mobile network with intercept still true shows the
				// dialog, while play type 0 or a wifi network returns false at once.
				isScrollPlay = false;
				boolean flag = false;
				int type = VideoDefinitionSPreferences.getVideoPlayType(mContext.getApplicationContext());
				if (type != 0 && NetUtils.isMobileNet(mContext) && intercept){
					videoPlayDialog = new VideoPlayDialog(mContext);
					videoPlayDialog.setMessage("您正在使用非wifi网络，播放将会产生流量费用");
					videoPlayDialog.setOkBtnClickListener("确认", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							videoPlayDialog.dismiss();
							// Clearing the shared flag before starting play stops every card from
							// asking again.
							intercept = false;
							cardView.getVideoView().startPlay();
						}
					});
					videoPlayDialog.setCancelBtnClickListener("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							videoPlayDialog.dismiss();
						}
					});
					videoPlayDialog.show();
					flag = true;
				}
				return flag;
			}
			
			/**
			 * ClickStart
			 */
			@Override
			public boolean onFirstClickStartButton(){
				isScrollPlay = false;
				// Stays -1 when the tag is absent or not an Integer.
				Integer position = -1;
				Object tag = cardView.getViewHolder().getVideoView().getTag();
				if (null != tag && tag instanceof Integer){
					position = (Integer)tag;
				}
				// Passes this player and its list position to singlePlay, then the super result is
				// returned unchanged.
				ContinuedPlayUtils.singlePlay(cardView.getViewHolder().getVideoView(), position);//暂停前面播放的，播放当前的
				return super.onFirstClickStartButton();
			}
			
			/**
			 * switch definition
			 */
			@Override
			public void onClickClaritySwitch(final VideoInfo videoInfo) {
			}
		}
	}
}
