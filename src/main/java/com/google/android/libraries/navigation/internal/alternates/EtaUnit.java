/*
 * Enumerates two ETA units, time and distance, with no data.
 */
package com.google.android.libraries.navigation.internal.alternates;

public enum EtaUnit {
  TIME,
  DISTANCE
}
