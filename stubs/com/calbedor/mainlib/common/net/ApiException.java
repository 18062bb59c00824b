// Stand-in for the host's servant base: a reply that could not be used.
package com.calbedor.mainlib.common.net;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
