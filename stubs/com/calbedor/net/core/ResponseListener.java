// Stand-in for the host network library: receives a servant's result or its failure on the main thread.
package com.calbedor.net.core;

import com.calbedor.net.error.AHError;

public abstract class ResponseListener<T> {
    public abstract void onReceiveData(T data, EDataFrom from, Object tag);

    public void onFailure(AHError error, Object tag) {
    }
}
