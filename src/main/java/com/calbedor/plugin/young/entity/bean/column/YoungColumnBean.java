/*
 * Holds one column: a numeric id, an image url, a title and an introduction text.
 * ColumnContentBean.InfoBean extends this class, so a field added here also appears in the column
 * detail info.
 */
package com.calbedor.plugin.young.entity.bean.column;

/**
 * 推荐列表里的一个专栏
 */
public class YoungColumnBean {
    /**
     * Defaults to 0 when absent.
     */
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
