/*
 * Binding value for the fab_icon container width: FabLayouts.getTitle returns the FabState general
 * size; it reports non-constant, so each apply reads the model again.
 */
package com.google.android.libraries.navigation.internal.fab;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class TitleSource implements ValueFunction {
  private final ValueFunction source;

  TitleSource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public final Object apply(ViewModel2 context) {
    return FabLayouts.getTitle(source, context);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
