/*
 * Reads getLinkText from an IncidentCardModel as the TEXT of NavCardLayout's clickable link view,
 * while LinkAccessor drives that view's visibility.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#getLinkText()}.
 */
final class LinkTextAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new LinkTextAccessor();

  /**
   * Private; callers share INSTANCE.
   */
  private LinkTextAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Throws ClassCastException for other model types.
    return ((IncidentCardModel) model).getLinkText();
  }

  @Override
  public final boolean isConstant() {
    // False, as the text follows the model.
    return false;
  }
}
