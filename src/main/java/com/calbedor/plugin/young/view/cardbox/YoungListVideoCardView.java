/*
 * Shows one video post as a list card: the header, body and footer layouts are inflated into the
 * slots that BaseCardView provides, and a holder cached in the view's tag binds a YoungBean into
 * the embedded VideoBizCardView_V2 player. The holder registers two listeners on the player. A
 * play-state listener mirrors full-screen changes into this card and switches quiet play mode. An
 * operate listener asks for confirmation before playing on a mobile network and then hands the
 * player to YoungContinuedPlayUtils.singlePlay. Thumbnail sizes are static fields filled by
 * getViewHolder, so it must run before setVideoData for the sizes to be non-zero.
 */
package com.calbedor.plugin.young.view.cardbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.AHResizeOptions;
import com.calbedor.commontools.android.NetUtils;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.mainlib.business.cardbox.nonoperate.VideoBizCardView_V2;
import com.calbedor.mainlib.business.view.videoplayer.callback.AbsShowVideo234GAlertCallback;
import com.calbedor.mainlib.business.view.videoplayer.listener.AbstractOperateListener;
import com.calbedor.mainlib.business.view.videoplayer.model.MediaInfo;
import com.calbedor.mainlib.business.view.videoplayer.model.VideoInfo;
import com.calbedor.mainlib.business.view.videoplayer.widget.VideoPlayDialog;
import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.holder.IYoungCardViewHolder;
import com.calbedor.plugin.young.holder.YoungBaseCardViewHolder;
import com.calbedor.plugin.young.listener.IFullScreenBackListener;
import com.calbedor.plugin.young.listener.YoungPlayStateListener;
import com.calbedor.plugin.young.utils.RichTextHelper;
import com.calbedor.plugin.young.utils.StringUtil;
import com.calbedor.plugin.young.utils.YoungContinuedPlayUtils;
import com.calbedor.plugin.young.view.BaseCardView;
import com.calbedor.plugin.young.view.MuteVideoCompleteView;
import com.calbedor.plugin.young.view.MuteVideoErrorView;
import com.calbedor.plugin.young.view.MuteVideoInitialView;
import com.calbedor.plugin.young.view.MuteVideoLoadingView;
import com.calbedor.plugin.young.view.YoungVideoCardView;
import com.calbedor.videoplayer.utils.VideoDefinitionSPreferences;

import java.util.HashMap;
import java.util.Map;

public class YoungListVideoCardView extends BaseCardView implements IYoungCardViewHolder<YoungListVideoCardView.YoungListVideoCardViewHolder> {
	/**
	 * Static, so it is shared by every card; the play-tap paths here only ever clear it.
	 */
	public static boolean isScrollPlay = false;
	/**
	 * Static and zero until the first getViewHolder call, which recomputes it together with
	 * PICTURE_HEIGHT for all cards at once.
	 */
	private static int PICTURE_WIDTH = 0;
	private static int PICTURE_HEIGHT = 0;
	/**
	 * Written by the play-state listener when the screen size changes, and read again in
	 * setVideoData so a rebind keeps the matching quiet mode.
	 */
	private boolean isFullScreen = false;
	private VideoPlayDialog videoPlayDialog;  //确认播放
	public IFullScreenBackListener iFullScreenBackListener;
	private String tag = "";
	/**
	 * Set by setTitle on each call; it is null when the tag type has no drawable.
	 */
	private Drawable drawableTag;

	public YoungListVideoCardView(Context context) {
		super(context);
	}

	@Override
	public void initHeaderView(ViewGroup headerParent) {
		View.inflate(getContext(), R.layout.young_cardbox_common_header_view,
				headerParent);
	}

	@Override
	public void initBodyView(ViewGroup bodyParent) {
		View.inflate(getContext(), R.layout.young_cardbox_common_video_body,
				bodyParent);
	}

	@Override
	public void initFooterView(ViewGroup footerView) {
		View.inflate(getContext(), R.layout.young_cardbox_common_footer_view,
				footerView);
	}

	@Override
	public YoungListVideoCardViewHolder getViewHolder() {
		// The view's tag is reserved for the holder: the first call creates and stores it, and
		// later calls reuse it instead of looking up the child views again.
		YoungListVideoCardViewHolder holder = (YoungListVideoCardViewHolder) getTag();
		if (null == holder) {
			holder = new YoungListVideoCardViewHolder(this);
			setTag(holder);
		}
		// Screen width less 30dp, at a 0.5625 (16:9) ratio; e.g. 1080px at density 3 gives 1080 -
		// 90 = 990 wide and (int) 556.875 = 556 high.
		PICTURE_WIDTH = ScreenUtils.getScreenWidth(mContext)
				- ScreenUtils.dpToPxInt(mContext, 30.0F);
		PICTURE_HEIGHT = (int) (PICTURE_WIDTH * 0.5625);
		return holder;
	}

	/* 播放器操作监听类声明 */
	public class OperateListener extends AbstractOperateListener {
		private VideoBizCardView_V2 cardView;
		private YoungBean entity;
		private IFullScreenBackListener iFullScreenBackListener;

		public OperateListener(
				YoungBean entity,
				VideoBizCardView_V2 cardView,
				IFullScreenBackListener iFullScreenBackListener) {
			super();
			this.cardView = cardView;
			this.entity = entity;
			this.iFullScreenBackListener = iFullScreenBackListener;
		}

		/**
		 * Returns true only when the confirmation dialog was shown; in every other case it returns
		 * false and does nothing else here.
		 */
		public boolean onClickPlay() {

			isScrollPlay = false;

			int networkState = VideoDefinitionSPreferences
					.getVideoPlayType(YoungListVideoCardView.this.mContext
							.getApplicationContext());
			boolean status = false;
			// 流量播放提示
			if (networkState != 0
					&& NetUtils
							.isMobileNet(YoungListVideoCardView.this.mContext)
					&& YoungVideoCardView.intercept) {
				// A new dialog is built on each intercepted tap and kept in the outer field, so
				// both button handlers dismiss this same instance.
				videoPlayDialog = new VideoPlayDialog(
						YoungListVideoCardView.this.mContext);
				videoPlayDialog.setMessage("您正在使用非wifi网络，播放将会产生流量费用");
				videoPlayDialog.setOkBtnClickListener("确认",
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								videoPlayDialog.dismiss();
								YoungVideoCardView.intercept = false;
								// Registered as a tap is, so that this stays the one player.
								onFirstClickStartButton();
								// Starts the player only after the single-play bookkeeping above
								// has run.
								cardView.getVideoView().startPlay();

							}
						});
				videoPlayDialog.setCancelBtnClickListener("取消",
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								videoPlayDialog.dismiss();
							}
						});
				videoPlayDialog.show();
				status = true;
			}
			return status;
		}

		@Override
		public boolean onFirstClickStartButton() {
			isScrollPlay = false;

			// Stays -1 when the player's tag is not an Integer, i.e. when setListPosition was
			// never called for this card.
			Integer currentPosition = -1;
			Object objPosition = cardView.getViewHolder().getVideoView()
					.getTag();
			if (objPosition != null && objPosition instanceof Integer) {
				currentPosition = (Integer) objPosition;
			}
			YoungContinuedPlayUtils.singlePlay(cardView.getViewHolder()
					.getVideoView(), currentPosition.intValue());

			return super.onFirstClickStartButton();
		}

		/**
		 * Clarity switches are ignored here.
		 */
		public void onClickClaritySwitch(VideoInfo videoInfo) {
		}

		@Override
		public boolean onClickBack() {
			// The back listener may be null; when present it is notified before the base handling
			// runs, for both the on-screen back button and the back key.
			if (iFullScreenBackListener != null) {
				iFullScreenBackListener.clickBack();
			}

			return super.onClickBack();
		}

		@Override
		public boolean onKeyDownBack() {
			if (iFullScreenBackListener != null) {
				iFullScreenBackListener.clickBack();
			}
			return super.onKeyDownBack();
		}

	}

	public class YoungListVideoCardViewHolder extends YoungBaseCardViewHolder {

		private TextView videoViewTitle;
		private TextView videoViewContent;
		private VideoBizCardView_V2 videoView;
		public IFullScreenBackListener iFullScreenBackListener;
		private String pvPageName = "";

		public YoungListVideoCardViewHolder(View view) {
			super(view);
			videoViewTitle = (TextView) view
					.findViewById(R.id.young_cardbox_video_title);
			videoViewContent = (TextView) view
					.findViewById(R.id.young_cardbox_video_content);
			// These ids must exist in the inflated header, body and footer layouts, because the
			// constructor runs findViewById on the whole card view.
			videoView = (VideoBizCardView_V2) view
					.findViewById(R.id.young_cardbox_video);
			videoView.getVideoView().setHostContext(YoungListVideoCardView.this.mContext);

			View videoPlayParentContent = videoView.getViewHolder()
					.getVideoParentContent();
			// Removes the padding and margins around the player's parent so the video fills the
			// card width; the cast assumes that parent sits in a LinearLayout.
			if (videoPlayParentContent != null) {
				LinearLayout.LayoutParams videoplayParentContentLayoutParams = (LinearLayout.LayoutParams) videoPlayParentContent
						.getLayoutParams();
				videoPlayParentContent.setPadding(0, 0, 0, 0);
				videoplayParentContentLayoutParams.setMargins(0, 0, 0, 0);
				videoPlayParentContent
						.setLayoutParams(videoplayParentContentLayoutParams);
			}

		}

		public void setVideoTimePVPageName(String pvPageName) {
			this.pvPageName = pvPageName;
		}

		public AHPictureView getUserImg() {
			return mPublisherPicCiv == null ? null : mPublisherPicCiv;
		}

		public LinearLayout getHeaderLayout() {
			return headerLayout;
		}

		public void resetView() {
			super.resetAllViewState();
			videoViewTitle.setText("");
			videoViewContent.setText("");
		}

		public void setContent(String content) {
			// The brief text is stored, but the view is hidden on every call.
			videoViewContent.setVisibility(View.GONE);
			videoViewContent.setText(content);
		}

		/**
		 * A title of 30 or more characters is cut to its first 30 and gets "..." added, so a title
		 * of 30 or 35 characters ends up as 33. An empty title hides the view, but the tag image
		 * is still chosen.
		 */
		public void setTitle(String title, int tagType) {
			if (TextUtils.isEmpty(title)) {
				videoViewTitle.setVisibility(View.GONE);
			} else {
				if (title.length() >= 30) {
					title = title.substring(0, 30) + "...";
				}
				videoViewTitle.setVisibility(View.VISIBLE);
			}
			// Only tag types 0 to 3 have a drawable; any other value shows the title as plain
			// text.
			switch (tagType) {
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
				// The image span needs bounds to draw, so the drawable's intrinsic size is used.
				drawableTag.setBounds(0, 0,
						drawableTag.getIntrinsicWidth(),
						drawableTag.getIntrinsicHeight());
				// Placeholder text whose characters are covered by the tag image, which then
				// precedes the title.
				String titleTag = "$tag$";
				RichTextHelper rechTextHelper = new RichTextHelper.Builder()
						.append(titleTag)
						.setImageSpan(0, titleTag.length() + 1, drawableTag)
						.append(title).build();
				videoViewTitle.setText(rechTextHelper.getSpanString());
			} else {
				videoViewTitle.setText(title);
			}

		}

		public TextView getTitleTv() {
			return videoViewTitle;
		}

		public TextView getContentTv() {
			return videoViewContent;
		}

		public ImageView getFollowView() {
			return mFollowTv;
		}

		public TextView getPriseTextView() {
			return priseTv;
		}

		public ImageView getPriseImageView() {
			return priseIv;
		}

		public void setListPosition(int position) {
			if (videoView != null) {
				// The position is stored on the player's tag, and onFirstClickStartButton reads it
				// back for singlePlay.
				videoView.getVideoView().setTag(position);
			}
		}

		public void setVideoData(YoungBean youngBean) {
			videoViewContent.setText(youngBean.getBrief());
			// 视频信息绑定
			VideoBizCardView_V2.VideoCardViewHolder_V2 viewHolder = videoView.getViewHolder();
			// Clears the player's previous state before the new media is set, so nothing from the
			// last bound item is left showing.
			viewHolder.resetAllViewState();
			viewHolder.showFooter(false);
			videoView.setVideoData(new MediaInfo("", youngBean.getVideoId(),
					true, 1, false, null));

			viewHolder.getDurationLabelView().setText(
					StringUtil.formatTime(youngBean.getDuration()));
			videoView.setShowVideoDuration(true);
			// 清除进度条监听
			videoView.getVideoView().unregisterProgressChangeListenerAll();

			String videoImgs = youngBean.getVideoImgs();
			videoView.getVideoView().setImageCallBack_V2(null);
			AHResizeOptions ahResizeOptions = new AHResizeOptions(
					PICTURE_WIDTH, PICTURE_HEIGHT);

			// Only the first comma-separated URL is used, with all spaces removed; e.g. " a .jpg,
			// b.jpg" becomes "a.jpg". If getVideoImgs is empty, getImages is used as the
			// thumbnail, and if both are empty no thumbnail is set here.
			if (!TextUtils.isEmpty(videoImgs)) {
				if (videoImgs.contains(",")) {
					videoImgs = videoImgs.split(",")[0].trim();
					if (videoImgs.contains(" ")) {
						videoImgs = videoImgs.replace(" ", "");
					}
					videoView.getVideoView().setThumbImageUrl_V2(
							videoImgs.split(",")[0].trim(), null,
							ahResizeOptions);
				} else {
					if (videoImgs.contains(" ")) {
						videoImgs = videoImgs.replace(" ", "");
					}
					videoView.getVideoView().setThumbImageUrl_V2(videoImgs,
							null, ahResizeOptions);
				}

			} else {
				if (!TextUtils.isEmpty(youngBean.getImages())) {
					videoView.getVideoView().setThumbImageUrl_V2(
							youngBean.getImages(), null, ahResizeOptions);
				}
			}

			// Each bind creates a new listener that records the new full-screen state, tells the
			// back listener when one is set, and turns quiet play off in full screen and on
			// otherwise.
			YoungPlayStateListener playStateListener = new YoungPlayStateListener(
					youngBean, videoView) {
				@Override
				public void onChangedScreenSizeAfter(boolean isfullScreenTarget) {
					super.onChangedScreenSizeAfter(isfullScreenTarget);

					YoungListVideoCardView.this.isFullScreen = isfullScreenTarget;

					if (YoungListVideoCardViewHolder.this.iFullScreenBackListener != null) {
						YoungListVideoCardViewHolder.this.iFullScreenBackListener.isFullScreen(YoungListVideoCardView.this.isFullScreen);
					}

					if (YoungListVideoCardView.this.isFullScreen) {
						YoungListVideoCardViewHolder.this.videoView.getVideoView().setQuietPlayMode(false);
					} else {
						YoungListVideoCardViewHolder.this.videoView.getVideoView().setQuietPlayMode(true);
					}

				}
			};
			// The page name must be set through setVideoTimePVPageName before this call to reach
			// the listener.
			playStateListener.setVideoTimePVPageName(pvPageName);
			// The operate listener copies iFullScreenBackListener now, so a
			// setFullScreenBackListener call after this bind reaches the play-state listener but
			// not the operate listener.
			setPlayListener(youngBean, videoView, playStateListener);
			videoView.getViewHolder().showBottomDivider(false);
			videoView
					.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			addPlayStateLayout(videoView);
			// Installed only when the player has no callback yet; it answers true to
			// onInterceptAlert.
			set234GAlertCallback(videoView);
			videoView.getVideoView().setAutoGainFocusEnabled(true);

			// Applies the quiet mode that matches the last full-screen state this card recorded.
			if (isFullScreen) {
				videoView.getVideoView().setQuietPlayMode(false);
			} else {
				videoView.getVideoView().setQuietPlayMode(true);
			}

		}

		private void set234GAlertCallback(VideoBizCardView_V2 videoView) {

			if (videoView != null
					&& videoView.getVideoView()
							.getShowVideo234GAlertCallback() == null) {
				videoView.getVideoView().setShowVideo234GAlertCallback(
						new AbsShowVideo234GAlertCallback() {
							public boolean onInterceptAlert() {
								return true;
							}
						});
			}

		}

		private void setPlayListener(YoungBean youngBean,
				VideoBizCardView_V2 videoView,
				YoungPlayStateListener playStateListener) {
			videoView.getVideoView().registerPlayBizStateListener(
					playStateListener);
			videoView.getVideoView().setVideoPlayOperateListener(
					new OperateListener(youngBean, videoView,
							iFullScreenBackListener));
		}

		/**
		 * Each bind gives the player four new state layouts, for complete, load failure, loading
		 * and initial, all built with the player's own context.
		 */
		private void addPlayStateLayout(VideoBizCardView_V2 videoView) {

			if (videoView != null) {
				AHVideoBizView mCardContainerVideoPlayerView = videoView
						.getVideoView();
				Context context = mCardContainerVideoPlayerView.getContext();
				mCardContainerVideoPlayerView.setCompleteLayout(new MuteVideoCompleteView(context));
				mCardContainerVideoPlayerView.setLoadFailLayout(new MuteVideoErrorView(context));
				mCardContainerVideoPlayerView.setLoadingLayout(new MuteVideoLoadingView(context));
				mCardContainerVideoPlayerView.setInitialLayout(new MuteVideoInitialView(context));
			}

		}

		public void setFullScreenBackListener(
				IFullScreenBackListener iFullScreenBackListener) {
			this.iFullScreenBackListener = iFullScreenBackListener;
		}

		public VideoBizCardView_V2 getVideoCardView() {
			return videoView;
		}

		public LinearLayout getCommentLayout() {
			return commentLayout;
		}

		public LinearLayout getShareLayout() {
			return shareLayout;
		}

		/**
		 * Fills the publisher picture, name, publish time and level, using the holder's base-class
		 * setters.
		 */
		public void setHeaderData(Context ctx, YoungBean youngBean) {
			setUserImg(ctx, youngBean);
			setUserName(youngBean);
			setUserPublishTime(youngBean);
			setUserLevel(YoungListVideoCardView.this.mContext, youngBean);
		}

		/**
		 * msgStatetemp and the two drawables are passed unchanged to setPrizeCount; the reply and
		 * view counts are then read from the bean.
		 */
		public void setFooterData(YoungBean youngBean,
				Map<Integer, HashMap<String, Integer>> msgStatetemp,
				Drawable defaultDrawable, Drawable seleDrawable) {
			setPrizeCount(youngBean, msgStatetemp, defaultDrawable, seleDrawable);
			setReplyCount(youngBean);
			setmViewCount(youngBean);

		}

		/**
		 * Unlike resetView, this also hides the title and content views, and it checks for null
		 * because the base class may call it before this constructor has set the fields.
		 */
		@Override
		public void resetAllViewState() {
			super.resetAllViewState();
			if (videoViewTitle != null) {
				videoViewTitle.setText("");
				videoViewTitle.setVisibility(View.GONE);
			}
			if (videoViewContent != null) {
				videoViewContent.setText("");
				videoViewContent.setVisibility(View.GONE);
			}

		}
	}

}
