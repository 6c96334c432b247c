/*
 * Names the saved-state slots of DirectionsStore. Each constant's fileName is the persistent file
 * behind its cache, so renaming one leaves data saved under the old name unread.
 */
package com.google.android.libraries.navigation.internal.routesave;

public enum RestoreType {

  NAVIGATION_RESTORE(
      "saved_directions.data"),
  OFFLINE_NAVIGATION_RESTORE(
      "offline_saved_directions.data"),
  SAVE_THIS_ROUTE("save_this_route.data"),
  DIRECTIONS_AS_CHANGED_IN_NAVIGATION(
      "directions_as_changed_in_navigation.data"),
  DIRECTIONS_FETCHED_IN_BACKGROUND(
      "directions_fetched_in_background.data");

  public final String fileName;

  RestoreType(String fileName) {
    this.fileName = fileName;
  }
}
