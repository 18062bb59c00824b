// Stand-in for the host player's view settings (normal or full screen); the device is not here, so it holds none.
package com.calbedor.mainlib.business.view.videoplayer.model;

public class AHVideoViewSetting {
}
