/*
 * Load phases stored in LoadState; LOADING and ERROR drive its status checks.
 */
package com.google.android.libraries.navigation.internal.directions;

enum LoadPhase {
  INITIALIZING,
  LOADING,
  COMPLETE,
  ERROR
}
