// Stand-in for the host player's control listener: the page's say on taps (true: the page handled it).
package com.calbedor.mainlib.business.view.videoplayer.listener;

import com.calbedor.mainlib.business.view.videoplayer.model.VideoInfo;

public abstract class AbstractOperateListener {
    /** A tap on play: true when the page handles it (for example by asking first). */
    public boolean onClickPlay() {
        return false;
    }

    public boolean onFirstClickStartButton() {
        return false;
    }

    public void onClickClaritySwitch(VideoInfo videoInfo) {
    }

    public boolean onClickBack() {
        return false;
    }

    public boolean onKeyDownBack() {
        return false;
    }
}
