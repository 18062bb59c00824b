/*
 * Tracks playback of one list video card and links it to the saved-progress store.
 * onChangeProgressBarProgress records the latest progress, and onStop saves it under the card's
 * video id so a later scroll-triggered start can resume there. playComplete deletes that entry so
 * a finished video restarts from the beginning, and it returns the card to its duration display.
 * The isPlaying, isFinish and isPlayComplete flags record where the video is between these
 * callbacks. The play-count view's tag is cleared on pause, stop and completion.
 */
package com.calbedor.plugin.young.listener;

import com.calbedor.mainlib.business.cardbox.nonoperate.VideoBizCardView_V2;
import com.calbedor.mainlib.business.view.videoplayer.listener.AbstractPlayStateListener;
import com.calbedor.mainlib.common.util.LogUtil;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.view.cardbox.YoungListVideoCardView;

/**
 * 播放状态监听器
 */
public class YoungPlayStateListener extends AbstractPlayStateListener {

    private boolean isPlayComplete;//一个视频播放完成
    private YoungBean entity;
    private VideoBizCardView_V2 cardView;
    private int progress;
    private String vId;
    private boolean isIntelligent = false;
    private boolean isFinish = true;
    private boolean isPlaying = false;
    private String sessionId = "sessionId";
    private long currTime;//视频开始播放开始计时
    private String pvPageName = "";

    public YoungPlayStateListener(YoungBean entity, VideoBizCardView_V2 cardView) {
        this.entity = entity;
        this.cardView = cardView;
        // The video id is the key for saved progress, and the session id is copied from the same
        // bean, so entity must not be null.
        vId = entity.getVideoId();
        sessionId = entity.getSessionId();
    }

    public void setVideoTimePVPageName(String via) {
        pvPageName = via;
    }

    private String isAutoPlay() {
        boolean isScrollPlay = YoungListVideoCardView.isScrollPlay;
        // Reads the static flag YoungListVideoCardView sets, so the result follows whichever card set
        // it last.
        String autoPlay = isScrollPlay ? "0" : "1";//0:自动播放；1手动播放
        return autoPlay;
    }

    public void onPlay() {
        LogUtil.e("chents", "----onPlay------");
        currTime = System.currentTimeMillis();
        // A replay after completion only resets isPlayComplete. A first start from progress 0
        // outside full screen marks the video as no longer finished.
        if (isPlayComplete && !isPlaying) {
            isPlayComplete = false;
        } else if (isFinish && getScreenState() == 0 && progress == 0) {
            isFinish = false;
        } else if (isFinish && getScreenState() == 0) {
        }
        isPlaying = true;
    }

    public void onPause() {
        cardView.getViewHolder().getPlayNum().setTag(null);
        isPlaying = false;
        long endTime = System.currentTimeMillis();
        long vedioTime = endTime - currTime;
    }

    @Override
    public void onStop() {
        // Saves the last reported progress; a value of 0 makes mutePlay start the video from the
        // beginning next time.
        YoungMutePlayOnScrollListener.MutePlayManager.getInstance().addProgress(vId, progress);
        cardView.getViewHolder().getPlayNum().setTag(null);
        isFinish = true;
        long endTime = System.currentTimeMillis();
        long vedioTime = endTime - currTime;
        isPlaying = false;
        super.onStop();
    }

    public void onChangeProgressBarProgress(int progress) {
        this.progress = progress;
    }

    public void playComplete() {
        long endTime = System.currentTimeMillis();
        long vedioTime = endTime - currTime;

        isPlayComplete = true;
        LogUtil.e("chents", "----playComplete------");
        // Removing the saved progress stops a finished video from resuming near its end.
        YoungMutePlayOnScrollListener.MutePlayManager.getInstance().deleteProgress(vId);
        cardView.getViewHolder().getPlayNum().setTag(null);
        cardView.showVideoDuration(true);

        isFinish = true;
        isPlaying = false;

        cardView.getVideoView().trySwitchBigAndSmall(false);
    }

    @Override
    public void onChangeUiStateType(int state) {
        // The duration label is shown only while the UI state type is 0.
        cardView.showVideoDuration(state == 0);
        super.onChangeUiStateType(state);
    }

    @Override
    public void onChangedScreenSizeBefore(boolean isFullScreen) {
        super.onChangedScreenSizeBefore(isFullScreen);
    }

    @Override
    public void onChangedScreenSizeAfter(boolean isFullScreen) {
        super.onChangedScreenSizeAfter(isFullScreen);
    }

    public void setIntelligent(boolean isIntelligent) {
        this.isIntelligent = isIntelligent;
    }

    private int getScreenState() {
        // Returns 1 in full screen, and 0 otherwise or when there is no card.
        return cardView == null ? 0
                : (cardView.getViewHolder().getVideoView().isFullScreen() ? 1 : 0);
    }
}
