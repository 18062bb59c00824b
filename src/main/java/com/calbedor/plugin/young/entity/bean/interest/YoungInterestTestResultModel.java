/*
 * Wraps one response of interest-test entries: a list of YoungInterestTestListBean plus a long
 * lastDate, both stored as set with no checks.
 */
package com.calbedor.plugin.young.entity.bean.interest;

import java.util.List;

public class YoungInterestTestResultModel {
    private long lastDate;
    private List<YoungInterestTestListBean> list;

    public long getLastDate() {
        return lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public List<YoungInterestTestListBean> getList() {
        return list;
    }

    public void setList(List<YoungInterestTestListBean> list) {
        this.list = list;
    }
}
