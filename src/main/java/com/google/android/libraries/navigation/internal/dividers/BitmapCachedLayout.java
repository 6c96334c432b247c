/*
 * A LinearLayout subclass holding statics shared by every instance: an anti-aliased paint using
 * the DST_IN transfer mode, and a map from Integer keys to Bitmap values. Its draw override lets
 * LinearLayout draw the children first.
 */
package com.google.android.libraries.navigation.internal.dividers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.collect.MapBuilder2;
import com.google.android.libraries.navigation.internal.collect.ReferenceStrength;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.util.Map;

public class BitmapCachedLayout extends LinearLayout {
    private static final Logger logger = Logger.forClassName("com/google/android/libraries/navigation/internal/bl/b");
    /**
     * Paint flag 1 is ANTI_ALIAS_FLAG; under DST_IN, drawing with this paint keeps the existing
     * pixels only where the drawn source has alpha.
     */
    private static final Paint maskPaint = createMaskPaint();
    /**
     * Static, so every instance shares it; it is built by MapBuilder2 with ReferenceStrength.WEAK.
     */
    private static final Map<Integer, Bitmap> bitmapCache = new MapBuilder2().setStrength(ReferenceStrength.WEAK).build();

    public static void clearCache() {
        throw new NoSuchMethodError();
    }

    public static void trimCache() {
        throw new NoSuchMethodError();
    }

    private static Paint createMaskPaint() {
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        return paint;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn by LinearLayout before the width check.
        super.dispatchDraw(canvas);
        if (getWidth() != 0) {
            getWidth();
            getHeight();
            throw new NoSuchMethodError();
        }
        getWidth();
        getHeight();
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        throw new NoSuchMethodError();
    }

    protected BitmapCachedLayout() {
        super(null);
    }
}
