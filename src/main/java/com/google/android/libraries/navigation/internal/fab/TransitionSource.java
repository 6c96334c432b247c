/*
 * Binding value for the outer container's pre-draw callback in the animated layout:
 * FabLayouts.getTransition returns FabState.getTransition; it reports non-constant.
 */
package com.google.android.libraries.navigation.internal.fab;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class TransitionSource implements ValueFunction {
  private final ValueFunction source;

  TransitionSource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public final Object apply(ViewModel2 context) {
    return FabLayouts.getTransition(source, context);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
