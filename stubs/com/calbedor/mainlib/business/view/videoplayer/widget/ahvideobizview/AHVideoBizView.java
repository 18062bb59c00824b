// Stand-in for the host's video player (a device): keeps its media, state, settings and listeners, shows the
// state view the page gave it, and reports start, pause and stop to its play-state listener. Nothing is decoded.
package com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.calbedor.commonlib.view.imageview.AHResizeOptions;
import com.calbedor.mainlib.business.view.videoplayer.callback.IImageCallBack;
import com.calbedor.mainlib.business.view.videoplayer.callback.IShowVideo234GAlertCallback;
import com.calbedor.mainlib.business.view.videoplayer.listener.AbstractOperateListener;
import com.calbedor.mainlib.business.view.videoplayer.listener.AbstractPlayStateListener;
import com.calbedor.mainlib.business.view.videoplayer.model.AHVideoViewSetting;
import com.calbedor.mainlib.business.view.videoplayer.model.MediaInfo;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.IVideoStateView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.complete.IVideoCompleteView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.error.IVideoErrorView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.initial.IVideoInitialView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.loading.IVideoLoadingView;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.play.IVideoPlayView;

public class AHVideoBizView extends FrameLayout {
    public static final int STATE_INITIAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_COMPLETE = 4;
    public static final int STATE_ERROR = 5;

    private final FrameLayout reserveLayout;
    private MediaInfo mediaInfo;
    private int uiState = STATE_INITIAL;
    private boolean fullScreen;
    private boolean quietPlayMode;
    private boolean autoGainFocusEnabled;
    private boolean interceptTouchEvent;
    private Context hostContext;
    private String thumbImageUrl;
    private IImageCallBack imageCallBack;
    private IShowVideo234GAlertCallback alertCallback;
    private AbstractPlayStateListener playStateListener;
    private AbstractOperateListener operateListener;
    private AHVideoViewSetting normalSetting;
    private AHVideoViewSetting fullScreenSetting;
    private IVideoInitialView initialLayout;
    private IVideoLoadingView loadingLayout;
    private IVideoPlayView playLayout;
    private IVideoCompleteView completeLayout;
    private IVideoErrorView loadFailLayout;

    public AHVideoBizView(Context context) {
        this(context, null);
    }

    public AHVideoBizView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
        reserveLayout = new FrameLayout(context);
        addView(reserveLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPlay();
            }
        });
    }

    /** A tap on play: the page may take it over (onClickPlay), else the player starts. */
    private void clickPlay() {
        if (uiState == STATE_PLAYING) {
            return;
        }
        if (operateListener != null && operateListener.onClickPlay()) {
            return;
        }
        if (operateListener != null) {
            operateListener.onFirstClickStartButton();
        }
        startPlay();
    }

    public void startPlay() {
        if (mediaInfo == null || uiState == STATE_PLAYING) {
            return;
        }
        setUiState(STATE_PLAYING);
        if (playStateListener != null) {
            playStateListener.onPlay();
        }
    }

    /** Starts from a kept position (ms); the stand-in has no media to seek in. */
    public void startPlay(int progress) {
        startPlay();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onPause() {
        if (uiState == STATE_PLAYING) {
            setUiState(STATE_PAUSE);
            if (playStateListener != null) {
                playStateListener.onPause();
            }
        }
    }

    public void onResume() {
    }

    public void stopPlay() {
        if (uiState == STATE_PLAYING || uiState == STATE_PAUSE || uiState == STATE_LOADING) {
            setUiState(STATE_INITIAL);
            if (playStateListener != null) {
                playStateListener.onStop();
            }
        }
    }

    public void resetVideoView() {
        if (fullScreen) {
            trySwitchBigAndSmall(false);
        }
        stopPlay();
    }

    public boolean isPlay() {
        return uiState == STATE_PLAYING;
    }

    public boolean isGuessTheStatePlay() {
        return uiState == STATE_PLAYING || uiState == STATE_LOADING;
    }

    public int getCurrentUIState() {
        return uiState;
    }

    private void setUiState(int state) {
        uiState = state;
        showStateView();
        if (playStateListener != null) {
            playStateListener.onChangeUiStateType(state);
        }
    }

    private void showStateView() {
        show(initialLayout, uiState == STATE_INITIAL || uiState == STATE_PAUSE);
        show(loadingLayout, uiState == STATE_LOADING);
        show(playLayout, uiState == STATE_PLAYING);
        show(completeLayout, uiState == STATE_COMPLETE);
        show(loadFailLayout, uiState == STATE_ERROR);
    }

    private static void show(IVideoStateView stateView, boolean visible) {
        if (stateView != null) {
            stateView.getView().setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Switches between the card and full screen; the listener hears before and after. */
    public void trySwitchBigAndSmall(boolean toFullScreen) {
        if (fullScreen == toFullScreen) {
            return;
        }
        if (playStateListener != null) {
            playStateListener.onChangedScreenSizeBefore(toFullScreen);
        }
        fullScreen = toFullScreen;
        if (playStateListener != null) {
            playStateListener.onChangedScreenSizeAfter(toFullScreen);
        }
    }

    /** Back: leaves full screen first; false when there is nothing to go back from. */
    public boolean goBack() {
        if (!fullScreen) {
            return false;
        }
        if (operateListener == null || !operateListener.onClickBack()) {
            trySwitchBigAndSmall(false);
        }
        return true;
    }

    public void keepScreenOn(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void saveScreenshot(int width, int height) {
    }

    public FrameLayout getReserveLayout() {
        return reserveLayout;
    }

    public void setHostContext(Context context) {
        hostContext = context;
    }

    public void setContentMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public MediaInfo getContentMediaInfo() {
        return mediaInfo;
    }

    public void setQuietPlayMode(boolean quiet) {
        quietPlayMode = quiet;
    }

    public boolean isQuietPlayMode() {
        return quietPlayMode;
    }

    public void setAutoGainFocusEnabled(boolean enabled) {
        autoGainFocusEnabled = enabled;
    }

    public boolean isAutoGainFocusEnabled() {
        return autoGainFocusEnabled;
    }

    public void setInterceptTouchEvent(boolean intercept) {
        interceptTouchEvent = intercept;
    }

    public boolean isInterceptTouchEvent() {
        return interceptTouchEvent;
    }

    public void setThumbImageUrl(String url) {
        thumbImageUrl = url;
        if (initialLayout != null) {
            initialLayout.setThumbImage(url);
        }
        if (loadingLayout != null) {
            loadingLayout.setThumbImage(url);
        }
        if (completeLayout != null) {
            completeLayout.setThumbImage(url);
        }
    }

    public void setThumbImageUrl_V2(String url, IImageCallBack callBack, AHResizeOptions resizeOptions) {
        if (callBack != null) {
            imageCallBack = callBack;
        }
        setThumbImageUrl(url);
    }

    public void setImageCallBack_V2(IImageCallBack callBack) {
        imageCallBack = callBack;
    }

    public void setShowVideo234GAlertCallback(IShowVideo234GAlertCallback callback) {
        alertCallback = callback;
    }

    public IShowVideo234GAlertCallback getShowVideo234GAlertCallback() {
        return alertCallback;
    }

    public void registerPlayBizStateListener(AbstractPlayStateListener listener) {
        playStateListener = listener;
    }

    public void unregisterProgressChangeListenerAll() {
    }

    public void setVideoPlayOperateListener(AbstractOperateListener listener) {
        operateListener = listener;
    }

    public void initVideoViewSetting(AHVideoViewSetting normal, AHVideoViewSetting full) {
        normalSetting = normal;
        fullScreenSetting = full;
    }

    public AHVideoViewSetting getVideoViewSetting() {
        return fullScreen ? fullScreenSetting : normalSetting;
    }

    public AHVideoViewSetting getAHVideoViewNormalSetting() {
        return normalSetting;
    }

    public AHVideoViewSetting getAHVideoViewFullScreenSetting() {
        return fullScreenSetting;
    }

    private <T extends IVideoStateView> T replace(IVideoStateView old, T stateView) {
        if (old != null) {
            removeView(old.getView());
        }
        if (stateView != null) {
            addView(stateView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return stateView;
    }

    public void setInitialLayout(IVideoInitialView view) {
        initialLayout = replace(initialLayout, view);
        if (view != null) {
            view.getPlayButtonView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPlay();
                }
            });
            if (thumbImageUrl != null) {
                view.setThumbImage(thumbImageUrl);
            }
        }
        showStateView();
    }

    public IVideoInitialView getInitialLayout() {
        return initialLayout;
    }

    public void setLoadingLayout(IVideoLoadingView view) {
        loadingLayout = replace(loadingLayout, view);
        showStateView();
    }

    public IVideoLoadingView getLoadingLayout() {
        return loadingLayout;
    }

    public void setPlayLayout(IVideoPlayView view) {
        playLayout = replace(playLayout, view);
        showStateView();
    }

    public IVideoPlayView getPlayLayout() {
        return playLayout;
    }

    public void setCompleteLayout(IVideoCompleteView view) {
        completeLayout = replace(completeLayout, view);
        if (view != null) {
            view.getPlayButtonView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startPlay();
                }
            });
        }
        showStateView();
    }

    public IVideoCompleteView getCompleteLayout() {
        return completeLayout;
    }

    public void setLoadFailLayout(IVideoErrorView view) {
        loadFailLayout = replace(loadFailLayout, view);
        showStateView();
    }

    public IVideoErrorView getLoadFailLayout() {
        return loadFailLayout;
    }
}
