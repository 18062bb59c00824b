/*
 * Finished-state view for a muted video player: it inflates a layout holding a thumbnail and a
 * repeat control, hands itself to the player through getView, and loads a thumbnail from a URL on
 * request.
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
import android.widget.TextView;

import com.calbedor.mainlib.business.view.videoplayer.callback.IImageCallBack;
import com.calbedor.mainlib.business.view.videoplayer.callback.ImageCallBackImpl;
import com.calbedor.mainlib.business.view.videoplayer.widget.videostateview.complete.IVideoCompleteView;
import com.calbedor.plugin.young.R;

public class MuteVideoCompleteView extends FrameLayout implements IVideoCompleteView {

    private TextView vRepeat;
    private ImageView vThumb;

    public MuteVideoCompleteView(@NonNull Context context) {
        this(context, null, 0);
    }

    public MuteVideoCompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MuteVideoCompleteView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children directly, and initView
        // then finds them by id.
        View.inflate(getContext(), R.layout.club_video_player_view_mute_complete, this);
        initView();
    }

    private void initView() {
        vThumb = (ImageView) findViewById(R.id.thumb);
        // Looked up as a TextView, yet exposed through getPlayButtonView as the control that plays
        // the video again.
        vRepeat = (TextView) findViewById(R.id.repeat);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    public ImageView getThumbImageView() {
        return vThumb;
    }

    /**
     * The repeat text serves as the play button for this state.
     */
    public View getPlayButtonView() {
        return vRepeat;
    }

    public void setThumbImage(String imgUrl) {
        // The old image is cleared before the new URL is passed to a fresh ImageCallBackImpl, so a
        // previous thumbnail is not left in place.
        vThumb.setImageDrawable(null);
        IImageCallBack imageCallBack = new ImageCallBackImpl();
        imageCallBack.setImageUrl(imgUrl, vThumb);
    }
}
