/*
 * Stores a PickItemListViewModel factory in a FundRedCardBottomSheet's viewModelFactory field by
 * plain assignment, without validating or invoking it.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems.dialog;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel;

public final class DetailViewInjector {
  public static void injectViewModelFactory(FundRedCardBottomSheet instance,
      ViewModelFactory<PickItemListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
