/*
 * Assigns a DeliveryIssuesViewModel factory to a DeliveryIssuesFragment's viewModelFactory field
 * by direct field write, with no checks.
 */
package com.brarilio.driverapp.ui.deliveryissues;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class DeliveryIssuesFragment_MembersInjector {
  public static void injectPresenter(DeliveryIssuesFragment instance,
                                     ViewModelFactory<DeliveryIssuesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
