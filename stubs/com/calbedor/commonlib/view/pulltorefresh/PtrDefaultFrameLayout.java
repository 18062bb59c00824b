// Stand-in for the host's pull-to-refresh frame with its default header.
package com.calbedor.commonlib.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

public class PtrDefaultFrameLayout extends PtrFrameLayout {
    public PtrDefaultFrameLayout(Context context) {
        super(context);
    }

    public PtrDefaultFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
