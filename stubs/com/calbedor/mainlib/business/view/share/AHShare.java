// Stand-in for the host's share helper: adds the share parameters to a link's query.
package com.calbedor.mainlib.business.view.share;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class AHShare {
    public AHShare(Context context) {
    }

    public String generateUrl(String url, Map<String, String> params) {
        if (url == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
