/*
 * Holds a column star list response: a return code, a message and a list of ListBean entries. Each
 * entry holds a user id, a nickname, a head image url, an introduction text and an isFollow int,
 * all as plain fields with getters and setters.
 */
package com.calbedor.plugin.young.entity.bean;

import java.util.List;

/**
 * 专栏大咖列表
 */
public class ColumnStarBean {
    private int returncode;
    private String message;
    /**
     * Left null when the response has no list.
     */
    private List<ListBean> list;

    public int getReturncode() {
        return returncode;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This is another nested ListBean, distinct from the ones in ColumnContentBean and
     * ColumnFragmentBean.
     */
    public static class ListBean {
        private int userId;
        private String nickName;
        private String headImg;
        private String bigCoffeeIntroduction;
        /**
         * isFollow is an int, not a boolean; its values come from the response as sent.
         */
        private int isFollow;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getBigCoffeeIntroduction() {
            return bigCoffeeIntroduction;
        }

        public void setBigCoffeeIntroduction(String bigCoffeeIntroduction) {
            this.bigCoffeeIntroduction = bigCoffeeIntroduction;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }
    }
}
