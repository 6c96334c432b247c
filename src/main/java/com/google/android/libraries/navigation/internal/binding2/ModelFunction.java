/*
 * Adapts a parent-to-child model function to the binder form by ignoring the context; listBinding
 * hands it to ChildBinding to find the child model.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;

final class ModelFunction<P extends ViewModel2, C extends ViewModel2>
    implements ViewBinderFunction<P, C> {
  private final ValueFunction<P, C> function;

  ModelFunction(ValueFunction<P, C> function) {
    this.function = function;
  }

  /**
   * The cast is needed because resolveBoundModel returns a plain ViewModel2.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final C apply(P model, Context context) {
    return (C) BindingFactories.resolveBoundModel(function, model);
  }
}
