/*
 * Shows text cut to a maximum number of lines with an icon drawn at the end of the last visible
 * line, and switches between the cut text and the full text when the icon is tapped. setMyText
 * stores the full text, then after layout addEllipsisAndAllAtEnd either truncates it and places
 * the open icon, or leaves it whole and places the close icon, flipping openTag each time.
 * clickImgRect is shared by layout, by onDraw, which paints the icon, and by onTouchEvent, which
 * calls setMyText again with the stored text when a tap lands inside it.
 */
package com.calbedor.plugin.young.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.calbedor.commontools.android.graphics.AHBitmapFactory;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.utils.RichTextHelper;

/**
 * 可展开折叠的文本框
 *
 */

public class ExpandTextView extends TextView {

    /**
     * Lines kept when collapsed; expected to be at least 1, since maxShowLines - 1 is used as a
     * line index.
     */
    private int maxShowLines = 3;

    /**
     * Full text from the last setMyText call; the shown text may be a truncated copy, and every
     * toggle restarts from this value.
     */
    private CharSequence text = "";

    private boolean openTag = true;//true 下次排版时收起并显示展开图标   false 下次排版时展开并显示收起图标
    private boolean lastOpenTag = openTag;//onDetachedFromWindow 时保存的 openTag
    /**
     * True between detach and the next attach; while it is set, setMyText restores the state saved
     * in lastOpenTag instead of toggling.
     */
    private boolean onDettach = false;
    /**
     * Set only when the text needs more than maxShowLines lines; it gates drawing of the icon.
     */
    private boolean isOnDraw = false;
    /**
     * Icon bounds computed in addEllipsisAndAllAtEnd and used both for drawing and for hit
     * testing.
     */
    private RectF clickImgRect = new RectF();

    float downX = 0, downY = 0, upX = 0, upY = 0;
    float lineRight = 0;
    float lineBottom = 0;

    private Bitmap openImgBitmap, closeImgBitmap;
    /**
     * Span that toggles the same way a tap on the icon does, by passing the stored full text back
     * to setMyText.
     */
    private RichTextHelper.RTClickableSpan rtClickableSpan = new RichTextHelper.RTClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            setMyText(text);
        }
    };

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        openImgBitmap = AHBitmapFactory.decodeResource(getResources(), R.drawable.young_view_open_img);
        closeImgBitmap = AHBitmapFactory.decodeResource(getResources(), R.drawable.young_view_close_img);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onDettach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        lastOpenTag = openTag;
        onDettach = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout has already flipped openTag, so false means collapsed and draws the open icon;
        // the icon is drawn 5 px below the rect top.
        if (isOnDraw) {
            if (!openTag) {
                canvas.drawBitmap(openImgBitmap, clickImgRect.left, clickImgRect.top + 5, null);
            } else {
                canvas.drawBitmap(closeImgBitmap, clickImgRect.left, clickImgRect.top + 5, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so ACTION_DOWN is consumed and ACTION_UP still arrives;
        // TextView's own touch handling is not invoked.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            // A tap that moves at most 10 px on each axis and ends inside the icon toggles the
            // state.
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();

                if (Math.abs(upX - downX) <= 10 && Math.abs(upY - downY) <= 10) {//如果不是移动事件
                    // 判断点击的位置是否在指定的矩形区域
                    if (isClickRect(upX, upY, clickImgRect)) {
                        setMyText(text);
                    }
                }
                break;
        }
        return true;//false不会去处理事件
    }

    /**
     * Bounds are inclusive; before any layout that overflows, the rect is all zero.
     */
    private boolean isClickRect(float x, float y, RectF rectTemp) {
        if (x >= rectTemp.left && x <= rectTemp.right && y >= rectTemp.top && y <= rectTemp.bottom) {
            return true;
        }
        return false;
    }

    /**
     * super.setText shows the full text so that layout counts all of its lines; the check runs in
     * a posted Runnable so it sees that layout.
     */
    public void setMyText(CharSequence text) {
        super.setText(text);
        if (onDettach) {//onDetachedFromWindow 执行过的话，上一次状态生效
            // Inverting lastOpenTag makes the next layout repeat the state saved at detach: saved
            // false, meaning collapsed, gives true, which collapses again.
            openTag = !lastOpenTag;
        }
        this.text = text;
        post(new Runnable() {
            @Override
            public void run() {
                // Zero lines means there is no layout yet, so the work waits for a global layout
                // that has lines.
                if (getLineCount() < 1) {
                    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself once a layout with lines appears.
                            if (getLineCount() > 0) {
                                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                addEllipsisAndAllAtEnd();
                            }
                        }
                    });
                } else {
                    addEllipsisAndAllAtEnd();
                }
            }
        });
    }

    public void setMyText(int resId) {
        setMyText(getContext().getResources().getText(resId));
    }

    private void addEllipsisAndAllAtEnd() {
        int lineCount = getLineCount();
        // Short text gets no icon and keeps the full text; openTag is left unchanged.
        if (lineCount <= maxShowLines) {
            isOnDraw = false;
            invalidate();
            return;
        }
        isOnDraw = true;
        if (openTag) {//是否需要收起文字
            // Read from the layout of the full text, before it is truncated.
            lineRight = getLayout().getLineRight(maxShowLines - 1);
            lineBottom = getLayout().getLineBottom(maxShowLines - 1);
            if (lineCount > maxShowLines) {
                setText(getText().subSequence(0, getLayout().getLineEnd(maxShowLines - 1)));
            }
            if (getText().toString().endsWith("\n") && getText().length() >= 1) {  //时刻保证最后一行没有换行符"\n"
                setText(getText().subSequence(0, getText().length() - 1));
            }
            clickImgRect.left = lineRight - openImgBitmap.getWidth();//图标贴在行的右边
            clickImgRect.top = lineBottom - openImgBitmap.getHeight();
            // With lineRight 300 and an icon 40 wide, the rect runs from 260 to 300 and is drawn
            // over the end of the last kept line.
            clickImgRect.right = lineRight;
            clickImgRect.bottom = lineBottom;
            // The next layout expands.
            openTag = false;
        } else {
            // The full text is shown here, so the icon follows its last line.
            lineRight = getLayout().getLineRight(this.getLineCount() - 1);
            lineBottom = getLayout().getLineBottom(this.getLineCount() - 1);

            // A line ending at 500 with a 40-wide icon in a 520-wide layout does not fit, so a
            // newline is added and the icon moves to x 0, one line height lower.
            if (lineRight + closeImgBitmap.getWidth() > getLayout().getWidth()) {
                setText(TextUtils.concat(getText(), "\n"));  // 如果剩余位置不能容纳收起图标，则换行
                lineRight = 0;
                lineBottom = lineBottom + getLineHeight();
            }
            clickImgRect.left = lineRight;//图标接在行的右边
            clickImgRect.top = lineBottom - closeImgBitmap.getHeight();
            clickImgRect.right = lineRight + closeImgBitmap.getWidth();
            clickImgRect.bottom = lineBottom;
            // The next layout collapses.
            openTag = true;
        }
        invalidate();
    }

    public int getMaxShowLines() {
        return maxShowLines;
    }

    /**
     * Takes effect at the next setMyText; the current layout is not redone.
     */
    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }
}
