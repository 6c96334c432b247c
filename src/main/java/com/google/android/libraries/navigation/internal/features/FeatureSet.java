/*
 * Deprecated spec collection that keeps no fields; the varargs constructor hands its specs to
 * Ensure.requireAll.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.collections.Ensure;

import java.util.List;

@Deprecated
public final class FeatureSet {
   public FeatureSet(FeatureSpec... id) {
      Ensure.requireAll(id);
   }

   public FeatureSet(List<FeatureSpec> id) {
   }
}
