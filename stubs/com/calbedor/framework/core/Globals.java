// Stand-in for the host framework's globals: the running application.
package com.calbedor.framework.core;

import android.content.Context;

public class Globals {
    public static Context getApplication() {
        return PluginContext.getInstance().getContext();
    }
}
