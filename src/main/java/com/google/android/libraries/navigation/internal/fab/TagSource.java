/*
 * Binding value for BACKGROUND of the background container, read from FabState.getBackground
 * through FabLayouts.getTag; it reports non-constant.
 */
package com.google.android.libraries.navigation.internal.fab;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class TagSource implements ValueFunction {
  private final ValueFunction source;

  TagSource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public final Object apply(ViewModel2 context) {
    return FabLayouts.getTag(source, context);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
