/*
 * Static helper that stores a ViewModelFactory for CreateDashViewModel in CreateDashFragment's
 * package-private viewModelFactory field.
 */
package com.brarilio.driverapp.ui.schedule.createdash;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CreateDashInjector {
  public static void injectCallback(CreateDashFragment instance,
                                    ViewModelFactory<CreateDashViewModel> callback) {
    instance.viewModelFactory = callback;
  }
}
