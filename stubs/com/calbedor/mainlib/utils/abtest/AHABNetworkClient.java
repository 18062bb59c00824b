// Stand-in for the host's A/B test plumbing: the A/B stand-in needs no server, so this carries nothing.
package com.calbedor.mainlib.utils.abtest;

public class AHABNetworkClient {
    public static AHABNetworkClient create() {
        return new AHABNetworkClient();
    }
}
