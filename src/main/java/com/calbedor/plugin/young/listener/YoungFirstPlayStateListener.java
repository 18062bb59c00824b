/*
 * Reports play, stop, end and watch-time analytics events for one topic video card, and saves or
 * drops its playback position in YoungMutePlayOnScrollListener.MutePlayManager. The player calls
 * onPlay, onPause, onStop, onChangeProgressBarProgress and playComplete, and flags left by one
 * callback decide which event the next onPlay sends. Play, stop and end events use the topic's
 * video id with "1", the current full-screen state and YoungListVideoCardView's scroll-play flag.
 * Watch time runs from the last onPlay to the next pause, stop while playing, or completion, and
 * is tagged with the page name set by setVideoTimePVPageName.
 */
package com.calbedor.plugin.young.listener;

import com.calbedor.mainlib.business.cardbox.nonoperate.VideoBizCardView_V2;
import com.calbedor.mainlib.business.view.videoplayer.listener.AbstractPlayStateListener;
import com.calbedor.mainlib.common.util.LogUtil;
import com.calbedor.plugin.young.entity.TopicEntity;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.view.cardbox.YoungListVideoCardView;

public class YoungFirstPlayStateListener extends AbstractPlayStateListener {

    //视频是否插播了
    private boolean isIntelligent = false;
    // 是否播放完成
    private boolean isFinish = true;
    private boolean isPlaying = false;
    private int progress;
    /**
     * Wall-clock time of the last onPlay, which starts each watch-time span.
     */
    private long currTime;
    /**
     * Replaced by the entity's session id in the constructor.
     */
    private String sessionId = "sessionId";
    /**
     * Page name sent with watch-time events; it stays empty unless setVideoTimePVPageName is
     * called.
     */
    private String pvPageName = "";

    private TopicEntity entity;
    private VideoBizCardView_V2 cardView;
    private String vId;
    /**
     * Set by playComplete and cleared only by an onPlay while not playing, which reports a replay;
     * until then onStop saves no progress.
     */
    private boolean isPlayComplete = false;

    public YoungFirstPlayStateListener(TopicEntity entity, VideoBizCardView_V2 cardView) {
        this.entity = entity;
        this.cardView = cardView;
        vId = entity.getVideoId();
        sessionId = entity.getSessionId();
    }

    public void setVideoTimePVPageName(String pvPageName) {
        this.pvPageName = pvPageName;
    }

    /**
     * Reads YoungListVideoCardView.isScrollPlay: "0" when the flag is set, "1" otherwise.
     */
    private String isAutoPlay() {
        return YoungListVideoCardView.isScrollPlay ? "0" : "1";
    }

    public void onPlay() {
        LogUtil.e("videotrace", "----onPlay------");
        currTime = System.currentTimeMillis();
        // Replay: the video ended and has not been restarted since.
        if (isPlayComplete && !isPlaying) {
            isPlayComplete = false;
            PvAnalyticsUtil.createVideoRePlayPV(entity.getVideoId());
        } else if (isFinish && getScreenState() == 0 && progress == 0) {
            isFinish = false;
            PvAnalyticsUtil.createVideoPlayPV(sessionId, entity.getVideoId(), "1",
                    getScreenState() + "", isAutoPlay());
        } else if (isFinish && getScreenState() == 0) {
            PvAnalyticsUtil.createVideoPlayPV(sessionId, entity.getVideoId(), "1",
                    getScreenState() + "", isAutoPlay());
        }
        isPlaying = true;
    }


    public void onPause() {
        cardView.getViewHolder().getPlayNum().setTag(null);
        isPlaying = false;
        LogUtil.e("videotrace", "----onPause------");
        PvAnalyticsUtil.createVideoStopPV(sessionId, entity.getVideoId(), "1", getScreenState() + "", isAutoPlay());
        // Elapsed milliseconds since the last onPlay; for example, playing at 10000 and pausing at
        // 25000 reports "15000".
        long endTime = System.currentTimeMillis();
        long time = endTime - currTime;
        PvAnalyticsUtil.createVideoTimePV(pvPageName, sessionId, entity.getTopicId() + "", getScreenState() + "", time + "");
    }

    @Override
    public void onStop() {
        LogUtil.e("videotrace", "----onStop------");
        // Saves to YoungMutePlayOnScrollListener's manager, not MutePlayOnScrollListener's. A
        // finished video keeps no progress.
        if (!isPlayComplete) {
            YoungMutePlayOnScrollListener.MutePlayManager.getInstance().addProgress(vId, progress); //保存播放进度
        }
        cardView.getViewHolder().getPlayNum().setTag(null);
        // Lets the next onPlay count as a new play.
        isFinish = true;

        long endTime = System.currentTimeMillis();
        long time = endTime - currTime;
        // Time since the last play is reported only while playing; a pause or the end reported it.
        if (isPlaying) {
            PvAnalyticsUtil.createVideoTimePV(pvPageName, sessionId, entity.getTopicId() + "", getScreenState() + "", time + "");
        }

        isPlaying = false;
        super.onStop();
    }

    public void onChangeProgressBarProgress(int progress) {
        this.progress = progress;
    }

    public void playComplete() {
        // Reports watch time and the end event, then drops the saved progress so the next muted
        // autoplay starts from the beginning.
        long endTime = System.currentTimeMillis();
        long time = endTime - currTime;
        PvAnalyticsUtil.createVideoTimePV(pvPageName, sessionId, entity.getTopicId() + "", getScreenState() + "", time + "");
        PvAnalyticsUtil.createVideoEndPV(sessionId, entity.getVideoId(), "1", getScreenState() + "", isAutoPlay());
        isPlayComplete = true;
        LogUtil.e("videotrace", "----playComplete------");
        YoungMutePlayOnScrollListener.MutePlayManager.getInstance().deleteProgress(vId);  //删掉进度
        cardView.getViewHolder().getPlayNum().setTag(null);
        cardView.showVideoDuration(true);
        isFinish = true;
        isPlaying = false;
        cardView.getVideoView().trySwitchBigAndSmall(false);
    }

    @Override
    public void onChangeUiStateType(int stateType) {
        // The duration label is shown only in UI state 0.
        cardView.showVideoDuration(stateType == 0);
        super.onChangeUiStateType(stateType);
    }

    @Override
    public void onChangedScreenSizeBefore(boolean beforeIsFullScreen) {
        super.onChangedScreenSizeBefore(beforeIsFullScreen);
    }

    @Override
    public void onChangedScreenSizeAfter(boolean afterIsFullScreen) {
        super.onChangedScreenSizeAfter(afterIsFullScreen);
    }

    /**
     * 设置是否有智能插播
     *
     * @param isIntelligent
     */
    public void setIntelligent(boolean isIntelligent) {
        this.isIntelligent = isIntelligent;
    }

    /**
     * Returns 1 when the card's video view is full screen, and 0 otherwise, including when
     * cardView is null.
     */
    private int getScreenState() {
        return ((cardView != null && cardView.getViewHolder().getVideoView().isFullScreen())
                ? 1 : 0);
    }
}
