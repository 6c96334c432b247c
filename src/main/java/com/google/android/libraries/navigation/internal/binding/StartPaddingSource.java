/*
 * Wraps the icon function so ChipStyles can bind the chip's start padding per view model. apply
 * delegates to startPaddingValue, which gives 12dp for a non-null icon and 16dp for null.
 */
package com.google.android.libraries.navigation.internal.binding;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;

/** Returns start padding value. */
final class StartPaddingSource implements ValueFunction {
  private final ValueFunction source;

  StartPaddingSource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public Object apply(ViewModel2 viewModel) {
    return ChipStyles.startPaddingValue(source, viewModel);
  }

  @Override
  public boolean isConstant() {
    return false;
  }
}
