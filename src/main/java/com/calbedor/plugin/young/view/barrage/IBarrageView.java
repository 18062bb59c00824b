package com.calbedor.plugin.young.view.barrage;

import android.view.View;

/**
 * Barrage container contract: child views are handed back with addBarrageItem and fetched by
 * position for reuse.
 */
public interface IBarrageView {

    /**
     * 回收子View以便复用
     *
     * @param view 子View
     */
    void addBarrageItem(View view);

    /**
     * @return 当前保有的View个数
     */
    int getRepeat();

    /**
     * 动画间隔时间
     *
     * @return 间隔时间
     */
    long getInterval();

    /**
     * 获取缓存的子View
     *
     * @param position 位置
     * @return 子View
     */
    View getCacheView(int position);
}
