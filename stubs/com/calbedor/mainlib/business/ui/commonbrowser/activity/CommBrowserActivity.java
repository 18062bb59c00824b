// Stand-in for the host's browser page: the host opens it; invoke starts it with the link.
package com.calbedor.mainlib.business.ui.commonbrowser.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CommBrowserActivity extends Activity {
    public static final String EXTRA_URL = "url";

    public static void invoke(Context context, String url) {
        Intent intent = new Intent(context, CommBrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
