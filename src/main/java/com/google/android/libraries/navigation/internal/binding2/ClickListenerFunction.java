/*
 * Value function that turns each model into a click listener bound to it; every apply builds a new
 * ClickAction through BindingFactories.clickListenerFor.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

final class ClickListenerFunction<X extends ViewModel2> implements ValueFunction<X, View.OnClickListener> {
  private final ValueFunction<X, ViewModel2.Empty> function;

  ClickListenerFunction(ValueFunction<X, ViewModel2.Empty> function) {
    this.function = function;
  }

  @Override
  public final View.OnClickListener apply(X model) {
    return BindingFactories.clickListenerFor(function, model);
  }

  /**
   * Not constant, because each listener depends on the model passed to apply.
   */
  @Override
  public final boolean isConstant() {
    return false;
  }
}
