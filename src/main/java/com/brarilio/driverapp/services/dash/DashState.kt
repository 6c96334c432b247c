/*
 * DashService tracking states; started() is true for both STARTED variants.
 */
package com.brarilio.driverapp.services.dash

enum class DashState {
  NONE,
  STARTED,
  STARTED_FOREGROUNDED,
  STOPPED;

  fun started() = when(this) {
    NONE -> false
    STARTED -> true
    STARTED_FOREGROUNDED -> true
    STOPPED -> false
  }
}
