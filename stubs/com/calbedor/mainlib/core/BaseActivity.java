// Stand-in for the host's plain activity base.
package com.calbedor.mainlib.core;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
    public abstract void onSkinChangedActivity();
}
