package com.google.android.libraries.navigation.internal.vehicle2;

import com.google.android.libraries.navigation.internal.wn.ListenableValue;

/** A source of the restricted state. */
public interface RestrictionSource {

  /** Returns the current restricted state. */
  ListenableValue<Boolean> getRestrictedState();
}
