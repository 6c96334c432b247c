/*
 * Holds one shared all-zero android Rect, whose fields are publicly mutable.
 */
package com.google.android.libraries.navigation.internal.geometry;

import android.graphics.Rect;

public abstract class Bounds {
   public static final Rect EMPTY_RECT = new Rect(0, 0, 0, 0);
}
