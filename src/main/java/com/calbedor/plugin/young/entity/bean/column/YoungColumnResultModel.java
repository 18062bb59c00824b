/*
 * Holds the column list response as a return code, a message and a list of YoungColumnBean; the
 * list stays null when the response has no list.
 */
package com.calbedor.plugin.young.entity.bean.column;

import java.util.List;

/**
 * 专栏列表接口的返回（Gson 按字段名解析）
 */
public class YoungColumnResultModel {
    private int returncode;
    private String message;
    private List<YoungColumnBean> list;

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

    public List<YoungColumnBean> getList() {
        return list;
    }

    public void setList(List<YoungColumnBean> list) {
        this.list = list;
    }
}
