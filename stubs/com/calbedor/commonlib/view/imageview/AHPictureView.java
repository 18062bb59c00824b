// Stand-in for the host's picture view (a renderer): keeps the picture's URL and size and shows its placeholder.
package com.calbedor.commonlib.view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AHPictureView extends ImageView {
    private String pictureUrl;
    private int requestWidth;
    private int requestHeight;
    private float aspectRatio;
    private AHDisplayOptions displayOptions;
    private LoadCallback loadCallback;

    public AHPictureView(Context context) {
        this(context, null);
    }

    public AHPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setDisplayOptions(AHDisplayOptions options) {
        displayOptions = options;
        if (options != null && options.scaleType != null) {
            setScaleType(options.scaleType);
        }
    }

    public void setLoadCallback(LoadCallback callback) {
        loadCallback = callback;
    }

    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    public void setPictureUrl(String url) {
        setPictureUrl(url, 0, 0);
    }

    public void setPictureUrl(String url, int width, int height) {
        pictureUrl = url;
        requestWidth = width;
        requestHeight = height;
        if (displayOptions != null && displayOptions.placeholderRes != 0) {
            setImageResource(displayOptions.placeholderRes);
        }
    }

    public void setPictureResource(int resId) {
        pictureUrl = null;
        setImageResource(resId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0 && getMeasuredWidth() > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / aspectRatio));
        }
    }
}
