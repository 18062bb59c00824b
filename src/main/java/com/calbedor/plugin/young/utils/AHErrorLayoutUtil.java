/*
 * Toggles a screen between its content view and an AHErrorLayout. startLoading and loadFail hide
 * the content and show the layout with error type 4 or 1 respectively. loadSuccess shows the
 * content, hides the layout and sets its type back to the 4 that startLoading uses.
 */
package com.calbedor.plugin.young.utils;

import android.view.View;

import com.calbedor.mainlib.common.view.AHErrorLayout;

/**
 * 加载状态与错误布局的显示切换
 */
public class AHErrorLayoutUtil {


    public static void startLoading(View contentView, AHErrorLayout mAHErrorLayout) {
        contentView.setVisibility(View.GONE);
        mAHErrorLayout.setVisibility(View.VISIBLE);
        mAHErrorLayout.setErrorType(4);

    }

    public static void loadFail(View contentView, AHErrorLayout mAHErrorLayout) {
        contentView.setVisibility(View.GONE);
        mAHErrorLayout.setVisibility(View.VISIBLE);
        mAHErrorLayout.setErrorType(1);

    }

    public static void loadSuccess(View contentView, AHErrorLayout mAHErrorLayout) {
        contentView.setVisibility(View.VISIBLE);
        mAHErrorLayout.setVisibility(View.GONE);
        mAHErrorLayout.setErrorType(4);
    }


}
