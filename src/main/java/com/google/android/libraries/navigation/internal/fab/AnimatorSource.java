/*
 * Binding value that chooses the foreground image's fade listener by calling
 * FabLayouts.getFadeAnimator with the wrapped model on each apply; it reports itself non-constant.
 */
package com.google.android.libraries.navigation.internal.fab;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class AnimatorSource implements ValueFunction {
  private final ValueFunction source;

  AnimatorSource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public final Object apply(ViewModel2 context) {
    return FabLayouts.getFadeAnimator(source, context);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
