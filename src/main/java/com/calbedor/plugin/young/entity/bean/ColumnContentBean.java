package com.calbedor.plugin.young.entity.bean;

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

    public static class InfoBean {
        private int columnId;
        private String columnImage;
        private String columnTitle;
        private String columnIntroduction;

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        public String getColumnImage() {
            return columnImage;
        }

        public void setColumnImage(String columnImage) {
            this.columnImage = columnImage;
        }

        public String getColumnTitle() {
            return columnTitle;
        }

        public void setColumnTitle(String columnTitle) {
            this.columnTitle = columnTitle;
        }

        public String getColumnIntroduction() {
            return columnIntroduction;
        }

        public void setColumnIntroduction(String columnIntroduction) {
            this.columnIntroduction = columnIntroduction;
        }
    }

    public static class ListBean implements DataSource {
        private String barrageContent;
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

        @Override
        public int getType() {
            return 0;
        }
    }
}
