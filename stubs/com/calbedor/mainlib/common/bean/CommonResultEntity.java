// Stand-in for the host's plain reply bean: a return code and message.
package com.calbedor.mainlib.common.bean;

public class CommonResultEntity {
    private int returnCode;
    private String message;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
