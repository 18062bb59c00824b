/*
 * Reports whether the current user is in group B of one fixed experiment; any other value, null
 * included, gives false.
 */
package com.calbedor.plugin.young.utils;

import com.calbedor.business.rnupdate.util.ABTestUtils;

public class ABTestUtil {
    /**
     * 首页下拉改版 ab test 是否命中 B 版本
     */
    public static boolean isMainABTest(){
        String abValue = ABTestUtils.getTestVersionWithVariable("android_homepage_reversion_pulldown");
        if("B".equals(abValue)){
            return true;
        }
        return false;
    }
}
