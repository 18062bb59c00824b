/*
 * Callback that receives both ends of a range once a drag ends.
 */
package com.calbedor.plugin.young.view.seekbar;

/**
 * 松手时两端的最终数值
 */
public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
