/*
 * Builds a card that shows a topic's video with a title and optional footer tags, and wires up the
 * embedded player's callbacks. getViewHolder creates the holder once per view, caches it as the
 * view's tag, and recomputes a 16:9 size from the screen width that every instance shares. The
 * holder's setVideo resets the inner player and loads the media id, thumbnail and duration. It
 * then registers a play-state listener and an OperateListener. The outer isFullScreen flag is
 * written by the holder's screen-size callback and read by later setVideo calls, so a rebound card
 * keeps a quiet-play mode that matches the current screen state.
 */
package com.calbedor.plugin.young.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.commontools.android.NetUtils;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.mainlib.business.cardbox.nonoperate.BaseCardViewHolder_V2;
import com.calbedor.mainlib.business.cardbox.nonoperate.ICardViewHolder_V2;
import com.calbedor.mainlib.business.cardbox.nonoperate.VideoBizCardView_V2;
import com.calbedor.mainlib.business.view.videoplayer.callback.AbsShowVideo234GAlertCallback;
import com.calbedor.mainlib.business.view.videoplayer.listener.AbstractOperateListener;
import com.calbedor.mainlib.business.view.videoplayer.model.MediaInfo;
import com.calbedor.mainlib.business.view.videoplayer.model.VideoInfo;
import com.calbedor.mainlib.business.view.videoplayer.widget.VideoPlayDialog;
import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.TopicEntity;
import com.calbedor.plugin.young.listener.IFullScreenBackListener;
import com.calbedor.plugin.young.listener.YoungFirstPlayStateListener;
import com.calbedor.plugin.young.utils.StringUtil;
import com.calbedor.plugin.young.utils.YoungContinuedPlayUtils;
import com.calbedor.videoplayer.utils.VideoDefinitionSPreferences;

public class VideoJingxuanCardView extends BaseCardView implements ICardViewHolder_V2<VideoJingxuanCardView.VideoJingxuanCardViewHolder> {

    private static final String TAG = VideoJingxuanCardView.class.getSimpleName();
    /**
     * Static, so all cards share one size; it stays zero until some card calls getViewHolder.
     */
    private static int PICTURE_WIDTH;
    private static int PICTURE_HEIGHT;
    private VideoPlayDialog videoPlayDialog;
    /**
     * Public and static, so it is shared by every card; both click handlers in OperateListener
     * clear it, and no code in this class sets it to true.
     */
    public static boolean isScrollPlay = false;
    /**
     * Tracks whether this card's player was last reported full screen; setVideo reads it to choose
     * quiet-play mode.
     */
    private boolean isFullScreen = false;


    public VideoJingxuanCardView(Context context) {
        super(context);
    }

    public VideoJingxuanCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoJingxuanCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The header frame is left empty; this card has only a body and a footer.
     */
    @Override
    public void initHeaderView(ViewGroup headerFrame) {

    }

    @Override
    public void initBodyView(ViewGroup bodyFrame) {
        inflate(getContext(), R.layout.club_cardbox_video, bodyFrame);
    }

    @Override
    public void initFooterView(ViewGroup footerFrame) {
        inflate(getContext(), R.layout.club_cardbox_common_video_footer, footerFrame);
    }

    @Override
    public VideoJingxuanCardViewHolder getViewHolder() {
        // The tag must be null or a holder of this type, otherwise the cast throws
        // ClassCastException.
        VideoJingxuanCardViewHolder viewHolder = (VideoJingxuanCardViewHolder) getTag();
        if (viewHolder == null) {
            viewHolder = new VideoJingxuanCardViewHolder(this);
            setTag(viewHolder);
        }
        // Width is the screen width minus 30dp, and height is 9/16 of that, truncated. Example: a
        // 1080px screen at density 3 gives 1080 - 90 = 990 wide and (int) 556.875 = 556 high.
        PICTURE_WIDTH = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dpToPxInt(mContext, 30.0f);
        PICTURE_HEIGHT = (int) (PICTURE_WIDTH * 0.5625);
        return viewHolder;
    }

    /**
     * Bridges player control events to a mobile-data confirmation, to single-play handling that
     * uses the list position, and to full-screen back notifications for the host.
     */
    public class OperateListener extends AbstractOperateListener {
        private VideoBizCardView_V2 videoCardView;
        private TopicEntity item;
        private IFullScreenBackListener iFullScreenBackListener;

        public OperateListener(TopicEntity item, VideoBizCardView_V2 videoCardView, IFullScreenBackListener iFullScreenBackListener) {
            this.videoCardView = videoCardView;
            this.item = item;
            this.iFullScreenBackListener = iFullScreenBackListener;
        }

        /**
         * Returning true reports that the click was handled here. In that case playback waits
         * until the user confirms the dialog. The dialog appears only when the saved play type is
         * non-zero, the device is on mobile data, and the shared YoungVideoCardView.intercept flag
         * is still set. Confirming clears that flag, so later clicks from any card skip the
         * dialog.
         */
        public boolean onClickPlay() {
            isScrollPlay = false;
            boolean isIntercept = false;
            int type = VideoDefinitionSPreferences.getVideoPlayType(VideoJingxuanCardView.this.mContext.getApplicationContext());
            if (type != 0 && NetUtils.isMobileNet(VideoJingxuanCardView.this.mContext) && YoungVideoCardView.intercept) {
                // Each blocked click replaces the field, so both buttons dismiss whichever dialog
                // was created last.
                videoPlayDialog = new VideoPlayDialog(VideoJingxuanCardView.this.mContext);
                videoPlayDialog.setMessage("您正在使用非wifi网络，播放将会产生流量费用");
                videoPlayDialog.setOkBtnClickListener("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoPlayDialog.dismiss();
                        YoungVideoCardView.intercept = false;
                        videoCardView.getVideoView().startPlay();
                    }
                });
                videoPlayDialog.setCancelBtnClickListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoPlayDialog.dismiss();
                    }
                });
                videoPlayDialog.show();
                isIntercept = true;
            }
            return isIntercept;
        }

        @Override
        public boolean onFirstClickStartButton() {
            isScrollPlay = false;
            // Stays -1 when setListPosition was never called or the tag holds some other type.
            Integer curPos = -1;
            Object tag = videoCardView.getViewHolder().getVideoView().getTag();
            if (tag != null && tag instanceof Integer) {
                curPos = (Integer) tag;
            }
            // The position read from the video view's tag is passed on together with the view.
            YoungContinuedPlayUtils.singlePlay(videoCardView.getViewHolder().getVideoView(), curPos);
            return super.onFirstClickStartButton();
        }

        /**
         * Clarity changes are accepted with no extra handling here.
         */
        public void onClickClaritySwitch(VideoInfo clarity) {

        }

        /**
         * The host is told before the base handling runs; the same happens for the hardware back
         * key below.
         */
        @Override
        public boolean onClickBack() {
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

    /**
     * Holds the card's views and binds a TopicEntity to the embedded player through setVideo.
     */
    public class VideoJingxuanCardViewHolder extends BaseCardViewHolder_V2 {

        private VideoBizCardView_V2 videoCardView;
        private TextView title;
        private View bottom_line;
        private TextView left_tv;
        private TextView right_tv;
        /**
         * Handed to the play-state listener only inside setVideo, so it must be set before that
         * call to take effect.
         */
        private String pvPageName = "";
        /**
         * setVideo captures the current value when it builds the OperateListener, so it should be
         * set before setVideo; the screen-size callback instead reads the field each time it
         * fires.
         */
        public IFullScreenBackListener iFullScreenBackListener;

        /**
         * The video card is used right after lookup, so the inflated body layout must contain it;
         * the footer views may be missing because every use checks them for null.
         */
        public VideoJingxuanCardViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_club_cardbox_video_title);
            videoCardView = (VideoBizCardView_V2) view.findViewById(R.id.cardview_video);
            videoCardView.getVideoView().setHostContext(VideoJingxuanCardView.this.mContext);
            left_tv = (TextView) view.findViewById(R.id.club_cardbox_common_footer_left_tag);
            right_tv = (TextView) view.findViewById(R.id.club_cardbox_common_footer_right_tag);
            bottom_line = view.findViewById(R.id.club_cardbox_common_footer_bottom_line);
        }

        public void setVideoTimePVPageName(String name) {
            this.pvPageName = name;
        }

        public VideoBizCardView_V2 getVideoCardView() {
            return videoCardView;
        }

        /**
         * Getting the title also makes it visible through showView.
         */
        public TextView getTitle() {
            showView(title);
            return title;
        }


        public void setLeftText(String text) {
            if (left_tv != null) {
                left_tv.setText(text);
                left_tv.setVisibility(View.VISIBLE);
            }
        }

        public void setRightText(String text) {
            if (right_tv != null) {
                right_tv.setText(text);
                right_tv.setVisibility(View.VISIBLE);
            }
        }

        public void setBottomLineVisible() {
            if (bottom_line != null) {
                bottom_line.setVisibility(View.VISIBLE);
            }
        }

        public void setBottomLineGone() {
            if (bottom_line != null) {
                bottom_line.setVisibility(View.GONE);
            }
        }

        /**
         * Hides the bottom line and both footer tags and clears their text, so a recycled card
         * shows none of the previous item's footer.
         */
        @Override
        public void resetAllViewState() {
            super.resetAllViewState();
            if (bottom_line != null) {
                bottom_line.setVisibility(View.GONE);
            }
            if (left_tv != null) {
                left_tv.setText("");
                left_tv.setVisibility(View.GONE);
            }
            if (right_tv != null) {
                right_tv.setText("");
                right_tv.setVisibility(View.GONE);
            }
        }

        /**
         * Both getters return the static size computed in getViewHolder, which is zero before the
         * first call.
         */
        public int getVideoViewWidth() {
            return PICTURE_WIDTH;
        }

        public int getVideoViewHeight() {
            return PICTURE_HEIGHT;
        }

        /**
         * Rebinds the whole card. The inner holder is reset first, then data is loaded, and the
         * listeners and layers are installed last.
         */
        public void setVideo(TopicEntity video) {
            VideoBizCardView_V2.VideoCardViewHolder_V2 holder = videoCardView.getViewHolder();
            holder.resetAllViewState();
            holder.showFooter(false);
            videoCardView.setVideoData(new MediaInfo("", video.getVideoId(), true, 1, false, null));
            title.setText(video.getTitle());
            holder.getDurationLabelView().setText(StringUtil.formatTime(video.getVideoDurtion()));

            // 设置缩略图
            String thumbImageUrl = video.getVideoImgUrl();
            if (!TextUtils.isEmpty(thumbImageUrl)) {
                // A comma-separated value is treated as a list, and only its first entry is used;
                // "a.jpg,b.jpg" gives "a.jpg". A null or empty URL sets no thumbnail.
                if (thumbImageUrl.contains(",")) {
                    videoCardView.getVideoView().setThumbImageUrl(thumbImageUrl.split(",")[0]);
                } else {
                    videoCardView.getVideoView().setThumbImageUrl(thumbImageUrl);
                }
            }
            // Drops progress listeners left by an earlier bind, before the new ones are added.
            videoCardView.getVideoView().unregisterProgressChangeListenerAll();
            YoungFirstPlayStateListener youngFirstPlayStateListener = new YoungFirstPlayStateListener(video, videoCardView) {
                @Override
                public void onChangedScreenSizeAfter(boolean afterIsFullScreen) {
                    super.onChangedScreenSizeAfter(afterIsFullScreen);
                    // Full screen turns quiet-play off and returning to the list turns it back on;
                    // the flag is also sent to the host listener if one is set.
                    VideoJingxuanCardView.this.isFullScreen = afterIsFullScreen;
                    if (VideoJingxuanCardViewHolder.this.iFullScreenBackListener != null) {
                        VideoJingxuanCardViewHolder.this.iFullScreenBackListener.isFullScreen(VideoJingxuanCardView.this.isFullScreen);
                    }
                    if (VideoJingxuanCardView.this.isFullScreen) {
                        VideoJingxuanCardViewHolder.this.videoCardView.getVideoView().setQuietPlayMode(false);
                    } else {
                        VideoJingxuanCardViewHolder.this.videoCardView.getVideoView().setQuietPlayMode(true);
                    }
                }
            };
            youngFirstPlayStateListener.setVideoTimePVPageName(pvPageName);
            setPlayListener(video, videoCardView, youngFirstPlayStateListener);
            videoCardView.getViewHolder().showBottomDivider(false);
            // Keeps the player's child views from taking focus, so focus stays at the card level.
            videoCardView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            addPlayStateLayout(videoCardView);
            set234GAlertCallback(videoCardView);
            videoCardView.getVideoView().setAutoGainFocusEnabled(true);
            // Applies the mode at once, so a card rebound while full screen does not start in
            // quiet mode.
            if (isFullScreen) {
                videoCardView.getVideoView().setQuietPlayMode(false);
            } else {
                videoCardView.getVideoView().setQuietPlayMode(true);
            }
        }

        public void setFullScreenBackListener(IFullScreenBackListener iFullScreenBackListener) {
            this.iFullScreenBackListener = iFullScreenBackListener;
        }

        /**
         * The position is stored on the video view's tag, where onFirstClickStartButton reads it
         * back.
         */
        public void setListPosition(int position) {
            if (videoCardView != null) {
                videoCardView.getVideoView().setTag(position);
            }
        }

        /**
         * Installs an alert callback only when the player has none. Its onInterceptAlert returns
         * true for every call.
         */
        private void set234GAlertCallback(VideoBizCardView_V2 item) {
            if (item != null && item.getVideoView().getShowVideo234GAlertCallback() == null) {
                item.getVideoView().setShowVideo234GAlertCallback(new AbsShowVideo234GAlertCallback() {
                    public boolean onInterceptAlert() {
                        return true;
                    }
                });
            }
        }

        /**
         * 添加/设置 播放状态监听
         */
        private void setPlayListener(final TopicEntity item, final VideoBizCardView_V2 videoCardView, YoungFirstPlayStateListener youngFirstPlayStateListener) {
            // Registers the state listener, then sets an operate listener that captures
            // iFullScreenBackListener as it is at this moment.
            videoCardView.getVideoView().registerPlayBizStateListener(youngFirstPlayStateListener);

            videoCardView.getVideoView().setVideoPlayOperateListener(new OperateListener(item, videoCardView, iFullScreenBackListener));
        }

        /**
         * 为VideoView增加播放状态图层
         *
         * @param videoCardView 视频卡片
         */
        private void addPlayStateLayout(VideoBizCardView_V2 videoCardView) {
            // Swaps in the complete, load-fail, loading and initial layers for the player's
            // states; nothing happens when the card is null.
            if (videoCardView != null) {
                AHVideoBizView videoView = videoCardView.getVideoView();
                Context context = videoView.getContext();
                videoView.setCompleteLayout(new MuteVideoCompleteView(context));
                videoView.setLoadFailLayout(new MuteVideoErrorView(context));
                videoView.setLoadingLayout(new MuteVideoLoadingView(context));
                videoView.setInitialLayout(new MuteVideoInitialView(context));
            }
        }
    }
}
