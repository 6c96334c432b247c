/*
 * Adapts a parent-to-child model function to the binder form by ignoring the context;
 * childListBinding passes it to ChildBinding to resolve the child model.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;

final class LayoutSizeFunction<P extends ViewModel2, C extends ViewModel2>
    implements ViewBinderFunction<P, C> {
  private final ValueFunction<P, C> function;

  LayoutSizeFunction(ValueFunction<P, C> function) {
    this.function = function;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final C apply(P model, Context context) {
    return (C) BindingFactories.resolveModel(function, model);
  }
}
