/*
 * Writes a navigation launcher and a view-model factory directly into a
 * GoingToRestaurantFragment's fields. Each setter is independent, so callers may run them in any
 * order.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.util.NavigationLauncher;

public final class GoingToRestaurantMembersInjector {
  public static void injectMapLauncher(GoingToRestaurantFragment instance, NavigationLauncher mapLauncher) {
    instance.mapLauncher = mapLauncher;
  }

  public static void injectViewModelProvider(
      GoingToRestaurantFragment instance,
      ViewModelFactory<GoingToRestaurantViewModel> viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }
}
