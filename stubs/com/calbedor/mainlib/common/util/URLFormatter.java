// Stand-in for the host's URL builder: the base URL with its parameters as a query, plus pm (and v) where asked.
package com.calbedor.mainlib.common.util;

import android.net.Uri;

import com.calbedor.mainlib.common.constant.AHClientConfig;

import org.apache.http.NameValuePair;

import java.util.List;

public class URLFormatter {
    public enum EParamType {
        URL_PARAM
    }

    public enum EParamInfo {
        NULL, PM, PM_V
    }

    private final EParamInfo info;
    private final List<NameValuePair> params;
    private final String url;

    public URLFormatter(EParamType type, EParamInfo info, List<NameValuePair> params, String url) {
        this.info = info;
        this.params = params;
        this.url = url;
    }

    public String getFormatUrl() {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (NameValuePair pair : params) {
                builder.appendQueryParameter(pair.getName(), pair.getValue() == null ? "" : pair.getValue());
            }
        }
        if (info == EParamInfo.PM || info == EParamInfo.PM_V) {
            builder.appendQueryParameter("pm", "2");
        }
        if (info == EParamInfo.PM_V) {
            builder.appendQueryParameter("v", AHClientConfig.getInstance().getAhClientVersion());
        }
        return builder.build().toString();
    }
}
