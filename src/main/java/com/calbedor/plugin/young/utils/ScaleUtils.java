/*
 * Converts a dp width and height to pixels and returns their ratio, or -1 when no context is
 * given.
 */
package com.calbedor.plugin.young.utils;

import android.content.Context;

import com.calbedor.commontools.android.ScreenUtils;

/**
 * 处理比例更新
 */
public class ScaleUtils {

    /**
     * 图片a
     */
    public static final String img_a = "https://club2.autoimg.cn/album/g30/M07/6E/F9/userphotos/2019/07/30/19/ChcCSV1AJsSAEknSACAhb-0OQXU082.jpg";
    /**
     * 图片b
     */
    public static final String img_b = "https://i2.autoimg.cn/userscenter//g27/M0B/43/00/120X120_0_q87_autohomecar__ChcCQFupz3aASra_AAAWniQFhIU022.jpg";

    /**
     * @param context 上下文
     * @param width   客户端dp
     * @param height  高度
     * @return 比例
     */
    public static float getViewScale(Context context, int width, int height) {
        if (context == null) {
            return -1;
        }
        // Both sides go through ScreenUtils.dpToPx with the same context, so the density factor is
        // applied to each before they are divided.
        return ScreenUtils.dpToPx(context, width) / ScreenUtils.dpToPx(context, height);
    }

}
