// Stand-in for the host player's error state view.
package com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.error;

import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.IVideoStateView;

public interface IVideoErrorView extends IVideoStateView {
    android.view.View getReplayView();
}
