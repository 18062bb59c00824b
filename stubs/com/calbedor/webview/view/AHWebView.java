// Stand-in for the host's web view: android.webkit.WebView with JavaScript on, pages kept inside it.
package com.calbedor.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AHWebView extends WebView {
    public AHWebView(Context context) {
        this(context, null);
    }

    public AHWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
