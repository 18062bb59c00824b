// Stand-in for the host player's mobile-data warning hook base.
package com.calbedor.mainlib.business.view.videoplayer.callback;

public abstract class AbsShowVideo234GAlertCallback implements IShowVideo234GAlertCallback {
    @Override
    public boolean onInterceptAlert() {
        return false;
    }
}
