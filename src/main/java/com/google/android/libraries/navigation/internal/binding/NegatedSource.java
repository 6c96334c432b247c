package com.google.android.libraries.navigation.internal.binding;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;

/** Value source that is true when the value of its input is not empty. */
final class NegatedSource implements ValueFunction {
  private final ValueFunction source;

  NegatedSource(ValueFunction source) {
    this.source = source;
  }

  /**
   * Result is true when the input value is non-empty, so CLICKABLE follows whether an on-click
   * listener is present.
   */
  @Override
  public Object apply(ViewModel2 viewModel) {
    return ChipStyles.negatedBoolean(source, viewModel);
  }

  @Override
  public boolean isConstant() {
    return false;
  }
}
