/*
 * Generic response wrapper: returncode and message are public fields, while the typed payload goes
 * through getResult and setResult.
 */
package com.calbedor.plugin.young.entity.bean;

/**
 * 接口返回的通用结构：returncode、message 和 result
 */
public class Result<T> {
    public int returncode;
    public String message;
    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
