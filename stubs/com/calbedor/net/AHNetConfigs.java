// Stand-in for the host's network library settings: keeps the context it is registered with and its log switches.
package com.calbedor.net;

import android.content.Context;

public class AHNetConfigs {
    private static final AHNetConfigs INSTANCE = new AHNetConfigs();
    private Context context;
    private boolean runtimeLog;
    private boolean debugLog;

    public static AHNetConfigs getInstance() {
        return INSTANCE;
    }

    public void regist(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void enableRuntimeLog(boolean enable) {
        runtimeLog = enable;
    }

    public void enableDebugLog(boolean enable) {
        debugLog = enable;
    }
}
