/*
 * Binding value for the foreground image SRC: FabLayouts.getSubtitle returns FabState.getIcon; it
 * reports non-constant, so each apply reads the model again.
 */
package com.google.android.libraries.navigation.internal.fab;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class ScaleSource implements ValueFunction {
  private final ValueFunction source;

  ScaleSource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public final Object apply(ViewModel2 context) {
    return FabLayouts.getSubtitle(source, context);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
