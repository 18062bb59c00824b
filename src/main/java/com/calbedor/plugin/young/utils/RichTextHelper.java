/*
 * Builds styled text. A Builder wraps one SpannableStringBuilder; callers append text and attach
 * color, size, click or image spans over character ranges. build() then hands that same instance
 * to RichTextHelper, and getSpanString returns it. Every span setter clamps an end that is out of
 * range or not positive to the current length, and skips the call when start is negative.
 * CenterAlignImageSpan and RTClickableSpan change how images and links are drawn.
 */
package com.calbedor.plugin.young.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

/**
 * desc:富文本，链接帮助类
 */
public class RichTextHelper {

    private SpannableStringBuilder spanString;

    public RichTextHelper(Builder builder) {
        // Keeps the Builder's own instance rather than a copy, so any Builder calls made after
        // build() still change this text.
        this.spanString = builder.spannableString;
    }

    public SpannableStringBuilder getSpanString() {
        return spanString;
    }

    public static class Builder {

        private SpannableStringBuilder spannableString;

        public Builder() {
            spannableString = new SpannableStringBuilder();
        }

        public Builder(String content) {
            spannableString = new SpannableStringBuilder(content);
        }

        public int length() {
            return spannableString != null ? spannableString.length() : 0;
        }

        /**
         * A null text is ignored, and the call still returns the builder for chaining.
         */
        public Builder append(String text) {
            if (text != null) {
                spannableString.append(text);
            }
            return this;
        }

        /**
         * Clamping example with 10 characters: setForegroundSpan(2, 0, c) and setForegroundSpan(2,
         * 15, c) both color 2..10, while a start of -1 sets nothing. A start above the clamped end
         * still reaches setSpan, which throws. With INCLUSIVE_EXCLUSIVE, text inserted later at
         * start takes the color, but text inserted at end does not.
         */
        public Builder setForegroundSpan(int start, int end, int color) {
            if (spannableString != null) {
                int len = spannableString.length();
                if (end >= len || end <= 0) {
                    end = len;
                }
                if (start >= 0) {
                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                    spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        public Builder setBackgroundColorSpan(int start, int end, int color) {
            if (spannableString != null) {
                int len = spannableString.length();
                if (end >= len || end <= 0) {
                    end = len;
                }
                if (start >= 0) {
                    BackgroundColorSpan span = new BackgroundColorSpan(color);
                    spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        /**
         * proportion scales the text size, so 1.5f draws the range at one and a half times the
         * paint's size. The same clamping applies as in the color setters.
         */
        public Builder setRelativeSizeSpan(int start, int end, float proportion) {
            if (spannableString != null) {
                int len = spannableString.length();
                if (end >= len || end <= 0) {
                    end = len;
                }
                if (start >= 0) {
                    final RelativeSizeSpan span = new RelativeSizeSpan(proportion);
                    spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }


        /**
         * The caller's ClickableSpan instance is attached directly. The link reacts to taps only
         * when the TextView has a movement method such as LinkMovementMethod.
         */
        public Builder setClickSpan(int start, int end, ClickableSpan span) {
            if (spannableString != null) {
                int len = spannableString.length();
                if (end >= len || end <= 0) {
                    end = len;
                }
                if (start >= 0) {
                    spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        /**
         * Wraps the drawable in CenterAlignImageSpan, which replaces the range's characters on
         * screen. The drawable must have its bounds set before drawing, since draw reads
         * getBounds().
         */
        public Builder setImageSpan(int start, int end, Drawable drawable) {
            if (spannableString != null) {
                int len = spannableString.length();
                if (end >= len || end <= 0) {
                    end = len;
                }
                if (start >= 0) {
                    final CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                    spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        public RichTextHelper build() {
            return new RichTextHelper(this);
        }
    }

    public static class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable b) {
            super(b);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        /**
         * Draws the drawable vertically centered on the text line.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                         int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Finds the midpoint of the font's top and bottom around baseline y, moves up by half
            // the drawable's height and adds 2 px. Example: with y 100, fm.top -40 and fm.bottom
            // 10, (−40+200+10)/2 = 85, and a 30 px tall drawable gives 85 − 15 + 2 = 72.
            int transY = ((fm.top + y + y + fm.bottom) / 2 - b.getBounds().bottom / 2) + 2;

            // save/restore undoes the translate, so later text drawn on the canvas is not shifted.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }


    /**
     * The empty updateDrawState skips ClickableSpan's default link color and underline, so
     * clickable text looks like the text around it. Subclasses supply onClick.
     */
    public abstract static class RTClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }
}
