/*
 * Creates backgrounds through BackgroundFactory. Loading the class builds one from
 * swappedMediumPair with a null second argument, and each call to defaultStyle builds a fresh one
 * from lightPair with ColorConstant.of(0).
 */
package com.google.android.libraries.navigation.internal.ui.style;

import com.google.android.libraries.navigation.internal.backgrounds.BackgroundFactory;
import com.google.android.libraries.navigation.internal.drawables2.ColorConstant;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;

public final class DefaultStyles {

    static {
        BackgroundFactory.create(ColorPairs.swappedMediumPair(), null, BackgroundFactory.DEFAULT_SHAPE);
    }

    public static DrawableSpec defaultStyle() {
        return BackgroundFactory.create(ColorPairs.lightPair(), ColorConstant.of(0), BackgroundFactory.DEFAULT_SHAPE);
    }
}
