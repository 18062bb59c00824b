/*
 * Mirrors ACTEntity field for field, except that both activity lists hold YoungMovableBean, a
 * subclass of ActItemEntity. Its nested Result is unrelated to the generic entity.bean.Result.
 */
package com.calbedor.plugin.young.entity.bean.movable;

import java.util.List;

/**
 * 活动列表接口的返回，推荐列表活动条用（Gson 按字段名解析）
 */
public class YoungMovableResultModel {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private List<YoungMovableBean> hotactivitylist;
        private List<YoungMovableBean> interestingactivitylist;

        public List<YoungMovableBean> getHotactivitylist() {
            return hotactivitylist;
        }

        public List<YoungMovableBean> getInterestingactivitylist() {
            return interestingactivitylist;
        }
    }
}
