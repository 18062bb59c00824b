/*
 * Loading-state view for the muted player: it inflates a layout with a thumbnail and switches
 * between two styles, the thumbnail shown for the first load and hidden while buffering.
 */
package com.calbedor.plugin.young.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calbedor.mainlib.business.view.videoplayer.callback.IImageCallBack;
import com.calbedor.mainlib.business.view.videoplayer.callback.ImageCallBackImpl;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.loading.IVideoLoadingView;
import com.calbedor.plugin.young.R;

public class MuteVideoLoadingView extends FrameLayout implements IVideoLoadingView {
    private ImageView vThumb;

    public MuteVideoLoadingView(@NonNull Context context) {
        this(context, null, 0);
    }

    public MuteVideoLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MuteVideoLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(getContext(), R.layout.club_video_player_view_mute_loading, this);
        initView();
    }

    public void initView() {
        vThumb = (ImageView) findViewById(R.id.thumb);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * Used for the first load, when the thumbnail stands in for video that has not started.
     */
    public void initialLoadingStyle() {
        vThumb.setVisibility(VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the thumbnail also stops taking space in the frame while
     * buffering.
     */
    public void bufferLoadingStyle() {
        vThumb.setVisibility(GONE);
    }

    public void setThumbImage(String imgUrl) {
        // The old image is cleared before a new ImageCallBackImpl loads the URL, whichever style
        // is active.
        vThumb.setImageDrawable(null);
        IImageCallBack imageCallBack = new ImageCallBackImpl();
        imageCallBack.setImageUrl(imgUrl, vThumb);
    }
}
