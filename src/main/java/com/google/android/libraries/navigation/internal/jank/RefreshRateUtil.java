/*
 * Caches the display refresh rate and the frame interval derived from it in static volatile
 * fields, each computed at most once through double-checked locking. Zero means not yet computed,
 * so a display that reports a rate rounding to zero is queried again on every call.
 */
package com.google.android.libraries.navigation.internal.jank;

import android.content.Context;
import android.view.WindowManager;

final class RefreshRateUtil {
   private static volatile int frameIntervalMs;
   private static volatile int refreshRate;

   private RefreshRateUtil() {
   }

   public static int getFrameIntervalMs(Context context) {
      if (frameIntervalMs == 0) {
         synchronized (RefreshRateUtil.class) {
            if (frameIntervalMs == 0) {
               // For example, a rate of 90 gives ceil(1000/90) = 12 ms, and 60 gives ceil(16.67) =
               // 17 ms.
               int rate = getRefreshRate2(context);
               // Assume 60 Hz when the display reports no refresh rate.
               frameIntervalMs = (int)Math.ceil(1000.0 / (rate <= 0 ? 60 : rate));
            }
         }
      }

      return frameIntervalMs;
   }

   public static int getRefreshRate2(Context context) {
      if (refreshRate == 0) {
         synchronized (RefreshRateUtil.class) {
            if (refreshRate == 0) {
               // Math.round turns a reported 59.94 into 60; the application context's default
               // display is the one queried.
               refreshRate = Math.round(
                  ((WindowManager)context.getApplicationContext().getSystemService("window")).getDefaultDisplay().getRefreshRate()
               );
            }
         }
      }

      return refreshRate;
   }
}
