// Stand-in for the host web view library's settings: keeps what it is given.
package com.calbedor.webview.config;

import java.util.List;

public class WebViewConfig {
    private boolean cacheEnable;
    private List<String> cacheFilter;
    private String cachePath;

    public WebViewConfig setmCacheEnable(boolean cacheEnable) {
        this.cacheEnable = cacheEnable;
        return this;
    }

    public WebViewConfig setmCacheFilter(List<String> cacheFilter) {
        this.cacheFilter = cacheFilter;
        return this;
    }

    public WebViewConfig setmCachePath(String cachePath) {
        this.cachePath = cachePath;
        return this;
    }
}
