/*
 * Holds two YoungSmallVideoBean items side by side as left and right.
 */
package com.calbedor.plugin.young.entity;

import com.calbedor.plugin.young.entity.bean.YoungSmallVideoBean;

public class SmallVideoGroupEntity {
    public YoungSmallVideoBean left;
    public YoungSmallVideoBean right;
}
