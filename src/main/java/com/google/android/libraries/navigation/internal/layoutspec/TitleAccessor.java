/*
 * Reads the title from an IncidentCardModel as the TEXT of the 18sp title view in NavCardLayout.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#getTitle()}.
 */
final class TitleAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new TitleAccessor();

  /**
   * Private; callers share INSTANCE.
   */
  private TitleAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Throws ClassCastException for other model types.
    return ((IncidentCardModel) model).getTitle();
  }

  @Override
  public final boolean isConstant() {
    // False, as the title follows the model.
    return false;
  }
}
