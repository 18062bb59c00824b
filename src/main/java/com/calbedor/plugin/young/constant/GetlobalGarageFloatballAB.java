/*
 * Reads the A/B test version for one variable key through AHABTesting's synchronous lookup on each
 * call and returns the result unchanged.
 */
package com.calbedor.plugin.young.constant;

import com.calbedor.abtest.AHABTesting;

public class GetlobalGarageFloatballAB  {

    public static final String TAG = GetlobalGarageFloatballAB.class.getSimpleName();
    public GetlobalGarageFloatballAB() {

    }

    public static String XIAO_SHI_PING = "android_xiaoshipin_control";
    public static String getXiaoShiPinAB(){
        String testVersionWithVariableSync = AHABTesting.get().getTestVersionWithVariableSync(XIAO_SHI_PING);
        return testVersionWithVariableSync;
    }

}
