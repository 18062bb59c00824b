// Stand-in for the host's picture card (used for live cards): a picture with a centre mark and duration, a title,
// a label and a line of source, time and count.
package com.calbedor.mainlib.business.cardbox.nonoperate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.mainlib.common.view.AHLabelView;

public class ImageCardView_V2 extends LinearLayout implements ICardViewHolder_V2<ImageCardView_V2.ImageCardViewHolder_V2> {
    private final ImageCardViewHolder_V2 holder;

    public ImageCardView_V2(Context context) {
        this(context, null);
    }

    public ImageCardView_V2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        holder = new ImageCardViewHolder_V2(this);
    }

    @Override
    public ImageCardViewHolder_V2 getViewHolder() {
        return holder;
    }

    public static class ImageCardViewHolder_V2 extends BaseCardViewHolder_V2 {
        /** The picture's height to width. */
        public float ratio = 0.5625f;
        private final TextView title;
        private final AHPictureView image;
        private final ImageView centerMark;
        private final TextView duration;
        private final AHLabelView tag1;
        private final TextView source;
        private final TextView more;
        private final TextView commentCount;

        ImageCardViewHolder_V2(ImageCardView_V2 card) {
            super(card);
            Context context = card.getContext();
            title = new TextView(context);
            title.setTextSize(16);
            card.addView(title);
            FrameLayout frame = new FrameLayout(context);
            image = new AHPictureView(context);
            frame.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            centerMark = new ImageView(context);
            frame.addView(centerMark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            duration = new TextView(context);
            frame.addView(duration, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
            card.addView(frame);
            LinearLayout footer = new LinearLayout(context);
            footer.setGravity(Gravity.CENTER_VERTICAL);
            tag1 = new AHLabelView(context);
            source = new TextView(context);
            more = new TextView(context);
            commentCount = new TextView(context);
            for (View view : new View[]{tag1, source, more, commentCount}) {
                view.setPadding(0, 0, 16, 0);
                footer.addView(view);
            }
            card.addView(footer);
        }

        @Override
        public void resetAllViewState() {
            title.setText("");
            source.setText("");
            more.setText("");
            more.setVisibility(View.VISIBLE);
            commentCount.setText("");
            tag1.setText("");
        }

        public void setStyle(int style) {
        }

        public TextView getTitle() {
            return title;
        }

        public AHPictureView getImage() {
            return image;
        }

        public ImageView getCenterMarkIcon() {
            return centerMark;
        }

        public TextView getDurationView() {
            return duration;
        }

        public AHLabelView getTag1() {
            return tag1;
        }

        public TextView getSource() {
            return source;
        }

        public TextView getMore() {
            return more;
        }

        public TextView getCommentCount() {
            return commentCount;
        }
    }
}
