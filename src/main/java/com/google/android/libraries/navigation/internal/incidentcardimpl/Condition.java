package com.google.android.libraries.navigation.internal.incidentcardimpl;

/**
 * A condition that an IncidentCardImpl checks before it acts.
 */
public interface Condition {
  /**
   * A false result is meant to make the checking caller skip its action.
   */
  boolean isEnabled();
}
