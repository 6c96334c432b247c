/*
 * Sets the adapter's presenter field directly, replacing any earlier value.
 */
package com.brarilio.driverapp.ui.schedule;

import com.brarilio.driverapp.delivery.DasherPreferences;

public final class DashSettingsAdapterInjector {
  public static void injectPresenter(DashSettingsAdapter dashSettingsAdapter, DasherPreferences presenter) {
    dashSettingsAdapter.presenter = presenter;
  }
}
