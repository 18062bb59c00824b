/*
 * Holds a column detail response: a return code and message, the column info in InfoBean, and the
 * barrage entries in ListBean. ListBean implements DataSource, so BarrageAdapter can play these
 * entries.
 */
package com.calbedor.plugin.young.entity.bean;

import com.calbedor.plugin.young.entity.bean.column.YoungColumnBean;

import java.util.List;

/**
 * 专栏信息和弹幕
 */
public class ColumnContentBean {
    private int returncode;
    private String message;
    private InfoBean info;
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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** 专栏信息：与推荐列表里的专栏同样的字段 */
    public static class InfoBean extends YoungColumnBean {
    }

    public static class ListBean implements DataSource {
        private String barrageContent;
        /**
         * barrageSort is only stored; nothing here orders the list by it.
         */
        private int barrageSort;

        public String getBarrageContent() {
            return barrageContent;
        }

        public void setBarrageContent(String barrageContent) {
            this.barrageContent = barrageContent;
        }

        public int getBarrageSort() {
            return barrageSort;
        }

        public void setBarrageSort(int barrageSort) {
            this.barrageSort = barrageSort;
        }

        /**
         * Every barrage entry reports type 0, so BarrageAdapter passes 0 to onCreateViewHolder for
         * all of them.
         */
        @Override
        public int getType() {
            return 0;
        }
    }
}
