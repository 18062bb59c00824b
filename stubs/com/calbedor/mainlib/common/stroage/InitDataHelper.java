// Stand-in for the host's storage set-up: nothing to prepare for the plug-in here.
package com.calbedor.mainlib.common.stroage;

public class InitDataHelper {
    private static final InitDataHelper INSTANCE = new InitDataHelper();

    public static InitDataHelper getInstance() {
        return INSTANCE;
    }

    public void initCache() {
    }
}
