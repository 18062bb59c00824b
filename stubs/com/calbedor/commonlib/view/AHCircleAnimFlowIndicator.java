// Stand-in for the host's page indicator: one dot a page, the current one white.
package com.calbedor.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class AHCircleAnimFlowIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius = 4;
    private int count;
    private int current;

    public AHCircleAnimFlowIndicator(Context context) {
        super(context);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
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
        setMeasuredDimension((int) (radius * 4 * count), (int) (radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xffffffff : 0x80ffffff);
            canvas.drawCircle(radius + i * radius * 4, radius, radius, paint);
        }
    }
}
