/*
 * Delegates to NavCardLayout.shouldHide, so the caption view's goneIfTrue binding gets true when
 * the caption is flagged hidden or is absent.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

final class ShouldHideAccessor implements ValueFunction {

  /**
   * An implementation that determines whether the caption text view should be hidden.
   */
  public static final ValueFunction INSTANCE =
      new ShouldHideAccessor();

  /**
   * Private; callers share INSTANCE.
   */
  private ShouldHideAccessor() {}

  @Override
  public final Object apply(ViewModel2 input) {
    // The cast throws ClassCastException for other model types.
    return NavCardLayout.shouldHide((IncidentCardModel) input);
  }

  @Override
  public final boolean isConstant() {
    // False, as the result follows the model.
    return false;
  }
}
