/*
 * Error-state view for the muted player: it reuses the initial-state layout of thumbnail, start
 * icon and duration label, makes the duration label visible, and exposes the start icon as the
 * replay control.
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
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.error.IVideoErrorView;
import com.calbedor.mainlib.common.view.AHLabelView;
import com.calbedor.plugin.young.R;

public class MuteVideoErrorView extends FrameLayout implements IVideoErrorView {

    private ImageView vThumb;
    private ImageView vStart;
    private AHLabelView vDuration;

    public MuteVideoErrorView(@NonNull Context context) {
        this(context, null, 0);
    }

    public MuteVideoErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MuteVideoErrorView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same layout as MuteVideoInitialView; this view also needs a duration id in it, which the
        // initial view does not read.
        View.inflate(getContext(), R.layout.club_video_player_view_mute_init, this);
        initView();
    }

    public void initView() {
        vThumb = (ImageView) findViewById(R.id.thumb);
        vStart = (ImageView) findViewById(R.id.start);
        vDuration = (AHLabelView) findViewById(R.id.duration);
        // The style value goes straight to AHLabelView, and the label is then made visible
        // whatever the layout declares.
        vDuration.setStyle(16);
        vDuration.setVisibility(VISIBLE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    public View getReplayView() {
        return vStart;
    }

    /**
     * The duration text is set exactly as given; the thumbnail is cleared before a new
     * ImageCallBackImpl loads imgUrl into it.
     */
    public void setThumbImage(String imgUrl, String duration) {
        vThumb.setImageDrawable(null);
        IImageCallBack imageCallBack = new ImageCallBackImpl();
        imageCallBack.setImageUrl(imgUrl, vThumb);
        vDuration.setText(duration);
    }

    /**
     * Changes the image of the same view that getReplayView returns.
     */
    public void setPlayIcon(int resId) {
        vStart.setImageResource(resId);
    }
}
