// Stand-in for the host's application base class: a plain Application that hands itself to PluginContext.
package com.calbedor.mainlib.core;

import android.app.Application;

import com.calbedor.framework.core.PluginContext;

public class AHBaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PluginContext.getInstance().setContext(this);
    }
}
