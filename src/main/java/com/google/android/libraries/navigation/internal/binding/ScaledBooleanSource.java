/*
 * Wraps a function so ChipStyles can bind the chip's stroke width per view model. apply delegates
 * to booleanScale, and isConstant returns false.
 */
package com.google.android.libraries.navigation.internal.binding;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;

/** Converts boolean values to 0 or 1 DP dimensions. */
final class ScaledBooleanSource implements ValueFunction {
  private final ValueFunction source;

  ScaledBooleanSource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public Object apply(ViewModel2 viewModel) {
    return ChipStyles.booleanScale(source, viewModel);
  }

  @Override
  public boolean isConstant() {
    return false;
  }
}
