package com.google.android.libraries.navigation.internal.binding2;

/**
 * Function that operates on Curvular models, and can be used to build dynamically bound Attributes
 * or Conditions.
 *
 * @param <V> the input Curvular model type.
 * @param <X> the function return type.
 */
public interface ValueFunction<V extends ViewModel2, X> {
  /** Computes the value of the function. */
  X apply(V model);

  /** Returns true if this function is constant, i.e., always returns the same value. */
  boolean isConstant();
}
