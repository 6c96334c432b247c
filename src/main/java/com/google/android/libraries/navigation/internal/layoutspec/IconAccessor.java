/*
 * Reads the icon from an IncidentCardModel as the SRC of the 24dp leading image in NavCardLayout.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#getIcon()}.
 */
final class IconAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new IconAccessor();

  /**
   * Private; callers share INSTANCE.
   */
  private IconAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Throws ClassCastException for other model types.
    return ((IncidentCardModel) model).getIcon();
  }

  @Override
  public final boolean isConstant() {
    // False, as the icon follows the model.
    return false;
  }
}
