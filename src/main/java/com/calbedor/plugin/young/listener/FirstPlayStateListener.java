/*
 * Reports play, replay, stop and end analytics events for one video card in a feed list, and keeps
 * that video's playback position for muted autoplay. The player calls onPlay, onPause, onStop,
 * onChangeProgressBarProgress and playComplete, and flags left by one callback decide which event
 * the next onPlay sends. Club videos are reported by video id and other types by video info id. On
 * stop the last progress is saved in MutePlayOnScrollListener.MutePlayManager under the video id,
 * and on completion it is deleted there. Every event carries the full-screen state and whether
 * YoungVideoCardView's scroll-play flag is set.
 */
package com.calbedor.plugin.young.listener;

import android.content.Context;

import com.calbedor.commontools.android.NetUtils;
import com.calbedor.mainlib.business.cardbox.nonoperate.VideoBizCardView_V2;
import com.calbedor.mainlib.business.view.videoplayer.listener.AbstractPlayStateListener;
import com.calbedor.plugin.young.constant.AHConstant;
import com.calbedor.plugin.young.entity.ConcernListEntity;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.view.YoungVideoCardView;
import com.calbedor.videoplayer.utils.VideoDefinitionSPreferences;

public class FirstPlayStateListener extends AbstractPlayStateListener {

	//视频是否插播了
	private boolean isIntelligent = false;
	// 是否播放完成
	private boolean isFinish = true;
	/**
	 * True from onPlay until the next onPause, onStop or playComplete; while true, onPlay cannot
	 * report a replay.
	 */
	private boolean isPlaying = false;
	/**
	 * Latest progress-bar value; it is saved on stop, and a value of 0 lets a full-screen onPlay
	 * count as a fresh start.
	 */
	private int progress;
	private String sessionId;
	private ConcernListEntity entity;
	private VideoBizCardView_V2 cardView;
	private String vId;
	/**
	 * Set by playComplete and cleared by the next onPlay that runs while not playing, which then
	 * reports a replay instead of a play.
	 */
	private boolean isPlayComplete = false;
	
	public FirstPlayStateListener(ConcernListEntity entity,VideoBizCardView_V2 cardView) {
		this.entity=entity;
		this.cardView=cardView;
		vId=entity.getVideoId();
		sessionId=entity.getSessionId();
	}
	private String isAutoPlay(Context context) {
		boolean isAuto=false;
		if (context==null){
			return "0";
		}
		//判断是否为列表自动播放
		int playType= VideoDefinitionSPreferences.getVideoPlayType(context.getApplicationContext());
		if (playType==2){
			isAuto=false;
		}else if (NetUtils.isWifiNet(context)&&playType==1){
			isAuto=true;
		}else if (NetUtils.isNetAvailable(context)&&playType==0){
			isAuto=true;
		}
		return  isAuto?"0":"1";
	}

	public void onPlay() {
		// Replay: the video ended and has not been restarted since.
		if(isPlayComplete && !isPlaying){
			isPlayComplete = false;
			if(entity.getType() == AHConstant.CLUB_VIDEO){
				PvAnalyticsUtil.createVideoRePlayPV(entity.getVideoId());
			}else{
				PvAnalyticsUtil.createFollowVideoRePlayPV(entity.getVideoInfoId() + "");
			}
		}else if (isFinish && getScreenState() == 1 && progress == 0) {
			isFinish = false;
			if(entity.getType() == AHConstant.CLUB_VIDEO){
				PvAnalyticsUtil.createVideoPlayPV(sessionId,entity.getVideoId(), "2",
						getScreenState() + "",isAutoPlay());
			}else{
				PvAnalyticsUtil.createFollowVideoPlayPV(sessionId,entity.getVideoInfoId()+"",isAutoPlay(),
						getScreenState() + "");
			}
		}else if (isFinish && getScreenState() == 0) {
			if(entity.getType() == AHConstant.CLUB_VIDEO){
				PvAnalyticsUtil.createVideoPlayPV(sessionId,entity.getVideoId(), "2",
						getScreenState() + "",isAutoPlay());
			}else{
				PvAnalyticsUtil.createFollowVideoPlayPV(sessionId,entity.getVideoInfoId()+"",isAutoPlay(),
						getScreenState() + "");
			}
		}
		isPlaying = true;
	}
	/**
	 * Returns "0" while YoungVideoCardView.isScrollPlay is set, which MutePlayOnScrollListener
	 * sets just before a muted autoplay, and "1" otherwise.
	 */
	private String isAutoPlay(){
		return YoungVideoCardView.isScrollPlay?"0":"1";
	}

	public void onPause() {
		cardView.getViewHolder().getPlayNum().setTag(null);
		isPlaying = false;

		if(entity.getType() == AHConstant.CLUB_VIDEO){
			PvAnalyticsUtil.createVideoStopPV(sessionId,entity.getVideoId(), "2", getScreenState() + "",isAutoPlay());
		}else{
			PvAnalyticsUtil.createFollowVideoStopPV(sessionId,entity.getVideoInfoId()+"",isAutoPlay(),
					getScreenState() + "");
		}
	}

	@Override
	public void onStop() {
		MutePlayOnScrollListener.MutePlayManager.getInstance().addProgress(vId, progress); //保存播放进度
		cardView.getViewHolder().getPlayNum().setTag(null);
		// Setting isFinish back to true lets the next onPlay report a new play.
		isFinish = true;
		isPlaying = false;
		super.onStop();
	}

	public void onChangeProgressBarProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * Sends the end event, then drops the saved progress so a later muted autoplay starts from the
	 * beginning, shows the duration label again and calls trySwitchBigAndSmall(false) on the
	 * card's video view.
	 */
	public void playComplete() {
		isPlayComplete = true;
		if(entity.getType() == AHConstant.CLUB_VIDEO){
			PvAnalyticsUtil.createVideoEndPV(sessionId,entity.getVideoId(), "2",
					getScreenState() + "",isAutoPlay());
		}else{
			PvAnalyticsUtil.createFollowVideoEndPV(sessionId,entity.getVideoInfoId() + "",isAutoPlay(),
					getScreenState() + "");
		}

		MutePlayOnScrollListener.MutePlayManager.getInstance().deleteProgress(vId);  //删掉进度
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
		return (
				(cardView !=null && cardView.getViewHolder().getVideoView().isFullScreen())
						? 1 : 0);
	}
}
