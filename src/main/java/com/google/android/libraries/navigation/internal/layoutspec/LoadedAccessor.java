/*
 * Exposes isLoaded of an IncidentCardModel through the ValueFunction interface by returning that
 * value from apply.
 */
package com.google.android.libraries.navigation.internal.layoutspec;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;

/**
 * Accessor binding for {@link IncidentCardModel#isLoaded()}.
 */
final class LoadedAccessor implements ValueFunction {

  /** Shared instance. */
  public static final ValueFunction INSTANCE = new LoadedAccessor();

  /**
   * Private; callers share INSTANCE.
   */
  private LoadedAccessor() {}

  @Override
  public final Object apply(ViewModel2 model) {
    // Throws ClassCastException for other model types.
    return ((IncidentCardModel) model).isLoaded();
  }

  @Override
  public final boolean isConstant() {
    // False, as the flag follows the model.
    return false;
  }
}
