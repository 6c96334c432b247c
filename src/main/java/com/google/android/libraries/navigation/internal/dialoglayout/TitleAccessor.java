/*
 * Singleton value function feeding a row's title text: it casts the bound model to StepDetail and
 * returns its getLabel result.
 */
package com.google.android.libraries.navigation.internal.dialoglayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.di.StepDetail;

final class TitleAccessor implements ValueFunction {

  public static final ValueFunction INSTANCE = new TitleAccessor();

  private TitleAccessor() {}

  @Override
  public final Object apply(ViewModel2 input) {
    return ((StepDetail) input).getLabel();
  }

  @Override
  public final boolean isConstant() {
    // Reports false because the result is read from each input model.
    return false;
  }
}
