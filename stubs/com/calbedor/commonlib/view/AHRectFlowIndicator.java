// Stand-in for the host's page indicator: one small bar a page, the current one dark.
package com.calbedor.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class AHRectFlowIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float activeWidth = 10, activeHeight = 3, inactiveWidth = 10, inactiveHeight = 3, separation;
    private int count;
    private int current;

    public AHRectFlowIndicator(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setActiveRectWidthDP(float dp) {
        activeWidth = dp;
    }

    public void setActiveRectHeightDP(float dp) {
        activeHeight = dp;
    }

    public void setInactiveRectWidthDP(float dp) {
        inactiveWidth = dp;
    }

    public void setInactiveRectHeightDP(float dp) {
        inactiveHeight = dp;
    }

    public void setRectSeparationDP(float dp) {
        separation = dp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    public void setCurrentIndex(int index) {
        current = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (density * (count * Math.max(activeWidth, inactiveWidth) + Math.max(0, count - 1) * separation));
        setMeasuredDimension(width, (int) (density * Math.max(activeHeight, inactiveHeight)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        for (int i = 0; i < count; i++) {
            boolean active = i == current;
            paint.setColor(active ? 0xff333333 : 0x66ffffff);
            float w = density * (active ? activeWidth : inactiveWidth);
            canvas.drawRect(x, 0, x + w, density * (active ? activeHeight : inactiveHeight), paint);
            x += w + density * separation;
        }
    }
}
