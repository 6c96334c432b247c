/*
 * Sets each of the dialog's four store fields directly, one static method per field, replacing any
 * earlier value.
 */
package com.brarilio.driverapp.ui.schedule;

import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.VehiclesManager;

public final class DashSettingsDialogInjector {
  public static void injectSettingsStore(DashSettingsDialog dashSettingsDialog, DasherPreferences settingsStore) {
    // Used by Save to store the removed starting-point ids.
    dashSettingsDialog.settingsStore = settingsStore;
  }

  public static void injectDashInfoStore(DashSettingsDialog dashSettingsDialog, DasherStateManager dashInfoStore) {
    // Provides the dasher state that decides whether the vehicle section is shown.
    dashSettingsDialog.dashInfoStore = dashInfoStore;
  }

  public static void injectStartingPointStore(DashSettingsDialog dashSettingsDialog,
                                              StartingPointManager startingPointStore) {
    // Provides the starting points loaded after the first result arrives.
    dashSettingsDialog.startingPointStore = startingPointStore;
  }

  public static void injectVehicleStore(DashSettingsDialog dashSettingsDialog, VehiclesManager vehicleStore) {
    // Provides the vehicle list and marks the saved vehicle verified.
    dashSettingsDialog.vehicleStore = vehicleStore;
  }
}
