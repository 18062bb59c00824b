/*
 * Callbacks for a back-key press and for full-screen changes.
 */
package com.calbedor.plugin.young.listener;

/**
 * @Desc :点击返回键退的时候
 */

public interface IFullScreenBackListener {
    void clickBack();
    void isFullScreen(boolean isFull);
}
