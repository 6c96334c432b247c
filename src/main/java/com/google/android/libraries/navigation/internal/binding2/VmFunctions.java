package com.google.android.libraries.navigation.internal.binding2;

/**
 * Factory methods for {@link ValueFunction}s.
 */
public class VmFunctions {

  /** Constructs a constant function that always returns 'value'. */
  public static <V extends ViewModel2, X> ValueFunction<V, X> constant(X value) {
    // The result reports isConstant as true and ignores the model argument.
    return new ConstantFunction<>(value);
  }

  /** Constructs a function out of a static function from model and context to value. */
  public static <V extends ViewModel2, X> ValueFunction<V, X> function(
      ViewBinderFunction<V, X> function) {
    // The result needs a context from ContextHolder at apply time and is not constant.
    return new ContextFunction<>(function);
  }
}
