package com.calbedor.plugin.young.entity.bean.movable;

import com.calbedor.plugin.young.entity.ActItemEntity;

/**
 * 推荐列表活动条里的一个活动
 */
public class YoungMovableBean extends ActItemEntity {
}
