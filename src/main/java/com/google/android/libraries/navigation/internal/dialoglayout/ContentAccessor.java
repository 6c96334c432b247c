/*
 * Singleton value function used by the close button's click-listener binding: it casts the bound
 * model to DetailSection and returns its onAction result.
 */
package com.google.android.libraries.navigation.internal.dialoglayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.di.DetailSection;

final class ContentAccessor implements ValueFunction {

  public static final ValueFunction INSTANCE = new ContentAccessor();

  private ContentAccessor() {}

  @Override
  public final Object apply(ViewModel2 input) {
    return ((DetailSection) input).onAction();
  }

  @Override
  public final boolean isConstant() {
    // Reports false because the result is read from each input model.
    return false;
  }
}
