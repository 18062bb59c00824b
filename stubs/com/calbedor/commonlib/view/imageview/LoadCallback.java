// Stand-in for the host's image loader: the callback of a picture load.
package com.calbedor.commonlib.view.imageview;

import android.net.Uri;
import android.view.View;

public interface LoadCallback<INFO, ANIMATABLE> {
    default void onStart(Uri uri, View view) {
    }

    void onSuccess(Uri uri, View view, INFO info, ANIMATABLE animatable);

    void onFailure(Uri uri, View view, Throwable throwable);
}
