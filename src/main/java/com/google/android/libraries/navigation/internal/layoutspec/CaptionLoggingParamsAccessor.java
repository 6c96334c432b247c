/*
 * Reads the caption logging parameters from an IncidentCardModel; NavCardLayout pairs them with a
 * constant visual element id in createUe3Params on the caption text view.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#getCaptionLoggingParams()}.
 */
final class CaptionLoggingParamsAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new CaptionLoggingParamsAccessor();

  /**
   * Private; callers share INSTANCE.
   */
  private CaptionLoggingParamsAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Input that is not an IncidentCardModel throws ClassCastException.
    return ((IncidentCardModel) model).getCaptionLoggingParams();
  }

  @Override
  public final boolean isConstant() {
    // False, as the result depends on the model given.
    return false;
  }
}
