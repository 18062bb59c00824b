/*
 * Plain data holder for one entry of an interest-test list, with a getter and setter per field and
 * no other logic; YoungInterestTestResultModel collects these entries in its list. The int fields
 * are stored exactly as set. The nested share bean and the user list are kept by reference, so a
 * caller who changes the list after setUserlist also changes what this bean returns.
 */
package com.calbedor.plugin.young.entity.bean.interest;

import java.util.List;

public class YoungInterestTestListBean {
    private int interestId;
    private String interestName;
    private int testNum;
    /**
     * Stored as an int, not a boolean; no range of values is enforced here.
     */
    private int isTest;
    private int isTop;
    private String converImage;
    private String interestH5Link;
    private YoungInterestShareBean interestShare;
    /**
     * Null until setUserlist runs; no empty list is created by default.
     */
    private List<String> userlist;

    public int getInterestId() {
        return interestId;
    }

    public void setInterestId(int interestId) {
        this.interestId = interestId;
    }

    public String getInterestName() {
        return interestName;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public int getTestNum() {
        return testNum;
    }

    public void setTestNum(int testNum) {
        this.testNum = testNum;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getConverImage() {
        return converImage;
    }

    public void setConverImage(String converImage) {
        this.converImage = converImage;
    }

    public String getInterestH5Link() {
        return interestH5Link;
    }

    public void setInterestH5Link(String interestH5Link) {
        this.interestH5Link = interestH5Link;
    }

    public YoungInterestShareBean getInterestShare() {
        return interestShare;
    }

    public void setInterestShare(YoungInterestShareBean interestShare) {
        this.interestShare = interestShare;
    }

    public List<String> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<String> userlist) {
        this.userlist = userlist;
    }
}
