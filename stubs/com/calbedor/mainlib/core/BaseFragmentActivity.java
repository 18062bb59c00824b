// Stand-in for the host's activity base: a support FragmentActivity with the host's page-view calls.
package com.calbedor.mainlib.core;

import android.support.v4.app.FragmentActivity;

import com.calbedor.mainlib.business.analysis.UmsAnalytics;
import com.calbedor.mainlib.business.analysis.UmsParams;

public abstract class BaseFragmentActivity extends FragmentActivity {
    /** The host's enter / leave animation choice (0: default). */
    protected int activityAnimationStyle;
    private String pvLabel;
    private boolean pvStarted;

    public void setPvLabel(String label) {
        pvLabel = label;
    }

    public void beginPv(UmsParams params) {
        pvStarted = true;
        UmsAnalytics.pvBegin(pvLabel, params);
    }

    public void endPv() {
        if (pvStarted) {
            pvStarted = false;
            UmsAnalytics.pvEnd(pvLabel);
        }
    }

    public abstract void onSkinChangedFragmentActivity();
}
