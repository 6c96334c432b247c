/*
 * Binding value for the foreground image width: FabLayouts.resolveSizeFallback returns the icon
 * size, or the general size when the icon size is null; it reports non-constant.
 */
package com.google.android.libraries.navigation.internal.fab;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class FallbackSizeSource implements ValueFunction {
  private final ValueFunction source;

  FallbackSizeSource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public final Object apply(ViewModel2 context) {
    return FabLayouts.resolveSizeFallback(source, context);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
