// Stand-in for the host's share drawer: the share library's drawer with the page life-cycle calls it is given.
package com.calbedor.mainlib.business.view.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.calbedor.ahshare.AHBaseShareDrawer;

public class AHShareDrawer extends AHBaseShareDrawer {
    public AHShareDrawer(Context context) {
        super(context);
    }

    public AHShareDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        setVisibility(GONE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
