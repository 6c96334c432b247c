package com.google.android.libraries.navigation.internal.camera3;

import android.animation.TimeInterpolator;

import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * Runs interpolator first, then passes its output through remapper.
 */
final class RemappedInterpolator implements TimeInterpolator {
   /**
    * CameraAnimator.setInterpolator replaces this in place.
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
      // A remapped value of exactly 0 is treated as no remapping, and the raw alpha is returned.
      return remapped != 0.0F ? remapped : alpha;
   }
}
