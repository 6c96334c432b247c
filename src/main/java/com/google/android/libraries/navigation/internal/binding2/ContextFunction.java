package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;

/**
 * ValueFunction that can access the current context to derive its value from the view model.
 *
 * @param <V> model type.
 */
final class ContextFunction<V extends ViewModel2, X> implements ValueFunction<V, X> {
  private final ViewBinderFunction<V, X> function;

  ContextFunction(ViewBinderFunction<V, X> function) {
    this.function = function;
  }

  @Override
  public final X apply(V model) {
    Context context = ContextHolder.getContext();
    // A context exists only while ContextHolder holds one. Any other call fails here instead of
    // passing null to the function.
    if (context == null) {
      throw new IllegalStateException("VmFunction.apply() may not be called from here. VmFunctions"
          + " must only be invoked by Curvular internals or from within other VmFunctions, because"
          + " correct execution depends on private state managed by Curvular.");
    }
    return function.apply(model, context);
  }

  @Override
  public final boolean isConstant() {
    // Non-constant because the result may depend on the context as well as the model.
    return false;
  }
}
