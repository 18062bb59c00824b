// Stand-in for the host's share library: what is shared (title, text, link, picture, the app's own parameters).
package com.calbedor.ahshare;

public class ShareInfoBean {
    public String title;
    public String content;
    public String contentUrl;
    public String appParams;
    public String imageUrl;
    public int type;

    public ShareInfoBean(String title, String content, String contentUrl, String imageUrl) {
        this(title, content, contentUrl, "", imageUrl);
    }

    public ShareInfoBean(String title, String content, String contentUrl, String appParams, String imageUrl) {
        this.title = title;
        this.content = content;
        this.contentUrl = contentUrl;
        this.appParams = appParams;
        this.imageUrl = imageUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
