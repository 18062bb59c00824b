/*
 * Pauses, resumes and releases the single shared video player view obtained from
 * ContinuedPlayUtils, for screens that show it inside a ListView. A private static flag records at
 * pause time whether the view seemed to be playing, so restartVideo only restarts playback that
 * pauseVideo found running. Every release path resets that flag to false, so a later resume does
 * not restart a cleared player. The scroll handlers release the player once its list row leaves
 * the visible range, and isNeedResetVideo consumes a one-shot tag left on the view.
 */
package com.calbedor.plugin.young.utils;

import android.widget.ListView;

import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.plugin.young.R;

public class VideoUtils {
	/**
	 * Shared by pauseVideo, restartVideo and every release method; stays false until a pause sees
	 * a playing view.
	 */
	private static boolean isPlaying = false;

	public static void restartVideo() {
		AHVideoBizView ahVideoBizView = ContinuedPlayUtils
				.getSingleAHVideoBizView();
		if (ahVideoBizView != null) {
			ahVideoBizView.onResume();
			if (isPlaying) {
				ahVideoBizView.startPlay();
			}
		}
	}

	public static void pauseVideo() {
		AHVideoBizView ahVideoBizView = ContinuedPlayUtils
				.getSingleAHVideoBizView();
		if (ahVideoBizView != null) {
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
		if (isOnlyAd) {
			if(ContinuedPlayUtils.isAdPlay){
				isPlaying = false;
				ContinuedPlayUtils.clearSinglePlayManage();
			}
		}else{
			isPlaying = false;
			ContinuedPlayUtils.clearSinglePlayManage();
		}
	}

	public static void relaseVideoWhenScrollOut(ListView listView,
			int firstVisibleItem, int visibleItemCount) {
		AHVideoBizView videoView = ContinuedPlayUtils
				.getSingleAHVideoBizView();
		if (videoView != null) {
			int singlePosition = ContinuedPlayUtils.getSinglePosition();
			if (singlePosition != -1) {// -1 表示没有记录播放位置
				int videoPosition = singlePosition + listView.getHeaderViewsCount();
				int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
				// Example: recorded position 3 with one header gives row 4; with first visible 5
				// and count 4 the visible rows are 5 to 8, so row 4 is out of view and the player
				// is cleared unless it is full screen.
				if ((videoPosition < firstVisibleItem || videoPosition > lastVisibleItem)
						&& !videoView.isFullScreen()) {// 不可见要防止全屏后滑动页面轮询销毁问题
					isPlaying = false;
					ContinuedPlayUtils.clearSinglePlayManage();
				}
			}
		}
	}

	/**
	 * Same check as above, but it reads the position from YoungContinuedPlayUtils and clears that
	 * manager while resetting this class's flag.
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
		AHVideoBizView videoView = ContinuedPlayUtils
				.getSingleAHVideoBizView();
		if (videoView != null) {
			Object tag = videoView.getTag(R.id.club_video_ad_jump_key);
			if (tag != null) {
				// Clearing the tag makes this a one-shot signal: a second call returns false until
				// the tag is set again.
				videoView.setTag(R.id.club_video_ad_jump_key, null);
				isResetVideo = true;
			}
		}
		return isResetVideo;
	}
}
