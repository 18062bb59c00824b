/*
 * Holds one banner item: image and link urls, topic and bbs identifiers kept as strings, a title,
 * a schema string and an ad tag flag. Each has a getter and a setter, and there is no other logic.
 */
package com.calbedor.plugin.young.entity;

/**
 * 青年页焦点图的一项
 */
public class ClubBannerEntity {
    private String imageUrl;
    private String linkUrl;
    /**
     * topicId and bbsId are strings here, while the topic rows in ColumnFragmentBean keep their
     * ids as ints.
     */
    private String topicId;
    private String bbs;
    private String bbsId;
    private String title;
    private String schema;
    /**
     * Defaults to false when the value is never set.
     */
    private boolean showAdTag;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getBbs() {
        return bbs;
    }

    public void setBbs(String bbs) {
        this.bbs = bbs;
    }

    public String getBbsId() {
        return bbsId;
    }

    public void setBbsId(String bbsId) {
        this.bbsId = bbsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public boolean isShowAdTag() {
        return showAdTag;
    }

    public void setShowAdTag(boolean showAdTag) {
        this.showAdTag = showAdTag;
    }
}
