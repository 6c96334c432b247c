package com.google.android.libraries.navigation.internal.incidentcardimpl;

/**
 * A callback that can be handed to the IncidentCardImpl factory.
 */
public interface VoidCallback {
  /**
   * It takes no input and returns nothing, so implementers carry any state they need.
   */
  void execute();
}
