// Stand-in for the host player's play-state listener: told of start, pause, stop, completion, progress, UI state
// and screen size.
package com.calbedor.mainlib.business.view.videoplayer.listener;

public abstract class AbstractPlayStateListener {
    public void onPlay() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void playComplete() {
    }

    public void onChangeProgressBarProgress(int progress) {
    }

    public void onChangeUiStateType(int state) {
    }

    public void onChangedScreenSizeBefore(boolean isFullScreen) {
    }

    public void onChangedScreenSizeAfter(boolean isFullScreen) {
    }
}
