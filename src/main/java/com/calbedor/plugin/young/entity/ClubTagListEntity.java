/*
 * Holds one interest tag with a string id, a display name, a sort number and a favorited flag;
 * YoungFragment keeps only favorited tags for the preference labels and the channel tabs.
 */
package com.calbedor.plugin.young.entity;

/**
 * 一个兴趣标签；favorited 表示是用户自己选的
 */
public class ClubTagListEntity {
    private String id;
    private String name;
    private int sortId;
    private boolean favorited;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }
}
