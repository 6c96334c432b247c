/*
 * Value function whose result, computed by RowBindings.negated, is true when the wrapped
 * function's result for a view model is not empty under Bindings.isEmpty2.
 */
package com.google.android.libraries.navigation.internal.views;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

/** Negates the specified function in f(x) = !g(x). */
final class NegatingFunction implements ValueFunction {
  private final ValueFunction function;

  NegatingFunction(ValueFunction function) {
    this.function = function;
  }

  @Override
  public final Object apply(ViewModel2 viewModel) {
    return RowBindings.negated(function, viewModel);
  }

  @Override
  public final boolean isConstant() {
    // Always reports itself as non-constant, whatever the wrapped function reports.
    return false;
  }
}
