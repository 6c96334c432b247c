/*
 * Reads the footer text from an IncidentCardModel as the TEXT of the last view in NavCardLayout's
 * inner content column.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#getFooterText()}.
 */
final class FooterTextAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new FooterTextAccessor();

  /**
   * Private; callers share INSTANCE.
   */
  private FooterTextAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Throws ClassCastException for other model types.
    return ((IncidentCardModel) model).getFooterText();
  }

  @Override
  public final boolean isConstant() {
    // False, as the text follows the model.
    return false;
  }
}
