// Stand-in for the host player's clarity choice.
package com.calbedor.mainlib.business.view.videoplayer.model;

public class VideoInfo {
}
