// Stand-in for the host player's thumbnail loader (a renderer): keeps the URL on the view and shows a placeholder.
package com.calbedor.mainlib.business.view.videoplayer.callback;

import android.widget.ImageView;

public class ImageCallBackImpl implements IImageCallBack {
    @Override
    public void setImageUrl(String url, ImageView imageView) {
        imageView.setContentDescription(url);
        imageView.setImageDrawable(new android.graphics.drawable.ColorDrawable(0xff33363d));
    }
}
