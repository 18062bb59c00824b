/*
 * Mutable holder of video-view options: three behaviour flags with defaults, plus references to
 * player settings, state views and an alert callback, which callers fill in directly through the
 * public fields.
 */
package com.calbedor.plugin.young.constant;

import com.calbedor.mainlib.business.view.videoplayer.callback.IShowVideo234GAlertCallback;
import com.calbedor.mainlib.business.view.videoplayer.model.AHVideoViewSetting;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.complete.IVideoCompleteView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.error.IVideoErrorView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.initial.IVideoInitialView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.loading.IVideoLoadingView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.play.IVideoPlayView;

public class VideoViewConfig {

    /**
     * Starts true while the other two flags start false; every object reference below stays null
     * until a caller assigns it.
     */
    public boolean isAutoGainFocusEnabled = true;
    public boolean isQuietPlayMode = false;
    public boolean isInterceptTouchEvent = false;
    public AHVideoViewSetting normalSetting;
    public AHVideoViewSetting fullScreenSetting;
    public IVideoInitialView initialView;
    public IVideoPlayView playView;
    public IVideoCompleteView completeView;
    public IVideoErrorView errorView;
    public IVideoLoadingView loadingView;
    public IShowVideo234GAlertCallback video234GAlertCallback;
}
