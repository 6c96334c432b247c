/*
 * Value function that gives each model a new long-click listener bound to it, built through
 * BindingFactories.longClickAction.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

final class LongClickListenerFunction<X extends ViewModel2>
    implements ValueFunction<X, View.OnLongClickListener> {
  private final ValueFunction<X, ViewModel2.Empty> function;

  LongClickListenerFunction(ValueFunction<X, ViewModel2.Empty> function) {
    this.function = function;
  }

  @Override
  public final View.OnLongClickListener apply(X model) {
    return BindingFactories.longClickAction(function, model);
  }

  /**
   * Not constant, since each result captures the model passed to apply.
   */
  @Override
  public final boolean isConstant() {
    return false;
  }
}
