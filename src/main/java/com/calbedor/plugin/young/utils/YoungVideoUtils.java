/*
 * Pauses, resumes and releases the single shared player view held by YoungContinuedPlayUtils, with
 * its own static flag kept apart from VideoUtils. pauseVideo stores whether the view appeared to
 * be playing before stopping it. restartVideo resumes the view and restarts playback only if that
 * flag is set, so the two are meant to be called in that order. Each release path resets the flag
 * and clears the shared manager, and isNeedResetVideo consumes a one-shot tag on the view.
 */
package com.calbedor.plugin.young.utils;

import android.widget.ListView;

import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.plugin.young.R;

public class YoungVideoUtils {
	/**
	 * Written only by pauseVideo and reset to false by each release path.
	 */
	private static boolean isPlaying = false;

	public static void restartVideo() {
		AHVideoBizView ahVideoBizView = YoungContinuedPlayUtils
				.getSingleAHVideoBizView();
		if (ahVideoBizView != null) {
			// onResume runs even when nothing was playing; only startPlay depends on the flag.
			ahVideoBizView.onResume();
			if (isPlaying) {
				ahVideoBizView.startPlay();
			}
		}
	}

	public static void pauseVideo() {
		AHVideoBizView ahVideoBizView = YoungContinuedPlayUtils
				.getSingleAHVideoBizView();
		if (ahVideoBizView != null) {
			// Read before onPause and stopPlay so it captures the state from before stopping.
			isPlaying = ahVideoBizView.isGuessTheStatePlay();
			ahVideoBizView.onPause();
			ahVideoBizView.stopPlay();
		}
	}

	/** 清空所有视频单例开始播放视频的原数据 */
	public static void releaseVideo() {
		releaseVideo(false);
	}

	/** 清空所有视频单例开始播放视频的原数据
	 * @param isOnlyAd 为 true 时仅在当前播放的是广告时清空 */
	public static void releaseVideo(boolean isOnlyAd) {
		// With true, a non-ad video is left alone and the flag is untouched.
		if (isOnlyAd) {
			if(YoungContinuedPlayUtils.isAdPlay){
				isPlaying = false;
				YoungContinuedPlayUtils.clearSinglePlayManage();
			}
		}else{
			isPlaying = false;
			YoungContinuedPlayUtils.clearSinglePlayManage();
		}
	}

	public static void relaseVideoWhenScrollOut(ListView listView,
			int firstVisibleItem, int visibleItemCount) {
		AHVideoBizView videoView = YoungContinuedPlayUtils
				.getSingleAHVideoBizView();
		if (videoView != null) {
			int singlePosition = YoungContinuedPlayUtils.getSinglePosition();
			if (singlePosition != -1) {// -1 表示没有记录播放位置
				int videoPosition = singlePosition + listView.getHeaderViewsCount();
				int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
				// Rows count headers, so recorded position 0 with two headers is row 2; if rows 3
				// to 7 are visible, that row is out of view and the player is cleared.
				if ((videoPosition < firstVisibleItem || videoPosition > lastVisibleItem)
						&& !videoView.isFullScreen()) {// 不可见要防止全屏后滑动页面轮询销毁问题
					isPlaying = false;
					YoungContinuedPlayUtils.clearSinglePlayManage();
				}
			}
		}
	}

	/**
	 * Same check and release as relaseVideoWhenScrollOut.
	 */
	public static void relaseVideoWhenScrollOut_2(ListView listView,
			int firstVisibleItem, int visibleItemCount) {
		AHVideoBizView videoView = YoungContinuedPlayUtils
				.getSingleAHVideoBizView();
		if (videoView != null) {
			int singlePosition = YoungContinuedPlayUtils.getSinglePosition();
			if (singlePosition != -1) {// -1 表示没有记录播放位置
				int videoPosition = singlePosition + listView.getHeaderViewsCount();
				int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
				if ((videoPosition < firstVisibleItem || videoPosition > lastVisibleItem)
						&& !videoView.isFullScreen()) {// 不可见要防止全屏后滑动页面轮询销毁问题
					isPlaying = false;
					YoungContinuedPlayUtils.clearSinglePlayManage();
				}
			}
		}
	}

	public static boolean isNeedResetVideo() {
		boolean isResetVideo = false;
		AHVideoBizView videoView = YoungContinuedPlayUtils
				.getSingleAHVideoBizView();
		if (videoView != null) {
			Object tag = videoView.getTag(R.id.club_video_ad_jump_key);
			if (tag != null) {
				// Clearing the tag means only the first call after it is set returns true.
				videoView.setTag(R.id.club_video_ad_jump_key, null);
				isResetVideo = true;
			}
		}
		return isResetVideo;
	}
}
