/*
 * Static factory that returns a new PaintBitmapLoader typed as BitmapSource, so callers such as
 * PaintBitmapLoaderFactory depend only on the interface. Each call builds a separate instance.
 */
package com.google.android.libraries.navigation.internal.provider;

import com.google.android.libraries.navigation.internal.bitmaps.BitmapSource;
import com.google.android.libraries.navigation.internal.markers.PayloadHolder;
import com.google.android.libraries.navigation.internal.paint.PaintParameters;
import com.google.android.libraries.navigation.internal.paintbitmap.PaintBitmapLoader;

public final class PaintBitmapLoaders {
    public static BitmapSource create(PayloadHolder dataSource, PaintParameters paintParams) {
        return new PaintBitmapLoader(dataSource, paintParams);
    }
}
