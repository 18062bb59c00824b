/*
 * Hosts the interest test screen: it inflates its layout, styles the navigation bar with a title,
 * a back icon and a white background, puts a YoungInterestFragment into the fragment container,
 * and closes the activity when the back icon is tapped.
 */
package com.calbedor.plugin.young.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.calbedor.commonlib.view.navigationbar.AHCommonNavigationBar;
import com.calbedor.mainlib.core.BaseFragmentActivity;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.fragment.YoungInterestFragment;

public class InterestTestActivity extends BaseFragmentActivity {
    private AHCommonNavigationBar navigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_young_interest_test);
        initView();
    }

    @Override
    public void onSkinChangedFragmentActivity() {

    }

    /**
     * Views must be found before initListeners runs, since the listener is attached to the
     * navigation bar stored here.
     */
    private void initView(){
        navigationBar = (AHCommonNavigationBar) findViewById(R.id.ahlib_test_nav);
        navigationBar.setTitleText(this.getString(R.string.str_young_item_interest_test));
        navigationBar.setLeftIcon(getResources().getDrawable(R.drawable.young_btn_back_black));
        navigationBar.setBackgroundColor(Color.parseColor("#ffffff"));
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // replace rather than add swaps out any fragment already in the container instead of
        // stacking a second one on top.
        fragmentManager.beginTransaction().replace(R.id.young_interest_fragment_container, new YoungInterestFragment()).commit();
        initListeners();
    }

    private void initListeners(){
        navigationBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
