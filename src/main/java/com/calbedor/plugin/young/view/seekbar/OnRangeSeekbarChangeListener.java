/*
 * Callback that receives both ends of a range while a drag is in progress.
 */
package com.calbedor.plugin.young.view.seekbar;

/**
 * 拖动中两端数值变化
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
