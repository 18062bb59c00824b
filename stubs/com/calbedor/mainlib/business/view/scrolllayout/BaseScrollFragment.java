// Stand-in for the host's scrolling page fragment: a support Fragment with the host's page-view switch.
package com.calbedor.mainlib.business.view.scrolllayout;

import android.support.v4.app.Fragment;

import com.calbedor.mainlib.business.analysis.UmsParams;

public abstract class BaseScrollFragment extends Fragment {
    protected UmsParams mPvParams;
    private boolean pvEnabled = true;

    public void setPvEnabled(boolean enabled) {
        pvEnabled = enabled;
    }

    public abstract void onSkinChangedFragment();
}
