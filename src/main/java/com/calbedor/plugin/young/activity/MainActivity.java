/*
 * Entry activity that loads its layout and fills the container with a YoungFragment; skin changes
 * are ignored.
 */
package com.calbedor.plugin.young.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.calbedor.mainlib.core.BaseFragmentActivity;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.fragment.YoungFragment;

public class MainActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // replace swaps out whatever fragment the container holds, so no second YoungFragment is
        // stacked there.
        fragmentManager.beginTransaction().replace(R.id.young_fragment_container, new YoungFragment()).commit();
    }

    @Override
    public void onSkinChangedFragmentActivity() {

    }

}
