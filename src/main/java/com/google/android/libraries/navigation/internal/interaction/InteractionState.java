package com.google.android.libraries.navigation.internal.interaction;

import java.util.EnumMap;

/** Supplies the stored values of the interaction keys. */
public interface InteractionState {

  /**
   * Keyed by the enum, so each interaction key holds at most one value.
   */
  EnumMap<InteractionKey, String> getInteractionValues();

}
