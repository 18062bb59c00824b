// Stand-in for the host's video card: the card that holds a player.
package com.calbedor.mainlib.business.cardbox.nonoperate.video;

import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;

public interface IVideoCardView {
    AHVideoBizView getVideoView();

    void replaceVideoView(AHVideoBizView videoView);
}
