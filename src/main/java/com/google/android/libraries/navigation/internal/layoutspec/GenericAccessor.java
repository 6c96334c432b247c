/*
 * Reads isFooterVisible from an IncidentCardModel; NavCardLayout passes it to visibleIfTrue on the
 * footer text view.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#isFooterVisible()}.
 */
final class GenericAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new GenericAccessor();

  /**
   * Private; callers share INSTANCE.
   */
  private GenericAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Throws ClassCastException for other model types.
    return ((IncidentCardModel) model).isFooterVisible();
  }

  @Override
  public final boolean isConstant() {
    // False, as the flag follows the model.
    return false;
  }
}
