package com.google.android.libraries.navigation.internal.incidentcardimpl;

/**
 * An action that can be handed to the IncidentCardImpl factory.
 */
public interface VoidAction {
  /**
   * It takes no input and returns nothing, so implementers carry any state they need.
   */
  void dispatch();
}
