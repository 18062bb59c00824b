/*
 * Holds one recommended user: a numeric id, a name, an image url and a relation int, each with a
 * getter and a setter.
 */
package com.calbedor.plugin.young.entity.bean;

/**
 * 推荐列表里的用户卡片
 */
public class YoungUser {
    private int userId;
    private String userName;
    private String userImg;
    /**
     * relation is stored as sent; nothing here interprets its values.
     */
    private int relation;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
