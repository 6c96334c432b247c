package com.google.android.libraries.navigation.internal.binding;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;

/**
 * ValueSource that provides a StateList for a given source. If the source contains no value, then
 * we use a standard state list of colors. Otherwise, we assume that the value provided by the
 * source is a StateList.
 */
final class StateListSource implements ValueFunction {
  private final ValueFunction source;

  StateListSource(ValueFunction source) {
    this.source = source;
  }

  @Override
  public Object apply(ViewModel2 viewModel) {
    // A null source value falls back to the standard background states. Any non-null value must be
    // a ColorSpec, or the cast throws ClassCastException.
    return ChipStyles.orDefaultBackgroundStates(source, viewModel);
  }

  @Override
  public boolean isConstant() {
    return false;
  }
}
