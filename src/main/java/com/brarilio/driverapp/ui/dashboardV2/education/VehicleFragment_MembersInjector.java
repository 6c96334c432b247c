/*
 * Sets a VehicleFragment's viewModelFactory field to the given FeatureEducationViewModel factory
 * by direct assignment.
 */
package com.brarilio.driverapp.ui.dashboardV2.education;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class VehicleFragment_MembersInjector {
  public static void injectListener(VehicleFragment instance,
      ViewModelFactory<FeatureEducationViewModel> viewModelFactory) {

    instance.viewModelFactory = viewModelFactory;
  }
}
