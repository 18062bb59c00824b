// Stand-in for the host's image loader: scale type, placeholder and rounding of a picture view.
package com.calbedor.commonlib.view.imageview;

import android.content.res.Resources;
import android.widget.ImageView;

public class AHDisplayOptions {
    final ImageView.ScaleType scaleType;
    int placeholderRes;
    ImageView.ScaleType placeholderScaleType;
    AHRoundingParams roundingParams;

    private AHDisplayOptions(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public static AHDisplayOptions newInstance(Resources resources, ImageView.ScaleType scaleType) {
        return new AHDisplayOptions(scaleType);
    }

    public AHDisplayOptions setPlaceholderImage(int resId, ImageView.ScaleType scaleType) {
        placeholderRes = resId;
        placeholderScaleType = scaleType;
        return this;
    }

    public AHDisplayOptions setRoundingParams(AHRoundingParams params) {
        roundingParams = params;
        return this;
    }
}
