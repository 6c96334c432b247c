/*
 * Reads the cancel action from an IncidentCardModel; NavCardLayout wraps it in clickListener as
 * the cancel button's ON_CLICK binding.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#getCancelAction()}.
 */
final class CancelActionAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new CancelActionAccessor();

  /**
   * Private; callers share INSTANCE instead.
   */
  private CancelActionAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Throws ClassCastException for a model that is not an IncidentCardModel.
    return ((IncidentCardModel) model).getCancelAction();
  }

  @Override
  public final boolean isConstant() {
    // False, since the action is read from each model passed in.
    return false;
  }
}
