/*
 * Binding value for the foreground container alpha, taken from FabState.getAlpha through
 * FabLayouts.getNumber; it reports non-constant, so each apply reads the model again.
 */
package com.google.android.libraries.navigation.internal.fab;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class NumberSource implements ValueFunction {
  private final ValueFunction source;

  NumberSource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public final Object apply(ViewModel2 context) {
    return FabLayouts.getNumber(source, context);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
