// Stand-in for the host's plug-in context holder: its context is the running application's.
package com.calbedor.framework.core;

import android.content.Context;

public class PluginContext {
    private static final PluginContext INSTANCE = new PluginContext();
    private Context context;

    public static PluginContext getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
