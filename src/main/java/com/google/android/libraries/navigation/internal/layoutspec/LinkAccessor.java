/*
 * Reads getLinkText from an IncidentCardModel; NavCardLayout converts it with asBooleanPredicate
 * into the link view's goneIfTrue condition.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#getLinkText()}.
 */
final class LinkAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new LinkAccessor();

  /**
   * Private; callers share INSTANCE.
   */
  private LinkAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Throws ClassCastException for other model types.
    return ((IncidentCardModel) model).getLinkText();
  }

  @Override
  public final boolean isConstant() {
    // False, as the value follows the model.
    return false;
  }
}
