/*
 * Holder for one enabled flag, fixed at construction and never changed.
 */
package com.google.android.libraries.navigation.internal.features;

public class ToggleState {
   public final boolean enabled;

   public ToggleState(boolean enabled) {
      this.enabled = enabled;
   }
}
