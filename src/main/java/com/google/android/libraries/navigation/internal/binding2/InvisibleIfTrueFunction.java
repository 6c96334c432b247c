/*
 * Maps a boolean model function to a visibility, INVISIBLE when it returns true and VISIBLE
 * otherwise, through BindingFactories.invisibleIfTrueValue; isConstant always returns false.
 */
package com.google.android.libraries.navigation.internal.binding2;

final class InvisibleIfTrueFunction<X extends ViewModel2> implements ValueFunction<X, Integer> {
  private final ValueFunction<X, Boolean> function;

  InvisibleIfTrueFunction(ValueFunction<X, Boolean> function) {
    this.function = function;
  }

  @Override
  public final Integer apply(X model) {
    return BindingFactories.invisibleIfTrueValue(function, model);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
