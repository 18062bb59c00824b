// Stand-in for the host's one-player-at-a-time keeper: starting another player resets the one before.
package com.calbedor.mainlib.business.view.videoplayer.utils;

import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;

public class SinglePlayManage {
    private static final SinglePlayManage INSTANCE = new SinglePlayManage();
    private AHVideoBizView videoView;
    private int position = -1;

    public static SinglePlayManage getInstance() {
        return INSTANCE;
    }

    public void singlePlay(AHVideoBizView view, int position) {
        if (videoView != null && videoView != view) {
            videoView.resetVideoView();
        }
        videoView = view;
        this.position = position;
    }

    public AHVideoBizView getSingleAHVideoBizView() {
        return videoView;
    }

    public int getSinglePosition() {
        return position;
    }

    public void clearSinglePlayManage(boolean reset) {
        if (reset && videoView != null) {
            videoView.resetVideoView();
        }
        videoView = null;
        position = -1;
    }
}
