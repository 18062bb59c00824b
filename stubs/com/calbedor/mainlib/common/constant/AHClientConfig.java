// Stand-in for the host's client settings: its version and debug switch.
package com.calbedor.mainlib.common.constant;

public class AHClientConfig {
    private static final AHClientConfig INSTANCE = new AHClientConfig();

    public static AHClientConfig getInstance() {
        return INSTANCE;
    }

    public String getAhClientVersion() {
        return "10.0.0";
    }

    public boolean isDebug() {
        return true;
    }
}
