/*
 * Composes a marker bitmap from a stack of source bitmaps and an optional text label, driven by a
 * gf.c property set. Each non-null layer is either stretched as a nine-patch to fit the measured
 * label or copied mutably, then optionally recolored and color-multiplied, and laid centered, with
 * a per-layer offset, over the result of the layers before it. The label is then drawn centered
 * inside the last nine-patch's padding, or inside the whole bitmap when no padding was produced.
 * a_2 measures text and creates b, a painter whose single Paint carries size, typeface and color
 * between calls.
 */
package com.google.android.libraries.navigation.internal.ge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zt.ak;

public class a {
    /**
     * Alpha-only mask 0xFF000000: a(Bitmap, int) keeps each pixel's alpha byte through it and
     * replaces the rest.
     */
    private static final int b_4 = Color.argb(255, 0, 0, 0);
    private static final com.google.android.libraries.navigation.internal.zx.b a_5 = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ge/a");
    private final a_2 c = new a_2();

    // Stretches a nine-patch to fit the given content size and reports its padding.
    private static Bitmap a(Bitmap bitmap, int width, int height, Rect outPadding) {
        com.google.android.libraries.navigation.internal.gf.a ninePatch = new com.google.android.libraries.navigation.internal.gf.a(bitmap, 4);
        // outPadding is overwritten, not merged, so in the compose loop the padding of the last
        // stretched layer is the one the label uses.
        outPadding.set(ninePatch.a(width, height));
        return ninePatch.b(width, height);
    }

    private static Bitmap b(Bitmap src, int color) {
        // Canvas needs a mutable bitmap and the multiply needs an alpha channel, so such sources
        // are first copied to mutable ARGB_8888; otherwise src itself is changed in place.
        if (!src.isMutable() || !src.hasAlpha()) {
            src = src.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, color);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(src);
        // One pixel of the color stretched over the whole image with MULTIPLY scales every channel
        // by color/255, e.g. a channel of 200 under a channel of 0x80 becomes about 100; with an
        // opaque color the image's alpha is unchanged.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(bitmap, new Rect(0, 0, 1, 1), new Rect(0, 0, src.getWidth(), src.getHeight()), paint);
        return src;
    }

    // Draws bmp1 centered over bmp2, reusing bmp2 when it is large enough and writable.
    private static Bitmap a(Bitmap bmp1, Bitmap bmp2, int offsetX, int offsetY) {
        // Reuses bmp2 only when it is at least as big as bmp1 in both dimensions, mutable and has
        // alpha; otherwise both are drawn onto a new ARGB_8888 bitmap sized to the larger of each
        // dimension, with bmp2 underneath.
        if (bmp2.getWidth() < bmp1.getWidth() || bmp2.getHeight() < bmp1.getHeight() || !bmp2.isMutable() || !bmp2.hasAlpha()) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(bmp2.getWidth(), bmp1.getWidth()), Math.max(bmp2.getHeight(), bmp1.getHeight()), Bitmap.Config.ARGB_8888);
            int centerX = bitmap.getWidth() / 2;
            int centerY = bitmap.getHeight() / 2;
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            canvas.drawBitmap(bmp2, new Rect(0, 0, bmp2.getWidth(), bmp2.getHeight()), new Rect(centerX - (bmp2.getWidth() / 2), centerY - (bmp2.getHeight() / 2), (bmp2.getWidth() / 2) + centerX, (bmp2.getHeight() / 2) + centerY), paint);
            canvas.drawBitmap(bmp1, new Rect(0, 0, bmp1.getWidth(), bmp1.getHeight()), new Rect((centerX - (bmp1.getWidth() / 2)) + offsetX, (centerY - (bmp1.getHeight() / 2)) + offsetY, (bmp1.getWidth() / 2) + centerX + offsetX, (bmp1.getHeight() / 2) + centerY + offsetY), paint);
            return bitmap;
        } else {
            int centerX = bmp2.getWidth() / 2;
            int centerY = bmp2.getHeight() / 2;
            int halfWidth = bmp1.getWidth() / 2;
            int halfHeight = bmp1.getHeight() / 2;
            // Example: bmp2 40x40, bmp1 20x20, offset (3,0) gives center (20,20) and a destination
            // rect from left 13, top 10 to right 33, bottom 30.
            new Canvas(bmp2).drawBitmap(bmp1, new Rect(0, 0, bmp1.getWidth(), bmp1.getHeight()), new Rect((centerX - halfWidth) + offsetX, (centerY - halfHeight) + offsetY, centerX + halfWidth + offsetX, centerY + halfHeight + offsetY), new Paint());
            return bmp2;
        }
    }

    // Replaces the RGB of every pixel that is neither black nor white, keeping its alpha.
    private static Bitmap a(Bitmap src, int color) {
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        int[] pixels = new int[src.getWidth() * src.getHeight()];
        src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // OR with 0xFF000000 forces the alpha opaque, so the test compares only RGB: pure
            // black and pure white pixels stay unchanged at any alpha.
            int opaque = pixel | -16777216;
            if (opaque != -16777216 && opaque != -1) {
                // color must have a zero alpha byte, as the caller ensures with & 0xFFFFFF; e.g.
                // pixel 0x80FF0000 with color 0x0000FF becomes 0x800000FF.
                pixels[i] = (pixel & b_4) | color;
            }
        }
        bitmap.setPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return bitmap;
    }

    /**
     * Returns null when a layer copy fails, when memory runs out, or when every entry of bitmaps
     * is null. The arrays e, f, g and h may be shorter than bitmaps, and missing entries mean no
     * tint, no multiply and zero offset, but properties.b_4 is indexed without a length check, so
     * it needs an entry for each non-null bitmap.
     */
    public Bitmap a(Bitmap[] bitmaps, com.google.android.libraries.navigation.internal.gf.c properties) {
        Rect padding = new Rect();
        Bitmap bitmap = null;
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] != null) {
                Bitmap layer;
                // Stretches only when the layer name contains .9.png and j is set; the content
                // size is the label's measured bounds at text size c times 4.
                if (properties.b_4[i].contains(".9.png") && properties.j) {
                    Rect labelBounds = a_2.a(properties.a, properties.c * 4.0f, com.google.android.libraries.navigation.internal.gl.a.a(properties.i));
                    layer = a(bitmaps[i], labelBounds.width(), labelBounds.height(), padding);
                } else {
                    // A mutable copy, so later steps may draw into it without changing the
                    // caller's bitmap.
                    layer = bitmaps[i].copy(bitmaps[i].getConfig(), true);
                }
                if (layer == null) {
                    return null;
                }
                try {
                    if (properties.e.length > i) {
                        int tintColor = properties.e[i];
                        // Tint entries apply only when their alpha byte is zero, and their low 24
                        // bits become the new RGB; e.g. 0x0000FF00 turns every pixel that is not
                        // pure black or white green, while 0xFF00FF00 is skipped here.
                        if ((tintColor & -16777216) == 0) {
                            layer = a(layer, tintColor & 16777215);
                        }
                    }
                    if (properties.f.length > i) {
                        int multiplyColor = properties.f[i];
                        // Multiply entries follow the opposite rule: only those with a nonzero
                        // alpha byte are applied.
                        if ((multiplyColor & -16777216) != 0) {
                            layer = b(layer, multiplyColor);
                        }
                    }
                    int offsetX = properties.g.length > i ? properties.g[i] : 0;
                    int offsetY = properties.h.length > i ? properties.h[i] : 0;
                    // The first non-null layer becomes the base; each later one is drawn centered
                    // over the accumulated bitmap, which may be swapped for a larger one.
                    if (bitmap != null) {
                        bitmap = a(layer, bitmap, offsetX, offsetY);
                    } else {
                        bitmap = layer;
                    }
                } catch (OutOfMemoryError e) {
                    layer.getWidth();
                    layer.getHeight();
                    // Running out of memory while recoloring or composing abandons the whole
                    // result instead of returning a partial stack.
                    return null;
                }
            }
        }
        // The label is drawn only onto a non-null result and only when its text is non-empty.
        if (!(bitmap == null || properties.a.isEmpty())) {
            // Bounds are relative to the baseline origin, so top is usually negative; the draw
            // call offsets by textBounds.left and textBounds.bottom so the glyphs, not the origin,
            // are centered. For padding (0,0,100,40) and bounds (2,-20,62,5): x = 0-2+(100-60)/2 =
            // 18 and y = 0-5+(40+25)/2 = 27, placing the glyphs at 20..80 across and 7..32 down.
            Rect textBounds = a_2.a(properties.a, properties.c * 4.0f, com.google.android.libraries.navigation.internal.gl.a.a(properties.i));
            // With no nine-patch padding, the whole bitmap is the area the label is centered in.
            if (padding.isEmpty()) {
                padding = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            // The painter draws straight into bitmap, so the returned object already carries the
            // label.
            b painter = a_2.a(bitmap);
            painter.a(properties.c * 4.0f);
            painter.a(properties.d);
            painter.a(com.google.android.libraries.navigation.internal.gl.a.a(properties.i));
            // Centers the text inside the padded area.
            painter.a(properties.a, (padding.left - textBounds.left) + ((padding.width() - textBounds.width()) / 2), (padding.top - textBounds.bottom) + ((padding.height() + textBounds.height()) / 2));
        }
        return bitmap;
    }

    /**
     * Wraps a Canvas over one bitmap and a single anti-aliased Paint; the setters mutate that
     * shared Paint, so they must run before the text draw they should affect.
     */
    static final class b {
        private final Canvas b;
        private final Paint a;

        b(Bitmap bitmap) {
            // Paint.ANTI_ALIAS_FLAG
            this.a = new Paint(1);
            this.b = new Canvas(bitmap);
        }

        final void a(float size) {
            this.a.setTextSize(size);
        }

        final void a(Typeface typeface) {
            this.a.setTypeface(typeface);
        }

        final void a(int color) {
            this.a.setColor(color);
        }

        /**
         * x is the left edge and y the baseline, as Canvas.drawText takes them.
         */
        final void a(String str, int x, int y) {
            ak.a(this.b);
            if (!ai.a(str)) {
                this.b.drawText(str, x, y, this.a);
            }
        }
    }

    static final class a_2 {
        public static b a(Bitmap bitmap) {
            return new b(bitmap);
        }

        /**
         * Measures with a fresh Paint set only to the given size and typeface; when ai.a(text)
         * holds, nothing is measured and an all-zero Rect is returned.
         */
        public static Rect a(String text, float textSize, Typeface typeface) {
            Rect bounds = new Rect();
            if (!ai.a(text)) {
                Paint paint = new Paint();
                paint.setTextSize(textSize);
                paint.setTypeface(typeface);
                paint.getTextBounds(text, 0, text.length(), bounds);
            }
            return bounds;
        }
    }
}
