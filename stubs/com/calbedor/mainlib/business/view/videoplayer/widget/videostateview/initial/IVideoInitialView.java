// Stand-in for the host player's initial state view.
package com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.initial;

import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.IVideoStateView;

public interface IVideoInitialView extends IVideoStateView {
    android.view.View getPlayButtonView();

    void setThumbImage(String imgUrl);
}
