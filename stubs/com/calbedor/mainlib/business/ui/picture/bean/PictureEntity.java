// Stand-in for the host's picture browser item: the picture's URLs.
package com.calbedor.mainlib.business.ui.picture.bean;

public class PictureEntity {
    private String bigImageUrl;
    private String shareUrl;
    private String highPic;
    private boolean enableHD;

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getHighPic() {
        return highPic;
    }

    public boolean isEnableHD() {
        return enableHD;
    }
}
