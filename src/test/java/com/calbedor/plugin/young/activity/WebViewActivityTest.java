/*
 * Checks that WebViewActivity.toWeb builds an Intent that, when replayed, shows the given title
 * and loads the given URL. A plain Activity serves as the caller only so the started Intent can be
 * captured and fed into WebViewActivity.
 */
package com.calbedor.plugin.young.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calbedor.commonlib.view.navigationbar.AHCommonNavigationBar;
import com.calbedor.plugin.young.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void toWebShowsTheTitleAndLoadsTheUrl() {
        android.app.Activity feed = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebViewActivity.toWeb(feed, "http://young.example/ad", "Title");
        Intent started = shadowOf(feed).getNextStartedActivity();

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();

        assertEquals("Title", ((AHCommonNavigationBar) activity.findViewById(R.id.ahlib_favorite_nav))
                .getTitleTextView().getText().toString());
        // getLastLoadedUrl is Robolectric's record of the WebView's most recent loadUrl call.
        assertEquals("http://young.example/ad", shadowOf((WebView) activity.findViewById(R.id.young_webview)).getLastLoadedUrl());
    }
}
