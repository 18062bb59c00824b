/*
 * Holds share content: a title, a body text and an image url, each with a getter and a setter and
 * no other logic; unset fields stay null.
 */
package com.calbedor.plugin.young.entity.bean.interest;

/**
 * 兴趣测试的分享信息
 */
public class YoungInterestShareBean {
    private String shareTitle;
    private String shareContent;
    private String shareImage;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }
}
