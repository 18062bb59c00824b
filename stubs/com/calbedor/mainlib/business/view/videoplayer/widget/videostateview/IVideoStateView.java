// Stand-in for the host player's state view: the view shown for one player state.
package com.calbedor.mainlib.business.view.videoplayer.widget.videostateview;

import android.view.View;

public interface IVideoStateView {
    View getView();
}
