/*
 * Maps a boolean model function to a visibility constant, GONE when it returns true and VISIBLE
 * otherwise, through BindingFactories.goneIfTrueValue; never reported as constant.
 */
package com.google.android.libraries.navigation.internal.binding2;

final class GoneIfTrueFunction<X extends ViewModel2> implements ValueFunction<X, Integer> {
  private final ValueFunction<X, Boolean> function;

  GoneIfTrueFunction(ValueFunction<X, Boolean> function) {
    this.function = function;
  }

  @Override
  public final Integer apply(X model) {
    return BindingFactories.goneIfTrueValue(function, model);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
