/*
 * Initial-state view for the muted player: it inflates a thumbnail and start icon layout and
 * returns itself through getView, while callers fetch the thumbnail and start views to attach
 * playback and set images.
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
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.initial.IVideoInitialView;
import com.calbedor.plugin.young.R;

public class MuteVideoInitialView extends FrameLayout implements IVideoInitialView {
    private ImageView vThumb;
    private ImageView vStart;

    public MuteVideoInitialView(@NonNull Context context) {
        this(context, null, 0);
    }

    public MuteVideoInitialView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MuteVideoInitialView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Shares this layout with MuteVideoErrorView, which also reads its duration label; this
        // view leaves that label as the layout defines it.
        View.inflate(getContext(), R.layout.club_video_player_view_mute_init, this);
        initView();
    }

    /**
     * Public, so calling it again only repeats the id lookups on children that are already
     * inflated.
     */
    public void initView() {
        vThumb = (ImageView) findViewById(R.id.thumb);
        vStart = (ImageView) findViewById(R.id.start);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    public ImageView getThumbImageView() {
        return vThumb;
    }

    public View getPlayButtonView() {
        // The start icon serves as the play button for this state.
        return vStart;
    }

    public void setThumbImage(String imgUrl) {
        // The old image is cleared before a new ImageCallBackImpl loads the URL into the
        // thumbnail.
        vThumb.setImageDrawable(null);
        IImageCallBack imageCallBack = new ImageCallBackImpl();
        imageCallBack.setImageUrl(imgUrl, vThumb);
    }

    public void setPlayIcon(int resId) {
        vStart.setImageResource(resId);
    }
}
