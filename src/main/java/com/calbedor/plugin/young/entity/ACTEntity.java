/*
 * Holds the activity list response, read through getResult, as two lists of ActItemEntity, the hot
 * ones and the interesting ones; either list stays null when the response lacks it.
 */
package com.calbedor.plugin.young.entity;

import java.util.List;

/**
 * 活动列表接口的返回（Gson 按字段名解析）
 */
public class ACTEntity {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private List<ActItemEntity> hotactivitylist;
        private List<ActItemEntity> interestingactivitylist;

        public List<ActItemEntity> getHotactivitylist() {
            return hotactivitylist;
        }

        public List<ActItemEntity> getInterestingactivitylist() {
            return interestingactivitylist;
        }
    }
}
