/*
 * Three deprecated Interpolator constants, each created once when the class loads by calling v.a.a
 * with four floats; all three share 0 as the second and 1 as the fourth argument.
 */
package com.google.android.libraries.navigation.internal.drawables;

import android.view.animation.Interpolator;

@Deprecated
public final class MotionInterpolators {
   /**
    * Takes its first value, 0.4, from accelerateInterpolator's arguments and its third, 0.2, from
    * decelerateInterpolator's.
    */
   public static final Interpolator standardInterpolator = com.google.android.libraries.navigation.internal.v.a.a(0.4F, 0.0F, 0.2F, 1.0F);
   public static final Interpolator decelerateInterpolator = com.google.android.libraries.navigation.internal.v.a.a(0.0F, 0.0F, 0.2F, 1.0F);
   public static final Interpolator accelerateInterpolator = com.google.android.libraries.navigation.internal.v.a.a(0.4F, 0.0F, 1.0F, 1.0F);
}
