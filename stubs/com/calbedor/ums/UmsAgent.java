// Stand-in for the host's analytics agent: its debug switch only.
package com.calbedor.ums;

public class UmsAgent {
    static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }
}
