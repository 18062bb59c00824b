// Stand-in for the host player's set-up helper: a new player starts muted-off and takes focus.
package com.calbedor.mainlib.business.view.videoplayer.utils;

import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;

public class AHVideoBizViewUtils {
    public static void commonInit(AHVideoBizView videoView) {
        videoView.setAutoGainFocusEnabled(true);
    }
}
