// Stand-in for the host player's mobile-data warning hook: true when the page shows its own warning.
package com.calbedor.mainlib.business.view.videoplayer.callback;

public interface IShowVideo234GAlertCallback {
    boolean onInterceptAlert();
}
