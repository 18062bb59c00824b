// Stand-in for the host network library: a failed request's code and message.
package com.calbedor.net.error;

public class AHError {
    public int errorcode;
    public String errorMsg;

    public AHError(int errorcode, String errorMsg) {
        this.errorcode = errorcode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return errorcode + ": " + errorMsg;
    }
}
