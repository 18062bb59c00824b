// Stand-in for the host's list tip bar: the plug-in's lists show no host tip here, so hiding has nothing to hide.
package com.calbedor.commonlib.view.refreshableview.tipview;

import android.view.View;

public class TipViewController {
    public static void hideTip(View list) {
    }
}
