/*
 * Scope-marked holder for one enabled flag, fixed at construction and never changed.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

@ScopeMarker
public class FlagHolder {
   public final boolean enabled;

   public FlagHolder(boolean enabled) {
      this.enabled = enabled;
   }
}
