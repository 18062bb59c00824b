// Stand-in for the host's image loader: the callback of a picture load.
package com.calbedor.commonlib.view.imageview;

import android.net.Uri;
import android.view.View;

public abstract class LoadCallback<INFO, ANIMATABLE> {
    public void onStart(Uri uri, View view) {
    }

    public abstract void onSuccess(Uri uri, View view, INFO info, ANIMATABLE animatable);

    public abstract void onFailure(Uri uri, View view, Throwable throwable);
}
