// Stand-in for the host's A/B helper: the same answer as the A/B client.
package com.calbedor.business.rnupdate.util;

import com.calbedor.abtest.AHABTesting;

public class ABTestUtils {
    public static String getTestVersionWithVariable(String variable) {
        return AHABTesting.get().getTestVersionWithVariable(variable);
    }
}
