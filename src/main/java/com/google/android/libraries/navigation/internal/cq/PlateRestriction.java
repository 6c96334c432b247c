package com.google.android.libraries.navigation.internal.cq;

import com.google.android.libraries.navigation.internal.navevents2.aa;

/**
 * Interface for accessing the plate information when applying traffic restriction rules.
 */
public interface PlateRestriction {
  /**
   * The time argument is in minutes.
   */
  boolean appliesTo(int requestTimeInMins);

  aa.a.a_2 getPlateCode();

  /**
   * PlateRestrictionBase derives this from getPlateCode().
   */
  boolean isRestricted();

  void reset();

  boolean isSuspended();
}
