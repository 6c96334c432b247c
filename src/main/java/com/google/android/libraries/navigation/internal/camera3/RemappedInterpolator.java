/*
 * Wraps a TimeInterpolator so that its output passes through an InterpolationRemapper before the
 * animator uses it; the inner interpolator can be replaced through the public field while the
 * remapper stays fixed.
 */
package com.google.android.libraries.navigation.internal.camera3;

import android.animation.TimeInterpolator;

import com.google.android.libraries.navigation.internal.zt.ak;

final class RemappedInterpolator implements TimeInterpolator {
   /**
    * CameraAnimator.setInterpolator writes this field directly, so the interpolator can be swapped
    * without rebuilding the wrapper.
    */
   public TimeInterpolator interpolator;
   private final InterpolationRemapper remapper;

   public RemappedInterpolator(TimeInterpolator interpolator, InterpolationRemapper remapper) {
      this.interpolator = ak.a(interpolator);
      this.remapper = remapper;
   }

   @Override
   public final float getInterpolation(float timeFraction) {
      float alpha = this.interpolator.getInterpolation(timeFraction);
      float remapped = this.remapper.remap(alpha);
      // The remapped value is returned as is, including a value of exactly 0.
      return remapped;
   }
}
