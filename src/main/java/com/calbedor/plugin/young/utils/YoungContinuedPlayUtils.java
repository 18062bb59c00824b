/*
 * Static front over the YoungSinglePlayManage singleton that starts, looks up and clears the
 * single shared video player view. Each start records in isAdPlay whether it is an ad, which
 * YoungVideoUtils.releaseVideo(true) reads to decide whether to clear. The list position of the
 * playing item is read back from the view's plain tag.
 */
package com.calbedor.plugin.young.utils;

import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.plugin.young.controller.YoungSinglePlayManage;

public class YoungContinuedPlayUtils {
	public static boolean isAdPlay = false;

	public static void singlePlay(final AHVideoBizView videoView,
			final int position) {
		// A non-ad start, which also resets isAdPlay to false.
		singlePlay(videoView, position, false);

	}

	/** 视频单例播放 */
	public static void singlePlay(final AHVideoBizView videoView,
			final int position,boolean isAdPlay) {
		YoungContinuedPlayUtils.isAdPlay = isAdPlay;
		YoungSinglePlayManage.getInstance().singlePlay(videoView, position);
	}

	/** 获取单例的视频播放View */
	public static AHVideoBizView getSingleAHVideoBizView() {
		return YoungSinglePlayManage.getInstance()
				.getSingleAHVideoBizView();
	}

	/** 获取单例的视频播放的位置 */
	public static int getSinglePosition() {
		AHVideoBizView videoView = YoungSinglePlayManage
				.getInstance().getSingleAHVideoBizView();
		return getSinglePosition(videoView, -1);
	}

	/** 获取单例的视频播放的位置 */
	public static int getSinglePosition(AHVideoBizView videoView, int defValue) {
		// With no view the ternary yields null, and String.valueOf turns it into the text "null";
		// defValue is passed with that text to NumberFormatUtil.parseInt.
		String port = String.valueOf(videoView == null ? null : videoView
				.getTag());
		return NumberFormatUtil.parseInt(port, defValue);
	}

	/**
	 * <p>
	 * 注意：只是清除了动态View持有视频播放View的数据，结束静态全屏数据，但是并没有把页面的视频播放View关闭
	 * <p>
	 * 清空所有视频单例开始播放视频的原数据
	 *
	 * @param isResetVideoView
	 *            是否需要重置进入全屏的视频原数据；注：由全屏进入页面需要重置一次，否则完整播放后对一下视频无法继续播放
	 */
	public static void clearSinglePlayManage(boolean isResetVideoView) {
		YoungSinglePlayManage.getInstance().clearSinglePlayManage(
				isResetVideoView);
	}
	public static void clearSinglePlayManage() {
		// Defaults to also resetting the full-screen source data.
		clearSinglePlayManage(true);
	}

}
