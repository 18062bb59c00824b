package com.calbedor.plugin.young.entity.bean;

/**
 * 统一数据接口，便于实现列表多控件公用
 *
 */

public interface DataSource {

    /**
     * 获取数据类型
     *
     * @return 控件类型
     */
    public int getType();

}
