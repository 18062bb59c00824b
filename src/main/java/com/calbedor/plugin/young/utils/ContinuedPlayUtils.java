/*
 * Lets playback continue when the same video shows up in another card, by working on the one
 * player that SinglePlayManage holds. The shared player's plain view tag carries its adapter
 * position, which getSinglePosition reads back, and a keyed tag carries its click listener.
 * replacePlayerView transfers settings, state layouts, tags and listener from one AHVideoBizView
 * to another and swaps the views inside their parent; tryConvertVideoView chains two such swaps.
 * isAdPlay and isContinuedToList are static state shared by every caller in the process.
 */
package com.calbedor.plugin.young.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.calbedor.mainlib.business.cardbox.nonoperate.video.IVideoCardView;
import com.calbedor.mainlib.business.view.videoplayer.model.MediaInfo;
import com.calbedor.mainlib.business.view.videoplayer.utils.AHVideoBizViewUtils;
import com.calbedor.mainlib.business.view.videoplayer.utils.SinglePlayManage;
import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.IVideoStateView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.complete.IVideoCompleteView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.error.IVideoErrorView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.initial.IVideoInitialView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.loading.IVideoLoadingView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.play.IVideoPlayView;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.constant.VideoViewConfig;
import com.calbedor.plugin.young.entity.ConcernListEntity;

public class ContinuedPlayUtils {
    /**
     * 广告播放视频
     */
    public static boolean isAdPlay = false;
    /**
     * 保存的列表播放的key值
     */
    public static final int KEY_VIDEO_LISTENER = R.id.club_video_listener_key;

    /**
     * 存储播放器状态界面
     *
     * @param luckyView
     */
    public static void saveScreenshot(AHVideoBizView luckyView, int toVideoViewWidth, int toVideoViewHigh) {
        // A null player is ignored.
        if (luckyView != null) {
            luckyView.saveScreenshot(toVideoViewWidth, toVideoViewHigh);
        }
    }

    /**
     * 播放自己
     *
     * @param ahVideoBizView
     * @param position
     */
    public static void singlePlay(AHVideoBizView ahVideoBizView, int position) {
        singlePlay(ahVideoBizView, position, false);
    }

    /**
     * Every call overwrites the shared isAdPlay flag, so the two-argument overload always resets
     * it to false.
     */
    public static void singlePlay(AHVideoBizView ahVideoBizView, int position, boolean isAdPlay) {
        ContinuedPlayUtils.isAdPlay = isAdPlay;
        SinglePlayManage.getInstance().singlePlay(ahVideoBizView, position);
    }

    /**
     * 获取单例管理的播放器
     *
     * @return
     */
    public static AHVideoBizView getSingleAHVideoBizView() {
        return SinglePlayManage.getInstance().getSingleAHVideoBizView();
    }

    /**
     * 获取单例管理播放器的adapter的postion
     *
     * @return
     */
    public static int getSinglePosition() {
        // Reads the position from the shared player's tag, passing -1 as the fallback.
        return getSinglePosition(SinglePlayManage.getInstance().getSingleAHVideoBizView(), -1);
    }

    public static int getSinglePosition(AHVideoBizView videoBizView, int defaultValue) {
        // The conditional is typed Object, so a missing view or missing tag reaches parseInt as
        // the string "null", together with defaultValue.
        return NumberFormatUtil.parseInt(String.valueOf(videoBizView == null ? null : videoBizView.getTag()), defaultValue);
    }

    /**
     * 清空单例管理的Item
     *
     * @param savaScreenshot
     */
    public static void clearSinglePlayManage(boolean savaScreenshot) {
        SinglePlayManage.getInstance().clearSinglePlayManage(savaScreenshot);
    }

    /**
     * 清空单例管理的Item
     */
    public static void clearSinglePlayManage() {
        clearSinglePlayManage(true);
    }

    /**
     * 设置视频播放器的配置
     *
     * @param videoBizView
     * @param config
     */
    public static void setPlayerViewConfig(AHVideoBizView videoBizView, VideoViewConfig config) {
        if (videoBizView != null && config != null) {
            videoBizView.initVideoViewSetting(config.normalSetting, config.fullScreenSetting);
            videoBizView.setCompleteLayout(config.completeView);
            videoBizView.setLoadFailLayout(config.errorView);
            videoBizView.setInitialLayout(config.initialView);
            videoBizView.setPlayLayout(config.playView);
            videoBizView.setLoadingLayout(config.loadingView);
            videoBizView.setShowVideo234GAlertCallback(config.video234GAlertCallback);
            videoBizView.setAutoGainFocusEnabled(config.isAutoGainFocusEnabled);
            videoBizView.setQuietPlayMode(config.isQuietPlayMode);
            videoBizView.setInterceptTouchEvent(config.isInterceptTouchEvent);
            // Both the click listener and the copy kept under KEY_VIDEO_LISTENER are dropped. A
            // later replacePlayerView therefore carries no listener over until a caller sets both
            // again.
            videoBizView.setOnClickListener(null);
            videoBizView.setTag(KEY_VIDEO_LISTENER, null);
        }
    }

    /**
     * 从RecyclerView的item上替换播放器
     *
     * @param currentAHVideoBizView
     * @param toVideoView
     */
    public static void replacePlayerView(AHVideoBizView currentAHVideoBizView, AHVideoBizView toVideoView) {
        // Does nothing unless the current player is attached, and its parent is assumed to be a
        // ViewGroup.
        if (currentAHVideoBizView != null && currentAHVideoBizView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) currentAHVideoBizView.getParent();
            // With no target given, a fresh player is built from the current player's context and
            // media info. It then receives the same settings below.
            if (toVideoView == null) {
                toVideoView = new AHVideoBizView(currentAHVideoBizView.getContext());
                toVideoView.setContentMediaInfo(currentAHVideoBizView.getContentMediaInfo());
                AHVideoBizViewUtils.commonInit(toVideoView);
            }
            toVideoView.initVideoViewSetting(currentAHVideoBizView.getAHVideoViewNormalSetting(), currentAHVideoBizView.getAHVideoViewFullScreenSetting());


            // The state layout objects themselves are handed over rather than recreated.
            IVideoCompleteView completeView = currentAHVideoBizView.getCompleteLayout();
            clearIVideoStateView(completeView);//先清空，不然addView会出异常
            toVideoView.setCompleteLayout(completeView);

            IVideoErrorView videoErrorView = currentAHVideoBizView.getLoadFailLayout();
            clearIVideoStateView(videoErrorView);
            toVideoView.setLoadFailLayout(videoErrorView);

            IVideoInitialView videoInitialView = currentAHVideoBizView.getInitialLayout();
            clearIVideoStateView(videoInitialView);
            toVideoView.setInitialLayout(videoInitialView);
            IVideoLoadingView videoLoadingView = currentAHVideoBizView.getLoadingLayout();
            clearIVideoStateView(videoLoadingView);
            toVideoView.setLoadingLayout(videoLoadingView);
            IVideoPlayView videoPlayView = currentAHVideoBizView.getPlayLayout();
            clearIVideoStateView(videoPlayView);
            toVideoView.setPlayLayout(videoPlayView);
            toVideoView.setShowVideo234GAlertCallback(currentAHVideoBizView.getShowVideo234GAlertCallback());
            toVideoView.setAutoGainFocusEnabled(currentAHVideoBizView.isAutoGainFocusEnabled());
            toVideoView.setQuietPlayMode(currentAHVideoBizView.isQuietPlayMode());
            toVideoView.setInterceptTouchEvent(currentAHVideoBizView.isInterceptTouchEvent());
            // Carries over the adapter position that getSinglePosition parses.
            toVideoView.setTag(currentAHVideoBizView.getTag());//设置tag
            Object onClickListenerObj = currentAHVideoBizView.getTag(KEY_VIDEO_LISTENER);
            // A tag value that is missing, or is not a click listener, becomes null, which clears
            // the target's listener.
            View.OnClickListener onClickListener = onClickListenerObj instanceof View.OnClickListener ? (View.OnClickListener) onClickListenerObj : null;
            toVideoView.setOnClickListener(onClickListener);
            toVideoView.setTag(KEY_VIDEO_LISTENER, onClickListener);
            toVideoView.setClickable(currentAHVideoBizView.isClickable());

            // The nearest ancestor card, if there is one, is told to hold the new view in place of
            // the old one.
            IVideoCardView videoCardView = tryObtainIVideoCardView(currentAHVideoBizView);
            if (videoCardView != null) {
                videoCardView.replaceVideoView(toVideoView);//替换IVideoCardView里面存储的VideoView
            }


            // The layout params are captured before removal and reused, so the new view keeps the
            // same size rules. addView without an index appends the new view as the parent's last
            // child.
            ViewGroup.LayoutParams layoutParams = currentAHVideoBizView.getLayoutParams();

            viewGroup.removeView(currentAHVideoBizView);
            //用于添加进container
            viewGroup.addView(toVideoView, layoutParams);
        }
    }

    /**
     * Walks up the parent chain recursively and returns the first ancestor that is an
     * IVideoCardView. It returns null once a parent is not a View.
     */
    private static IVideoCardView tryObtainIVideoCardView(View view) {
        if (view == null || view.getParent() == null) {
            return null;
        }
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof IVideoCardView) {
            return (IVideoCardView) viewParent;
        } else if (viewParent instanceof View) {
            return tryObtainIVideoCardView(((View) viewParent));
        } else {
            return null;
        }
    }


    /**
     * 更新播放器的宿主上下文
     *
     * @param videoBizView
     * @param hostContext
     */
    public static void updateContext(AHVideoBizView videoBizView, Context hostContext) {
        if (videoBizView != null && hostContext != null) {
            videoBizView.setHostContext(hostContext);
            if (hostContext instanceof Activity) {//设置屏幕常亮
                // Screen-on is kept only when the host is an Activity and the player's UI state is
                // 1 or 2; other states leave the screen setting untouched.
                if (videoBizView.getCurrentUIState() == 2 || videoBizView.getCurrentUIState() == 1) {
                    videoBizView.keepScreenOn(((Activity) hostContext), true);
                }
            }
        }
    }

    private static void clearIVideoStateView(IVideoStateView stateView) {
        if (stateView == null) {
            return;
        }
        // A layout with no parent is left as it is; otherwise its parent is assumed to be a
        // ViewGroup.
        if (stateView.getView().getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) stateView.getView().getParent();
            viewGroup.removeView(stateView.getView());
        }
    }

    /**
     * Set through setContinuedToList and reset to false by every successful tryConvertVideoView.
     */
    private static boolean isContinuedToList = false;


    /**
     * Returns true only when the shared player exists, is not already this card's player, and
     * plays the entity's video id. The order matters. The first replacePlayerView puts a fresh
     * copy into the shared player's old slot and so detaches it. The second call needs that,
     * because a view that still has a parent cannot be added to the card's container. The card's
     * former player passes its layouts and settings to the shared one, and the shared player's
     * host context is then switched.
     */
    public static boolean tryConvertVideoView(Context context, IVideoCardView videoCardView, ConcernListEntity entity) {
        if (context == null || videoCardView == null || entity == null) {
            return false;
        }
        //寻找单例管理中是否有相同的视频
        AHVideoBizView sameVid = getSingleAHVideoBizView();
        if (sameVid != null && sameVid != videoCardView.getVideoView()) {//赋值过去
            String vid = entity.getVideoId();
            if (isEqualData(vid, sameVid.getContentMediaInfo())) {
                // Clears the shared player's reserve layout before it is moved.
                sameVid.getReserveLayout().removeAllViews();

                replacePlayerView(sameVid, null);
                replacePlayerView(videoCardView.getVideoView(), sameVid);
                //更换VideoView的Context
                updateContext(sameVid, context);

                isContinuedToList = false;
                return true;
            }

        }
        return false;
    }

    private static boolean isEqualData(String vid, MediaInfo mediaInfo) {
        // An empty id or missing media info counts as no match.
        if (!TextUtils.isEmpty(vid) && mediaInfo != null) {
            String cacheVid = mediaInfo.mVId;
            return vid.equals(cacheVid);
        }
        return false;
    }

    public static boolean isContinuedToList() {
        return isContinuedToList;
    }

    public static void setContinuedToList(boolean continuedToList) {
        isContinuedToList = continuedToList;
    }

    /**
     * 判断是否可以接着播放
     *
     * @param entity
     * @return
     */
    public static boolean isCanContinuedPlay(ConcernListEntity entity) {
        // entity must not be null. A missing shared player, or one in UI state 0, means no
        // continuation. Any other state counts when the player's media has the same video id, so
        // vid "123" matches only mVId "123".
        String vid = entity.getVideoId();
        if (!TextUtils.isEmpty(vid)) {
            AHVideoBizView ahVideoBizView = ContinuedPlayUtils.getSingleAHVideoBizView();
            if (ahVideoBizView == null || ahVideoBizView.getCurrentUIState() == 0) {
                return false;
            } else {
                MediaInfo mediaInfo = ahVideoBizView.getContentMediaInfo();
                if (mediaInfo != null && vid.equals(mediaInfo.mVId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
