/*
 * Analytics parameter set whose constructor adds the plugin name and version fields after the base
 * class's own setup.
 */
package com.calbedor.plugin.young.constant;

import com.calbedor.mainlib.business.analysis.UmsParams;

public class YoungUmsParam extends UmsParams {
    /**
     * 创建UmsParams实例同时自动带入默认字段
     */
    public YoungUmsParam() {
        super();
        put("pluginname", "com.calbedor.main.club", 9);
        put("pluginversion", "4.6.0", 10);
    }
}
