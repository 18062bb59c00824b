// Stand-in for the host's fragment base: a support Fragment told of skin changes.
package com.calbedor.mainlib.common.view;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public abstract void onSkinChangedFragment();
}
