/*
 * Pauses and resumes two list video views across the host's lifecycle: the single view held by
 * ContinuedPlayUtils and the one held by YoungContinuedPlayUtils. onPause decides whether the page
 * is going to the background, from a HOME or lock key signal, a locked keyguard or a screen that
 * is off. If so, it records which view was playing and stops both; otherwise it resets them.
 * onResume reads the isNeedAutoPlay value that onPause set, restarting only the recorded views, or
 * else clears the continued-play managers. The controller registers itself with SystemKeyObserver
 * on resume and unregisters on pause, so onKeyReceive can set isLockOrHome in between.
 */
package com.calbedor.plugin.young.controller;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.PowerManager;

import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.plugin.young.receiver.SystemKeyReceiver;
import com.calbedor.plugin.young.utils.ContinuedPlayUtils;
import com.calbedor.plugin.young.utils.YoungContinuedPlayUtils;

/**
 * 列表视频控制类
 */
public class PlayListController implements SystemKeyReceiver.KeyListener {

    /**
     * Set through setContinuedPlay. While true, onPause does nothing; onResume sets it back to
     * false.
     */
    private boolean isContinuedPlay;
    /**
     * Each flag is set by onPause only when its view was playing, and cleared by onResume just
     * before that view restarts.
     */
    private boolean isPlayVideo;
    private boolean isPlayJingxuanVideo;
    /**
     * Set by onKeyReceive while the key listener is registered, and cleared on every visible
     * onResume.
     */
    private boolean isLockOrHome;
    /**
     * Computed in onPause and consumed in onResume. For example, pressing HOME sets isLockOrHome,
     * so onPause stores true, and the next onResume restarts the playing view and sets this back
     * to false.
     */
    private boolean isNeedAutoPlay;

    public PlayListController() {
        isContinuedPlay = false;
        isPlayVideo = false;
        isLockOrHome = false;
        isNeedAutoPlay = false;
    }

    /**
     * Becoming visible does nothing here. Only hiding the tab clears both managers.
     */
    public void setUserVisibleHint(boolean isVisible) {
        // 在切走Tab的时候清除继续播放管理类
        if (!isVisible) {
            ContinuedPlayUtils.clearSinglePlayManage();
            YoungContinuedPlayUtils.clearSinglePlayManage();
        }
    }

    public void onResume(Context context, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            AHVideoBizView ahVideoBizView = ContinuedPlayUtils.getSingleAHVideoBizView();
            AHVideoBizView ahjingxuanVideoBizView = YoungContinuedPlayUtils.getSingleAHVideoBizView();
            // 如果是从后台切换到前台或锁屏，做恢复播放动作
            if (isNeedAutoPlay) {
                // 如果列表页静音中复播，则直接从后台切换过来复播
                if (ahVideoBizView != null) {
                    // 列表页静音中复播，直接显示视频标题、作者信息、评论视图
                    ahVideoBizView.onResume();
                    // Each view restarts only if it was the one playing at the pause.
                    if (isPlayVideo) {
                        // 如果列表页是播放状态，则从后台切换过来继续播放
                        isPlayVideo = false;
                        ahVideoBizView.startPlay();
                    }
                }
                if (ahjingxuanVideoBizView != null) {
                    // 列表页静音中复播，直接显示视频标题、作者信息、评论视图
                    ahjingxuanVideoBizView.onResume();
                    if (isPlayJingxuanVideo) {
                        // 如果列表页是播放状态，则从后台切换过来继续播放
                        isPlayJingxuanVideo = false;
                        ahjingxuanVideoBizView.startPlay();
                    }
                }
                isNeedAutoPlay = false;
            } else {
                // The first manager survives a plain resume only while its view is full screen or
                // continued to the list. A missing view also clears its manager.
                if (ahVideoBizView != null) {
                    if (!ahVideoBizView.isFullScreen() && !ContinuedPlayUtils.isContinuedToList()) {
                        ContinuedPlayUtils.clearSinglePlayManage();
                    }
                } else {
                    ContinuedPlayUtils.clearSinglePlayManage();
                }

                if (ahjingxuanVideoBizView != null) {
                    // The second view is kept only when it is full screen; there is no
                    // continued-to-list check for it.
                    if (!ahjingxuanVideoBizView.isFullScreen()) {
                        YoungContinuedPlayUtils.clearSinglePlayManage();
                    }
                } else {
                    YoungContinuedPlayUtils.clearSinglePlayManage();
                }
            }
            // Resetting here keeps a key press from an earlier session from marking the next pause
            // as backgrounding.
            isContinuedPlay = false;
            isLockOrHome = false;
            // 注册锁屏和HOME按钮的广播
            SystemKeyObserver.getInstance().registerListener(context, this);
        }
    }

    /**
     * onPause and onResume work as a pair: onResume reads isNeedAutoPlay and the play flags as set
     * here. While isContinuedPlay is true, nothing is done, and the key listener stays registered.
     */
    public void onPause(Context context, boolean isVisibleToUser) {
        // 在列表切换至详情页的过程中列表生命周期会依次执行onPause->onDestroy->onResume，在该过程中不需要关心 后台处理视频
        if (isVisibleToUser && !isContinuedPlay) {
            // 解注册锁屏和HOME按钮的广播
            SystemKeyObserver.getInstance().unRegisterListener(context);
            // 是HOME/锁屏操作或者屏幕锁定时，需要继续播放视频
            isNeedAutoPlay = (isLockOrHome || isLockScreenOn(context) || isScreenOff(context));

            AHVideoBizView ahVideoBizView = ContinuedPlayUtils.getSingleAHVideoBizView();
            if (isNeedAutoPlay) {
                // 如果列表页静音中，则什么都不执行
                if (ahVideoBizView != null) {
                    // Each view keeps its own flag of whether it was playing.
                    if (ahVideoBizView.isGuessTheStatePlay()) {
                        // 如果列表页是播放状态，则保存播放状态，方便切换回来继续播放
                        isPlayVideo = true;
                    }
                    ahVideoBizView.onPause();
                    // The view is paused and then stopped, and the flag set above decides whether
                    // onResume restarts it.
                    ahVideoBizView.stopPlay();
                }
            } else {
                // When the view is continued to the list, it keeps its state through a plain
                // pause.
                if (ahVideoBizView != null && !ContinuedPlayUtils.isContinuedToList()) {
                    // 如果列表页强制最小，则什么都不执行
                    ahVideoBizView.resetVideoView();
                }
            }

            AHVideoBizView ahjingxuanVideoBizView = YoungContinuedPlayUtils.getSingleAHVideoBizView();
            if (isNeedAutoPlay) {
                // 如果列表页静音中，则什么都不执行
                if (ahjingxuanVideoBizView != null) {
                    if (ahjingxuanVideoBizView.isGuessTheStatePlay()) {
                        // 如果列表页是播放状态，则保存播放状态，方便切换回来继续播放
                        isPlayJingxuanVideo = true;
                    }
                    ahjingxuanVideoBizView.onPause();
                    ahjingxuanVideoBizView.stopPlay();
                }
            } else {
                if (ahjingxuanVideoBizView != null) {
                    // 如果列表页强制最小，则什么都不执行
                    ahjingxuanVideoBizView.resetVideoView();
                }
            }
        }
    }

    /**
     * Unlike onPause, this unregisters the broadcast receiver for this context and removes it from
     * the observer.
     */
    public void onDestroy(Context context) {
        SystemKeyObserver.getInstance().release(context);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Only the ContinuedPlayUtils view receives configuration changes; the other view is not
        // told.
        if (ContinuedPlayUtils.getSingleAHVideoBizView() != null) {
            ContinuedPlayUtils.getSingleAHVideoBizView().onConfigurationChanged(newConfig);
        }
    }

    public void setContinuedPlay(boolean isContinuedPlay) {
        this.isContinuedPlay = isContinuedPlay;
    }

    /**
     * Both codes set the flag. Any other code clears it, so a later unrelated broadcast undoes an
     * earlier HOME or lock signal.
     */
    @Override
    public void onKeyReceive(int code) {
        // 257、258 为 HOME 键和锁屏键
        switch (code) {
            case 257:
                isLockOrHome = true;
                break;
            case 258:
                isLockOrHome = true;
                break;
            default:
                isLockOrHome = false;
                break;
        }
    }

    /**
     * 屏幕是否锁定
     *
     * @return false：解锁  true：锁定
     */
    public boolean isLockScreenOn(Context context) {
        // A null context gives false, which counts as unlocked.
        boolean islock = false;
        if (context != null) {
            KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            islock = mKeyguardManager.inKeyguardRestrictedInputMode();
        }
        return islock;
    }

    /**
     * 屏幕是否熄灭
     */
    public boolean isScreenOff(Context context) {
        // A null context gives false. Otherwise the screen counts as off whenever PowerManager
        // reports it is not on.
        boolean isOff = false;
        if (context != null) {
            PowerManager pm = ((PowerManager) context.getSystemService(Context.POWER_SERVICE));
            if (!pm.isScreenOn()) {
                isOff = true;
            }
        }
        return isOff;
    }

}
