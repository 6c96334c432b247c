/*
 * Wrapper for one tracking config proto, stored by reference as given, null included, and never
 * reassigned.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.proto.TrackingConfigProto;

/**
 * Holder for the tracking config.
 */
public class ConfigHolder {
   public final TrackingConfigProto config;

   public ConfigHolder(TrackingConfigProto config) {
      this.config = config;
   }
}
