/*
 * Abstract base for scrollable list fragments that joins the scroll-layout fragment to the
 * container interface, so each page hands its scrollable view to the helper. It keeps an
 * advert-loading flag that callers set and read, gives empty defaults for the page-view label and
 * refresh, and leaves the page index and ad refresh to subclasses.
 */
package com.calbedor.plugin.young.fragment;

import com.calbedor.mainlib.business.view.scrolllayout.BaseScrollFragment;
import com.calbedor.mainlib.business.view.scrolllayout.ScrollableHelper;

public abstract class BaseScrollableFragment extends BaseScrollFragment implements ScrollableHelper.ScrollableContainer {
    public static final int IS_SUPER_DRIVER = 0;
    public static final int STREAM_LIST = 1;
    public static final int TOPIC_LIST = 2;
    private boolean mIsADEnabled = false;
    public static String label;
    private int pageIndex = 1;
    private boolean mIsNeedLoadAdvert = false;

    public String getPvLabel() {
        return "";
    }

    public boolean isNeedLoadAdvert() {
        return mIsNeedLoadAdvert;
    }

    public void setIsNeedLoadAdvert(boolean isNeedLoadAdvert) {
        this.mIsNeedLoadAdvert = isNeedLoadAdvert;
    }

    public void setADEnabled() {
        this.mIsADEnabled = true;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract int getCurrPageIndex();

    /**
     * 下拉刷新；列表页各自实现
     */
    public void refresh() {
    }

    public abstract void refreshCurrPageAd();
}
