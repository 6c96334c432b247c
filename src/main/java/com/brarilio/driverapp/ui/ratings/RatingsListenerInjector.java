/*
 * Writes the given FeedbackDetailsViewModel factory directly into a
 * CustomerFeedbackDetailsFragment's viewModelFactory field.
 */
package com.brarilio.driverapp.ui.ratings;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class RatingsListenerInjector  {
  public static void injectListener(CustomerFeedbackDetailsFragment customerFeedbackDetailsFragment,
      ViewModelFactory<FeedbackDetailsViewModel> viewModelFactory) {
    customerFeedbackDetailsFragment.viewModelFactory = viewModelFactory;
  }
}
