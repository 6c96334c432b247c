/*
 * Draws a Drawable in place of the text it spans and makes the line tall enough to hold it. In
 * scale mode the height follows the paint's text size and the width keeps the drawable's aspect
 * ratio; in fixed mode the width and height are given once. getSize and draw both call
 * updateMetrics, which recomputes size and vertical limits only when the text size or scale X
 * changes, and chooseHeight widens the line's font metrics to those cached limits.
 */
package com.google.android.libraries.navigation.internal.spannedformat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

/**
 * A replacement span that draws a drawable in place of text, either scaled to the text size or
 * with a fixed size.
 */
public final class DrawableSpan extends ReplacementSpan implements LineHeightSpan {
    private final Drawable drawable;
    private final float scale;
    /**
     * Offsets from the baseline, negative upward, that centre the drawable on the midpoint of the
     * font's ascent and descent.
     */
    private int ascentLimit;
    private int descentLimit;
    private int topLimit;
    private int bottomLimit;
    private int width;
    private int height;
    /**
     * Text size and scale X seen at the last metrics pass; they start at 0, so the first pass with
     * real values recomputes everything.
     */
    private float cachedTextSize;
    private float cachedTextScaleX;

    public DrawableSpan(Drawable drawable, float scale) {
        // Enables bitmap filtering, since the drawable is drawn at sizes other than its intrinsic
        // one.
        if (drawable instanceof BitmapDrawable) {
            drawable.setFilterBitmap(true);
        }
        this.drawable = drawable;
        this.scale = scale;
    }

    public DrawableSpan(Drawable drawable, float width, float height) {
        if (drawable instanceof BitmapDrawable) {
            drawable.setFilterBitmap(true);
        }
        this.drawable = drawable;
        // A scale of -1 marks fixed-size mode, in which updateMetrics leaves the width and height
        // set here, rounded up to whole pixels.
        this.scale = -1.0F;
        this.width = (int) Math.ceil((double) width);
        this.height = (int) Math.ceil((double) height);
    }

    private final void updateMetrics(Paint paint) {
        if (paint.getTextSize() != this.cachedTextSize
                || paint.getTextScaleX() != this.cachedTextScaleX) {
            this.cachedTextSize = paint.getTextSize();
            this.cachedTextScaleX = paint.getTextScaleX();
            // Example: scale 1.2 at text size 20 gives height 24, and a 48 by 32 drawable then
            // gets width 24 * 48 / 32 = 36 at scale X 1.
            if (this.scale > (float) 0) {
                this.height = (int) Math.ceil((double) (this.scale * this.cachedTextSize));
                this.width =
                        (int)
                                Math.ceil(
                                        (float) this.height
                                                * (float) this.drawable.getIntrinsicWidth()
                                                / (float) this.drawable.getIntrinsicHeight()
                                                * this.cachedTextScaleX);
            }

            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // With ascent -20, descent 5 and height 30, descentLimit is (-20 + 5 + 30) / 2 = 7 and
            // ascentLimit is -23. top and bottom keep the font's extra gaps beyond ascent and
            // descent.
            this.descentLimit = (fontMetrics.ascent + fontMetrics.descent + this.height) / 2;
            this.ascentLimit = this.descentLimit - this.height;
            this.topLimit = this.ascentLimit + fontMetrics.top - fontMetrics.ascent;
            this.bottomLimit = this.descentLimit + fontMetrics.bottom - fontMetrics.descent;
        }
    }

    public void chooseHeight(
            CharSequence text,
            int start,
            int end,
            int spanstartv,
            int lineHeight,
            Paint.FontMetricsInt fontMetrics) {
        // Only widens the line metrics, never narrows them, using the limits from the last getSize
        // or draw call; before either has run, all limits are 0.
        if (fontMetrics.ascent > this.ascentLimit) {
            fontMetrics.ascent = this.ascentLimit;
        }

        if (fontMetrics.descent < this.descentLimit) {
            fontMetrics.descent = this.descentLimit;
        }

        if (fontMetrics.top > this.topLimit) {
            fontMetrics.top = this.topLimit;
        }

        if (fontMetrics.bottom < this.bottomLimit) {
            fontMetrics.bottom = this.bottomLimit;
        }
    }

    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint) {
        // save and restore wrap the translation so that later drawing on the canvas is not
        // shifted.
        canvas.save();
        this.updateMetrics(paint);
        this.drawable.setBounds(0, 0, this.width, this.height);
        // y is the baseline, so adding ascentLimit moves to the drawable's top edge.
        canvas.translate(x, (float) (y + this.ascentLimit));
        this.drawable.draw(canvas);
        canvas.restore();
    }

    public boolean equals(Object o) {
        // Compares only the drawable and the scale, the same fields that hashCode uses.
        if (o instanceof DrawableSpan) {
            DrawableSpan that = (DrawableSpan) o;
            if (that.drawable.equals(this.drawable) && that.scale == this.scale) {
                return true;
            }
        }

        return false;
    }

    public int getSize(
            Paint paint,
            CharSequence text,
            int start,
            int end,
            Paint.FontMetricsInt fm) {
        this.updateMetrics(paint);
        // fm may be null when only the width is wanted; when given, it receives the drawable's
        // limits so layout reserves room for it.
        if (fm != null) {
            fm.ascent = this.ascentLimit;
            fm.descent = this.descentLimit;
            fm.top = this.topLimit;
            fm.bottom = this.bottomLimit;
        }

        return this.width;
    }

    public int hashCode() {
        return this.drawable.hashCode() * 31 + Float.floatToIntBits(this.scale);
    }
}
