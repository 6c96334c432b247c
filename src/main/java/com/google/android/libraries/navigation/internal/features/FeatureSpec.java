/*
 * Spec built from Diagnostics that keeps no fields; the SerializableNumbered constructor converts
 * its argument with Diagnostics.of and then delegates.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.diagnostics2.Diagnostics;

public final class FeatureSpec {
   public FeatureSpec(Diagnostics diagnostics) {
   }

   public FeatureSpec(SerializableNumbered parent) {
      this(Diagnostics.of(parent));
   }
}
