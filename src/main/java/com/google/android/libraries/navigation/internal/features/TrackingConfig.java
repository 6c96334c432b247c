/*
 * Wrapper that stores tracking parameters unchanged. The string constructors may log a diagnostics
 * entry first, while the Diagnostics constructors only store the parameters.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.diagnostics2.Diagnostics;
import com.google.android.libraries.navigation.internal.tracking.TrackingParams;
import com.google.android.libraries.navigation.internal.util.Strings;

public class TrackingConfig {
   public final TrackingParams config;

   public TrackingConfig(TrackingParams config, String name, String packageName) {
      // Delegates with a null key, so the private constructor decides whether to log.
      this(config, name, packageName, null);
   }

   public TrackingConfig(TrackingParams config, Diagnostics msg) {
      // Delegates with a null point; neither msg nor point is kept.
      this(config, msg, null);
   }

   public TrackingConfig(TrackingParams config, Diagnostics msg, IntPoint point) {
      this.config = config;
   }

   private TrackingConfig(TrackingParams config, String name, String packageName, SerializableNumbered key) {
      // Logs only if either string is non-empty: with a null name and an empty packageName nothing
      // is logged, while name "nav" logs with tag "nav".
      if (!Strings.isNullOrEmpty(name) || !Strings.isNullOrEmpty(packageName)) {
         Diagnostics.Builder builder = Diagnostics.builder();
         builder.tag = name;
         builder.message(packageName).log();
      }

      // Assigned on both paths, so config is set whether or not logging happened.
      this.config = config;
   }
}
