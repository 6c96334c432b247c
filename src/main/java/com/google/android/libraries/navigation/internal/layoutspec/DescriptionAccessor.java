/*
 * Reads getDescription from an IncidentCardModel; NavCardLayout turns the result into a predicate
 * with asBooleanPredicate for the description view's goneIfTrue.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#getDescription()}.
 */
final class DescriptionAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new DescriptionAccessor();

  /**
   * Private; callers share INSTANCE.
   */
  private DescriptionAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Throws ClassCastException for other model types.
    return ((IncidentCardModel) model).getDescription();
  }

  @Override
  public final boolean isConstant() {
    // False, as the value follows the model.
    return false;
  }
}
