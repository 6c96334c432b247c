/*
 * Click listener that holds a model and its action function; each click calls
 * BindingFactories.runClick, which applies the function to that held model.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

final class ClickAction<X extends ViewModel2> implements View.OnClickListener {
  private final ValueFunction<X, ViewModel2.Empty> function;
  private final X model;

  ClickAction(ValueFunction<X, ViewModel2.Empty> function, X model) {
    this.function = function;
    this.model = model;
  }

  @Override
  public final void onClick(View v) {
    BindingFactories.runClick(function, model);
  }
}
