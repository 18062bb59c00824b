/*
 * Declares the three hooks a card uses to fill its header, body and footer containers.
 */
package com.calbedor.plugin.young.view.cardbox;

import android.view.ViewGroup;

/**
 * 卡片基础接口
 */
public interface ICardInterface {
    public void initHeaderView(ViewGroup headerView);
    public void initBodyView(ViewGroup bodyView);
    public void initFooterView(ViewGroup footerView);

}
