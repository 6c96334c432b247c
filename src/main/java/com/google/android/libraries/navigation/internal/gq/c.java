/*
 * Measures and renders label text with two Android Paints that share one Path: a_5 fills and
 * measures, and b strokes. The measuring methods return widths or boxes that include
 * density-scaled stroke padding, the style's outline width and the horizontal factor g. c() turns
 * a text, size and style triple into a bitmap: it first asks e by hash, and only on a miss does it
 * draw a new bitmap and hand it to e.c. a_5 keeps whatever typeface and size the last call set, so
 * every method that measures or draws re-applies both first.
 */
package com.google.android.libraries.navigation.internal.gq;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;

import com.google.android.apps.gmm.renderer.f2;
import com.google.android.apps.gmm.renderer.j2;
import com.google.android.libraries.navigation.internal.stroke.ba;
import com.google.android.libraries.navigation.internal.stroke.bm;
import com.google.android.libraries.navigation.internal.stroke.bo;

import java.util.Arrays;

/** Draws label text into bitmaps and caches them in a texture atlas. */
public class c {
    private final f2 e;
    private final Paint a_5;
    private final Paint b;
    private final Path c;
    /**
     * Display density; it multiplies stroke widths and the padX passed to the single-string width
     * method.
     */
    private final float f;
    /**
     * Horizontal widening factor: 1.03 when density is below 1.001, otherwise 1.0. It scales final
     * widths only, never heights.
     */
    private final float g;
    /**
     * May be null; when set, it receives a() for each hit and b() for each miss of the lookup in
     * e.
     */
    private final com.google.android.libraries.navigation.internal.ml.b d;

    public c(f2 atlas, float density, com.google.android.libraries.navigation.internal.ml.b listener) {
        this(atlas, density, new Paint(), new Paint(), listener);
    }

    public final float a(String text, bo textStyle, float textSize, float padX) {
        a(textStyle);
        a_5.setTextSize(textSize);
        // padX is scaled by density, so at density 2 a 50-pixel text with padX 4 yields 58.
        return a_5.measureText(text) + padX * f;
    }

    /** Returns the running x offset of each glyph, padded for the stroke. */
    public final float[] b(String text, ba symbolStyle, float unscaledSize) {
        // One extra slot: getTextWidths fills only the first text.length entries, so the last
        // stays 0 and holds the total advance after the loop below.
        int charCount = text.length() + 1;
        float[] charWidths = new float[charCount];
        a(symbolStyle.p);
        a_5.setTextSize(unscaledSize);
        a_5.getTextWidths(text, charWidths);

        float strokeWidth = com.google.android.libraries.navigation.internal.gl.a.b(symbolStyle);
        // Half the density-scaled stroke width, rounded up to whole pixels; stroke 3 at density 2
        // gives 3.
        float halfAdv = (int) Math.ceil(strokeWidth * f / 2.0F);

        float currentX = halfAdv;
        // Turns per-glyph widths into each glyph's start offset; for "ab" with widths 5 and 7 and
        // halfAdv 2, the array becomes 2, 7, 14.
        for (int i = 0; i < charCount; i++) {
            float nextX = charWidths[i] + currentX;
            charWidths[i] = currentX;
            currentX = nextX;
        }

        // The first entry goes back to 0 and the last grows by the right half stroke, so that
        // example ends as 0, 7, 16 before the last entry is multiplied by g.
        charWidths[0] -= halfAdv;
        charWidths[charCount - 1] += halfAdv;
        charWidths[charCount - 1] *= g;

        return charWidths;
    }

    public final j2 c(String text, ba symbolStyle, float unscaledSize) {
        int fillColor = com.google.android.libraries.navigation.internal.gl.a.c(symbolStyle);
        int strokeColor = com.google.android.libraries.navigation.internal.gl.a.a(symbolStyle);
        float strokeWidth = com.google.android.libraries.navigation.internal.gl.a.b(symbolStyle);
        // Outline width from the style's q, or 0 when g() is false or that colour's alpha is 0; it
        // pads the bitmap on every side.
        float padding = a(symbolStyle);

        // bgAlpha holds a whole colour taken from the style; at draw time it fills the entire
        // bitmap behind the inset bgColor box.
        int bgColor = 0;
        int bgAlpha = 0;
        if (symbolStyle.g()) {
            bm stroke = symbolStyle.q;
            bgColor = stroke.a();
            bgAlpha = stroke.b().a;
            // A visible bgAlpha colour forces bgColor to full opacity.
            if (Color.alpha(bgAlpha) != 0) {
                bgColor |= 0xFF000000;
            }
        }

        // The key combines text, size and style, so repeated calls with equal inputs query e with
        // the same key.
        int hash = Arrays.hashCode(new Object[]{text, Float.valueOf(unscaledSize), symbolStyle});
        j2 block = a(hash);
        if (block == null) {
            // Stroke width counts only when there is a stroke or background colour, and it is then
            // scaled by density before drawing.
            float msaaPad = ((strokeColor != 0 || bgColor != 0) ? 1 : 0) == 0 ? 0 : strokeWidth;
            msaaPad *= f;

            float[] dims = a(text, symbolStyle, unscaledSize);
            float padTwice = 2.0f * padding;
            // Measured size plus padding on both sides, rounded up: a width of 40.2 with padding 3
            // gives 47.
            int bmpW = (int) Math.ceil(dims[0] + padTwice);
            int bmpH = (int) Math.ceil(dims[1] + padTwice);

            // Empty text without padding measures 0 wide; null is returned and nothing is stored,
            // so callers must handle null.
            if (bmpW <= 0 || bmpH <= 0) {
                return null;
            }

            Bitmap bitmap = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            a(canvas, 0, 0, bmpW, bmpH, text, symbolStyle, unscaledSize,
                    fillColor, strokeColor, msaaPad, bgColor, bgAlpha, padding);
            // Only newly drawn bitmaps reach e.c, under the same hash the lookup used.
            block = e.c(bitmap, hash, bmpW, bmpH, 1, 1.0F);
        }
        return block;
    }

    private c(f2 atlas, float density, Paint textPaint, Paint strokePaint,
            com.google.android.libraries.navigation.internal.ml.b listener) {
        this.e = atlas;

        this.a_5 = textPaint;
        this.a_5.setAntiAlias(true);
        this.a_5.setStyle(Paint.Style.FILL);

        this.b = strokePaint;
        this.b.setAntiAlias(true);
        this.b.setStyle(Paint.Style.STROKE);
        this.b.setStrokeJoin(Paint.Join.ROUND);

        this.c = new Path();
        this.f = density;
        this.g = density < 1.001F ? 1.03F : 1.0F;
        this.d = listener;
    }

    /**
     * Computes the box c() renders into: it measures with the style's p text style, applies
     * leading only when f() is true, and adds stroke and outline through the private overload.
     */
    public final float[] a(String text, ba symbolStyle, float unscaledSize) {
        a(symbolStyle.p);
        a_5.setTextSize(unscaledSize);
        float textWidth = a_5.measureText(text);

        float strokeWidth = com.google.android.libraries.navigation.internal.gl.a.b(symbolStyle);
        float leading = symbolStyle.f() ? symbolStyle.p.e() : 1.0F;
        float outlineWidth = a(symbolStyle);

        return a(textWidth, strokeWidth, leading, outlineWidth);
    }

    /** Returns width, height, top inset and bottom inset of the label. */
    private final float[] a(float textWidth, float strokeWidth, float leading, float outlineWidth) {
        Paint.FontMetrics metrics = a_5.getFontMetrics();
        // Ascent is negative, so this is the rounded-up full line height; ascent -15 and descent 5
        // give 20.
        float textHeight = (float) Math.ceil(metrics.descent - metrics.ascent);

        // Space the font reserves above the ascent and below the descent; both become insets of
        // the box.
        float yOffset = metrics.ascent - metrics.top;
        float bottomPad = metrics.bottom - metrics.descent;

        // Leading 1.2 on a 20-pixel line gives 4, and half of it is taken from each inset below.
        // It is applied after the height is summed, so it shifts the insets but never changes the
        // height.
        float extraLeading = (leading - 1.0F) * textHeight;

        // Stroke padding is added only when there is both a stroke and some text, so empty text
        // gains no stroke padding.
        if (strokeWidth > 0.0F && textWidth > 0.0F) {
            float halfStroke = (float)((int) Math.ceil(strokeWidth * f / 2.0F));
            textWidth += halfStroke * 2.0F;
            yOffset += halfStroke;
            bottomPad += halfStroke;
        }

        // g widens the text before the outline is added, so the outline itself is not scaled.
        textWidth *= g;
        textHeight += yOffset + bottomPad;

        yOffset -= extraLeading / 2.0F;
        bottomPad -= extraLeading / 2.0F;

        float outlineBottom = 0;
        // The outline surrounds the text, so twice its width is added. With an outline the third
        // and fourth entries are both 0; otherwise the third entry is the top inset.
        if (outlineWidth > 0.0F) {
            outlineWidth *= 2.0F;
            textWidth += outlineWidth;
            textHeight += outlineWidth;
            bottomPad = 0.0F;
        } else {
            outlineBottom = yOffset;
        }

        return new float[]{textWidth, textHeight, outlineBottom, bottomPad};
    }

    private final j2 a(int hash) {
        j2 result = e.b(hash);
        if (d != null) {
            if (result != null) {
                d.a();
            } else {
                d.b();
            }
        }
        return result;
    }

    /**
     * Returns c_3 of the style's q colour only when g() is true and that colour's alpha is
     * non-zero; otherwise returns 0.
     */
    private static float a(ba symbolStyle) {
        if (symbolStyle.g()) {
            bm stroke = symbolStyle.q;
            if (Color.alpha(stroke.b().a) != 0) {
                return stroke.b().c_3;
            }
        }
        return 0.0F;
    }

    private final void a(Canvas canvas, int x, int y, int w, int h, String text,
            ba symbolStyle, float unscaledSize, int fillColor, int strokeColor,
            float strokeWidth, int bgColor, int bgAlpha, float padding) {
        a(symbolStyle.p);
        a_5.setTextSize(unscaledSize);

        // The background is drawn only when bgColor is set: the bgAlpha colour fills the whole
        // bitmap, then bgColor fills the box inset by padding.
        if (bgColor != 0) {
            if (bgAlpha != 0) {
                a_5.setColor(bgAlpha);
                canvas.drawRect(0.0F, 0.0F, w + 0, h + 0, a_5);
            }
            a_5.setColor(bgColor);
            float inset = padding + 0.0F;
            canvas.drawRect(inset, inset, w + 0 - padding, h + 0 - padding, a_5);
        }

        Paint.FontMetrics metrics = a_5.getFontMetrics();

        b.setColor(strokeColor);
        b.setStrokeWidth(strokeWidth);
        a_5.setColor(fillColor);

        // A colour of 0 counts as absent, so a fully transparent black fill or stroke is skipped.
        boolean hasStroke = strokeColor != 0 && strokeWidth > 0;
        boolean hasFill = fillColor != 0;

        // The origin is shifted by half the stroke plus the padding so the stroke is not clipped;
        // top -20, stroke 4 and padding 3 give x 5 and baseline y 25.
        float textX = strokeWidth / 2.0F;
        int pixelX = (int)Math.ceil(textX + padding);
        int pixelY = (int)Math.ceil(-metrics.top + textX + padding);

        a(canvas, text, pixelX + 0, pixelY + 0, hasStroke, hasFill);
    }

    private final void a(Canvas canvas, String text, float x, float y, boolean drawStroke, boolean drawFill) {
        // The outline path is built once into the shared c; stroking first lets the fill cover the
        // inner half of the stroke.
        a_5.getTextPath(text, 0, text.length(), x, y, c);
        if (drawStroke) {
            canvas.drawPath(c, b);
        }
        if (drawFill) {
            canvas.drawPath(c, a_5);
        }
    }

    private final void a(bo textStyle) {
        // Flags follow the Typeface styles, where 1 is bold and 2 is italic. Condensed takes
        // priority over light, and light over medium.
        int flags = 0;
        Typeface tf = null;

        if (textStyle != null) {
            if (textStyle.k()) flags |= 1;
            if (textStyle.l()) flags |= 2;

            if (textStyle.o()) {
                tf = Typeface.create("sans-serif-condensed", flags);
            } else if (textStyle.m()) {
                tf = Typeface.create("sans-serif-light", flags);
            } else if (textStyle.n()) {
                // Medium is requested only on Lollipop or later. If that request throws or yields
                // null, or on older releases, bold is added to the flags instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        tf = Typeface.create("sans-serif-medium", flags);
                    } catch (Exception ignored) {
                        // Fall through to tf null check
                    }
                    if (tf == null) flags |= 1;
                } else {
                    flags |= 1;
                }
            }
        }

        // When no named family was chosen, including for a null style, the default typeface is
        // used with the collected flags.
        if (tf == null) {
            tf = Typeface.defaultFromStyle(flags);
        }

        a_5.setTypeface(tf);
    }
}
