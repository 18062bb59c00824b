/*
 * Shows a bottom popup for choosing a range of whole numbers with two draggable round thumbs. The
 * picker owns all the state: the bounds and both ends live in its fields, and the nested bar reads
 * and writes them directly through its picker reference, which the constructor sets. Callers set
 * the bounds and ends, call apply to clamp them and redraw, and then show the window. Each drag
 * step is reported through the change listener, and lifting the finger is reported through the
 * final-value listener.
 */
package com.calbedor.plugin.young.view.seekbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbedor.plugin.young.R;

/**
 * 底部弹出的年龄区间选择：标题、当前区间和一条两端可拖动的区间条（布局 layout_range_age_picker）。
 * 拖动时通知 OnRangeSeekbarChangeListener，松手时通知 OnRangeSeekbarFinalValueListener。
 */
public class ThumbRangeSeekBarPicker {
    private final PopupWindow popupWindow;
    private final TextView title;
    private final TextView titleDes;
    private final RangeSeekBar rangeSeekBar;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;
    /**
     * Setters store these values unchecked. After apply or any drag step they satisfy minValue <=
     * leftValue <= rightValue <= maxValue, and the defaults 0, 100, 0, 100 already satisfy it.
     */
    private int minValue;
    private int maxValue = 100;
    private int leftValue;
    private int rightValue = 100;

    public ThumbRangeSeekBarPicker(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.layout_range_age_picker, null);
        title = (TextView) content.findViewById(R.id.tv_title);
        titleDes = (TextView) content.findViewById(R.id.tv_title_des);
        rangeSeekBar = (RangeSeekBar) content.findViewById(R.id.range_seek_bar);
        // This must be set before the bar is measured, drawn or touched, because RangeSeekBar
        // reads every value through this reference.
        rangeSeekBar.picker = this;
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWin();
            }
        };
        // Cancel, confirm and the empty view all do nothing but close the window; the range has
        // already been reported by the listeners during the drag.
        content.findViewById(R.id.tv_cancel).setOnClickListener(dismiss);
        content.findViewById(R.id.tv_confirm).setOnClickListener(dismiss);
        content.findViewById(R.id.empty_view).setOnClickListener(dismiss);
        // The window covers the whole screen, and its background tints everything around the
        // inflated content. Being focusable, it takes key input while it is shown.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setFocusable(true);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setTitleDes(String text) {
        titleDes.setText(text);
    }

    /**
     * Like the other three setters, this only stores the value, without clamping or redrawing;
     * call apply afterwards.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setLeftValue(int leftValue) {
        this.leftValue = leftValue;
    }

    public void setRightValue(int rightValue) {
        this.rightValue = rightValue;
    }

    /** 应用设置的范围和两端数值 */
    public void apply() {
        // Clamps the left end into [minValue, maxValue]. For example, with min 18, max 60, left 10
        // and right 80, left becomes max(18, min(10, 60)) = 18.
        leftValue = Math.max(minValue, Math.min(leftValue, maxValue));
        // The right end is clamped into [leftValue, maxValue], so with the numbers above it
        // becomes 60. If the ends were crossed, say left 50 and right 30, right becomes 50 and the
        // range collapses to one value.
        rightValue = Math.max(leftValue, Math.min(rightValue, maxValue));
        rangeSeekBar.invalidate();
        notifyChanged();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        // Reports the current range immediately, so a newly set listener starts from the values
        // already shown.
        notifyChanged();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    public void showPopWin(Activity activity) {
        // Anchors the popup to the bottom of the activity's decor view.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismissPopWin() {
        popupWindow.dismiss();
    }

    private void notifyChanged() {
        if (changeListener != null) {
            // The int ends are boxed to Integer when passed as Number.
            changeListener.valueChanged(leftValue, rightValue);
        }
    }

    /**
     * 区间条：两个圆形滑块，按下时取离得近的一个随手指移动。
     */
    public static class RangeSeekBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The thumb radius is 12 dp converted to pixels. It also sets the inset of the track ends
         * and the view's height.
         */
        private final float radius;
        private ThumbRangeSeekBarPicker picker;
        /**
         * Chosen on ACTION_DOWN and kept for every move of the same gesture.
         */
        private boolean draggingLeft;

        public RangeSeekBar(Context context, AttributeSet attrs) {
            super(context, attrs);
            radius = 12 * context.getResources().getDisplayMetrics().density;
        }

        private float xOf(int value) {
            // Maps a value linearly onto [radius, width - radius]. With width 400, radius 24,
            // range 0..100 and value 25, the result is 24 + 352 * 25 / 100 = 112. Taking max with
            // 1 avoids dividing by zero when minValue equals maxValue.
            int span = Math.max(1, picker.maxValue - picker.minValue);
            return radius + (getWidth() - 2 * radius) * (value - picker.minValue) / span;
        }

        private int valueAt(float x) {
            // The inverse of xOf. With the same numbers, x = 112 gives ratio 88 / 352 = 0.25,
            // which rounds to 25. Fingers beyond either end are clamped back into range.
            float ratio = (x - radius) / Math.max(1, getWidth() - 2 * radius);
            int value = Math.round(picker.minValue + ratio * (picker.maxValue - picker.minValue));
            return Math.max(picker.minValue, Math.min(picker.maxValue, value));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width follows the parent's spec; height is fixed at three radii, leaving half a
            // radius above and below each thumb.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (radius * 3));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cy = getHeight() / 2f;
            paint.setColor(0xffdddddd);
            // A 4-pixel-high full track, followed by the highlighted segment and the two thumbs in
            // the second colour.
            canvas.drawRect(radius, cy - 2, getWidth() - radius, cy + 2, paint);
            paint.setColor(0xff3377ff);
            canvas.drawRect(xOf(picker.leftValue), cy - 2, xOf(picker.rightValue), cy + 2, paint);
            canvas.drawCircle(xOf(picker.leftValue), cy, radius, paint);
            canvas.drawCircle(xOf(picker.rightValue), cy, radius, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int value = valueAt(event.getX());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The nearer thumb wins, and a tie goes to the left thumb. The extra value <=
                    // rightValue test matters when both thumbs sit on the same value, say 50. A
                    // touch at 60 then drags the right thumb, while a touch at 40 drags the left
                    // one, so the collapsed range can widen in either direction.
                    draggingLeft = Math.abs(event.getX() - xOf(picker.leftValue))
                            <= Math.abs(event.getX() - xOf(picker.rightValue)) && value <= picker.rightValue;
                    // fall through: the thumb jumps to the finger
                case MotionEvent.ACTION_MOVE:
                    if (draggingLeft) {
                        // Each thumb stops at the other, so the ends never cross.
                        picker.leftValue = Math.min(value, picker.rightValue);
                    } else {
                        picker.rightValue = Math.max(value, picker.leftValue);
                    }
                    picker.notifyChanged();
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                    // Only a lift reports the final value; the range itself is already stored in
                    // the picker.
                    if (picker.finalValueListener != null) {
                        picker.finalValueListener.finalValue(picker.leftValue, picker.rightValue);
                    }
                    return true;
                // Every event returns true, so the bar keeps receiving the rest of the gesture
                // after ACTION_DOWN.
                default:
                    return true;
            }
        }
    }
}
