// Stand-in for the host player's media description: which video a player shows.
package com.calbedor.mainlib.business.view.videoplayer.model;

public class MediaInfo {
    public final String url;
    public final String mVId;
    public final boolean isVid;
    public final int type;
    public final boolean isLive;
    public final Object extra;

    public MediaInfo(String url, String videoId, boolean isVid, int type, boolean isLive, Object extra) {
        this.url = url;
        this.mVId = videoId;
        this.isVid = isVid;
        this.type = type;
        this.isLive = isLive;
        this.extra = extra;
    }
}
