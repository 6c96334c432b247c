/*
 * Fills the two ViewModelFactory fields of a QuoteActionDialog. One builds the parent
 * CustomerQuotesViewModel and the other the dialog's own FlagAndRemoveViewModel. Each setter
 * writes only its own field.
 */
package com.brarilio.driverapp.ui.ratings;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class RatingsSectionInjector  {
  public static void setSectionListener(
      QuoteActionDialog flagAndRemoveDialogFragment,
      ViewModelFactory<CustomerQuotesViewModel> parentViewModelFactory
  ) {
    flagAndRemoveDialogFragment.parentViewModelFactory = parentViewModelFactory;
  }

  public static void setHeaderListener(
      QuoteActionDialog flagAndRemoveDialogFragment,
      ViewModelFactory<FlagAndRemoveViewModel> viewModelFactory
  ) {
    flagAndRemoveDialogFragment.viewModelFactory = viewModelFactory;
  }
}
