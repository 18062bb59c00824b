// Stand-in for the host's network constants: the client's user agent.
package com.calbedor.mainlib.common.net;

public class NetConstant {
    public static final String USER_AGENT = "Android\t" + android.os.Build.VERSION.RELEASE + "\tyoung\t10.0.0";
}
