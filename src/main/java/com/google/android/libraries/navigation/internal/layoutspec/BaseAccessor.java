/*
 * Reads isCancelButtonVisible from an IncidentCardModel; NavCardLayout passes it to visibleIfTrue
 * to show the cancel button.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#isCancelButtonVisible()}.
 */
final class BaseAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new BaseAccessor();

  /**
   * Private; callers share INSTANCE instead.
   */
  private BaseAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Throws ClassCastException if the model is not an IncidentCardModel.
    return ((IncidentCardModel) model).isCancelButtonVisible();
  }

  @Override
  public final boolean isConstant() {
    // False, because the value comes from whichever model apply receives.
    return false;
  }
}
