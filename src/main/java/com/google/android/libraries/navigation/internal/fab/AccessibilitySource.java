/*
 * Binding value for the UE3_PARAMS view property: FabLayouts.getAccessibilityInfo returns the
 * FabState logging parameters, and the value reports itself non-constant so each apply reads the
 * model again.
 */
package com.google.android.libraries.navigation.internal.fab;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class AccessibilitySource implements ValueFunction {
  private final ValueFunction source;

  AccessibilitySource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public final Object apply(ViewModel2 context) {
    return FabLayouts.getAccessibilityInfo(source, context);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
