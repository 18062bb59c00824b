// Stand-in for the host player's thumbnail loader.
package com.calbedor.mainlib.business.view.videoplayer.callback;

import android.widget.ImageView;

public interface IImageCallBack {
    void setImageUrl(String url, ImageView imageView);
}
