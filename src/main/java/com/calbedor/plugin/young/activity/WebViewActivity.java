/*
 * Displays one URL in a web view under a navigation bar whose title comes from the launching
 * intent. toWeb is the entry point: it packs the URL and title under the two extra keys. onCreate
 * reads them back before initView uses them. A tap on the bar's back icon closes the activity.
 */
package com.calbedor.plugin.young.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.calbedor.commonlib.view.navigationbar.AHCommonNavigationBar;
import com.calbedor.mainlib.core.BaseActivity;
import com.calbedor.plugin.young.R;
import com.calbedor.webview.view.AHWebView;

public class WebViewActivity extends BaseActivity {

    private AHWebView young_webview;
    private AHCommonNavigationBar ahlib_favorite_nav;
    public final static String EXTRA_LOAD_URL = "load_url";
    public final static String EXTRA_TITLE = "title";
    private String loadUrl;
    /**
     * Overwritten in onCreate by the intent extra, which is null when the caller set no title.
     */
    private String title="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must be read before initView, which passes these values to the title bar and the web
        // view.
        loadUrl=getIntent().getStringExtra(EXTRA_LOAD_URL);
        title=getIntent().getStringExtra(EXTRA_TITLE);
        initView();
        initData();
    }

    private void initView() {
        ahlib_favorite_nav = (AHCommonNavigationBar) this.findViewById(R.id.ahlib_favorite_nav);
        ahlib_favorite_nav.setTitleText(title);
        ahlib_favorite_nav.setLeftIcon(this.getResources().getDrawable(R.drawable.young_btn_back_black));
        ahlib_favorite_nav.setBackgroundColor(Color.parseColor("#f8f8f8"));
        ahlib_favorite_nav.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
        young_webview =  this.findViewById(R.id.young_webview);
        // Loads as soon as the view is found; no other step in this activity loads a page.
        young_webview.loadUrl(loadUrl);
    }

    private void initData() {

    }

    @Override
    public void onSkinChangedActivity() {

    }

    /**
     * Builds the intent with both extras that onCreate expects and starts the activity from the
     * given context.
     */
    public static void toWeb(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE,title);
        context.startActivity(intent);
    }
}
