/*
 * Reads getDescription from an IncidentCardModel as the TEXT of NavCardLayout's description view,
 * separate from the DescriptionAccessor that drives its visibility.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#getDescription()}.
 */
final class DescriptionTextAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new DescriptionTextAccessor();

  /**
   * Private; callers share INSTANCE.
   */
  private DescriptionTextAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Throws ClassCastException for other model types.
    return ((IncidentCardModel) model).getDescription();
  }

  @Override
  public final boolean isConstant() {
    // False, as the text follows the model.
    return false;
  }
}
