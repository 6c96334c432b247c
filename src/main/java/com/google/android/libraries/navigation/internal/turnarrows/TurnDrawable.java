/*
 * Contract for a turn arrow graphic: a drawable plus its whole-pixel padding.
 */
package com.google.android.libraries.navigation.internal.turnarrows;

import android.graphics.drawable.Drawable;

public interface TurnDrawable {
    Drawable getDrawable();

    int getPadding();
}
