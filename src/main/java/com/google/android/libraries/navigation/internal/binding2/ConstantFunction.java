package com.google.android.libraries.navigation.internal.binding2;

/** A constant function that always returns the same value. */
final class ConstantFunction<V extends ViewModel2, X> implements ValueFunction<V, X> {
  private final X value;

  ConstantFunction(X value) {
    this.value = value;
  }

  @Override
  public final X apply(V model) {
    // The model is ignored and may be null. The same value is returned on every call.
    return value;
  }

  @Override
  public final boolean isConstant() {
    return true;
  }
}
