/*
 * Long-click listener that holds a model and its action; each long click applies the function to
 * that model through runLongClick, which always reports the event as handled.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

final class LongClickAction<X extends ViewModel2> implements View.OnLongClickListener {
  private final ValueFunction<X, ViewModel2.Empty> function;
  private final X model;

  LongClickAction(ValueFunction<X, ViewModel2.Empty> function, X model) {
    this.function = function;
    this.model = model;
  }

  @Override
  public final boolean onLongClick(View v) {
    return BindingFactories.runLongClick(function, model);
  }
}
