/*
 * Binding value for the foreground image height: FabLayouts.resolveSize returns the icon size, or
 * the general size when that is null; it reports non-constant.
 */
package com.google.android.libraries.navigation.internal.fab;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class ResolvedSizeSource implements ValueFunction {
  private final ValueFunction source;

  ResolvedSizeSource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public final Object apply(ViewModel2 context) {
    return FabLayouts.resolveSize(source, context);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
