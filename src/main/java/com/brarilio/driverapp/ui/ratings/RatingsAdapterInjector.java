/*
 * Writes the given CustomerQuotesViewModel factory directly into a CustomerQuotesFragment's
 * viewModelFactory field.
 */
package com.brarilio.driverapp.ui.ratings;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class RatingsAdapterInjector  {
  public static void injectListener(CustomerQuotesFragment customerQuotesFragment,
      ViewModelFactory<CustomerQuotesViewModel> viewModelFactory) {
    customerQuotesFragment.viewModelFactory = viewModelFactory;
  }
}
