/*
 * Writes the given RatingsViewModel factory directly into a DasherRatingFragment's
 * viewModelFactory field.
 */
package com.brarilio.driverapp.ui.ratings;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class RatingsScreenInjector  {
  public static void injectListener(DasherRatingFragment dasherRatingFragment,
      ViewModelFactory<RatingsViewModel> viewModelFactory) {
    dasherRatingFragment.viewModelFactory = viewModelFactory;
  }
}
