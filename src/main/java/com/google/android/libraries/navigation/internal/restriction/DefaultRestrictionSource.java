/*
 * Supplies a restricted state that starts as false, through a mutable holder created in the
 * constructor. getRestrictedState exposes the listenable side of that holder. Nothing in this
 * class changes the held value after construction.
 */
package com.google.android.libraries.navigation.internal.restriction;

import com.google.android.libraries.navigation.internal.wn.ListenableValue;
import com.google.android.libraries.navigation.internal.wn.MutableValue;
import com.google.android.libraries.navigation.internal.vehicle2.RestrictionSource;
import com.google.android.libraries.navigation.internal.vehicle2.RestrictionState;

/** Default implementation of {@link RestrictionSource}. */
public final class DefaultRestrictionSource implements RestrictionSource {
  private final MutableValue<Boolean> restrictedState;

  public DefaultRestrictionSource() {
      MutableValue<Boolean> mutableValue = new MutableValue<>(Boolean.FALSE);
      // Starting at Boolean.FALSE means a reader of getRestrictedState sees false unless the
      // holder is updated.
      restrictedState = new MutableValue<>(Boolean.FALSE);
      MutableValue<RestrictionState> restrictionState =
              new MutableValue<>(new RestrictionState(/* isKeyboardRestricted= */ false,
              /* isConfigRestricted= */ false, /* isMapInteractionRestricted= */ false));
  }

  private ListenableValue<Boolean> getRestrictedState2() {
    // Hands out the holder's future field as a ListenableValue, so callers get the value without
    // the MutableValue that holds it.
    return restrictedState.future;
  }

  @Override
  public ListenableValue<Boolean> getRestrictedState() {
    return getRestrictedState2();
  }
}
