/*
 * Writes the given CustomerRatingDetailsViewModel factory directly into a
 * CustomerRatingDetailsFragment's viewModelFactory field.
 */
package com.brarilio.driverapp.ui.ratings;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class RatingsHeaderInjector  {
  public static void injectListener(
      CustomerRatingDetailsFragment customerRatingDetailsFragment,
      ViewModelFactory<CustomerRatingDetailsViewModel> viewModelFactory) {
    customerRatingDetailsFragment.viewModelFactory = viewModelFactory;
  }
}
