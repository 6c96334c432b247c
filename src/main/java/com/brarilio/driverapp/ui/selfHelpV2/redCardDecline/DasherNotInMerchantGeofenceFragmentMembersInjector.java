package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.NavigationLauncher;

/**
 * Static setters that assign the NavigationLauncher and the TaskManager to
 * DasherNotInMerchantGeofenceFragment's package-private navigator and redCardRepository fields.
 * onPositiveClick reads both, so they must be set before the positive button is pressed.
 */
public final class DasherNotInMerchantGeofenceFragmentMembersInjector {
  public static void setNavigator(DasherNotInMerchantGeofenceFragment instance,
      NavigationLauncher navigator) {
    instance.navigator = navigator;
  }

  public static void setRedCardRepository(DasherNotInMerchantGeofenceFragment instance,
      TaskManager redCardRepository) {
    instance.redCardRepository = redCardRepository;
  }
}
