/*
 * Holds one activity: a numeric id, an image url, a title, the url it opens and a ttype number.
 * Each has a getter and a setter, and there is no other logic.
 */
package com.calbedor.plugin.young.entity;

/**
 * 一个活动：活动列表和青年页活动条共用
 */
public class ActItemEntity {
    private int activityid;
    private String imgurl;
    private String title;
    private String activeurl;
    /**
     * ttype is stored and returned as given; nothing here interprets its values.
     */
    private int ttype;

    public int getActivityid() {
        return activityid;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActiveurl() {
        return activeurl;
    }

    public void setActiveurl(String activeurl) {
        this.activeurl = activeurl;
    }

    public int getTtype() {
        return ttype;
    }

    public void setTtype(int ttype) {
        this.ttype = ttype;
    }
}
