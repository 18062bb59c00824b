// Stand-in for the host's video card: a 16:9 player with its duration label, a play-count footer and a divider.
package com.calbedor.mainlib.business.cardbox.nonoperate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.mainlib.business.cardbox.nonoperate.video.IVideoCardView;
import com.calbedor.mainlib.business.view.videoplayer.model.MediaInfo;
import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.mainlib.common.view.AHLabelView;

public class VideoBizCardView_V2 extends LinearLayout implements IVideoCardView, ICardViewHolder_V2<VideoBizCardView_V2.VideoCardViewHolder_V2> {
    private final FrameLayout playerFrame;
    private final VideoCardViewHolder_V2 holder;
    private AHVideoBizView videoView;
    private boolean showDuration = true;

    public VideoBizCardView_V2(Context context) {
        this(context, null);
    }

    public VideoBizCardView_V2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        playerFrame = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
            }
        };
        addView(playerFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        videoView = new AHVideoBizView(context);
        playerFrame.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        AHLabelView duration = new AHLabelView(context);
        playerFrame.addView(duration, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        TextView playNum = new TextView(context);
        playNum.setTextColor(0xff999999);
        addView(playNum, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        View divider = new View(context);
        divider.setBackgroundColor(0xffe5e5e5);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        holder = new VideoCardViewHolder_V2(this, duration, playNum, divider);
    }

    @Override
    public VideoCardViewHolder_V2 getViewHolder() {
        return holder;
    }

    @Override
    public AHVideoBizView getVideoView() {
        return videoView;
    }

    @Override
    public void replaceVideoView(AHVideoBizView newVideoView) {
        if (newVideoView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) newVideoView.getParent()).removeView(newVideoView);
        }
        playerFrame.removeView(videoView);
        videoView = newVideoView;
        playerFrame.addView(videoView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setVideoData(MediaInfo mediaInfo) {
        videoView.setContentMediaInfo(mediaInfo);
    }

    public void setShowVideoDuration(boolean show) {
        showDuration = show;
        showVideoDuration(show);
    }

    public void showVideoDuration(boolean show) {
        holder.duration.setVisibility(show && showDuration ? VISIBLE : GONE);
    }

    public static class VideoCardViewHolder_V2 extends BaseCardViewHolder_V2 {
        private final AHLabelView duration;
        private final TextView playNum;
        private final View divider;

        VideoCardViewHolder_V2(VideoBizCardView_V2 card, AHLabelView duration, TextView playNum, View divider) {
            super(card);
            this.duration = duration;
            this.playNum = playNum;
            this.divider = divider;
        }

        public AHVideoBizView getVideoView() {
            return ((VideoBizCardView_V2) itemView).getVideoView();
        }

        public TextView getPlayNum() {
            return playNum;
        }

        public AHLabelView getDurationLabelView() {
            return duration;
        }

        public void showBottomDivider(boolean show) {
            divider.setVisibility(show ? VISIBLE : GONE);
        }

        public View getVideoParentContent() {
            return ((VideoBizCardView_V2) itemView).playerFrame;
        }

        public void showHeader(boolean show) {
        }

        public void showFooter(boolean show) {
            playNum.setVisibility(show ? VISIBLE : GONE);
        }

        @Override
        public void resetAllViewState() {
            duration.setText("");
            playNum.setText("");
        }
    }
}
