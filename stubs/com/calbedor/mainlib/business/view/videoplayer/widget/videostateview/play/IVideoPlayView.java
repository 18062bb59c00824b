// Stand-in for the host player's play state view.
package com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.play;

import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.IVideoStateView;

public interface IVideoPlayView extends IVideoStateView {
}
