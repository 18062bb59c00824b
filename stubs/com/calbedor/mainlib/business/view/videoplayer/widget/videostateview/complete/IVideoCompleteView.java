// Stand-in for the host player's complete state view.
package com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.complete;

import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.IVideoStateView;

public interface IVideoCompleteView extends IVideoStateView {
    android.view.View getPlayButtonView();

    void setThumbImage(String imgUrl);
}
