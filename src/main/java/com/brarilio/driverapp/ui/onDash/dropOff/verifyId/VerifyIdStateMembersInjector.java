/*
 * Fills two independent fields of an existing VerifyIdFragment. injectPresenterProvider sets
 * viewModelFactory for VerifyIdViewModel, and injectDelegateProvider sets
 * baseDasherViewModelFactory for DasherViewModel; each call touches one field only.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.verifyId;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.acceptDecline.DasherViewModel;

public final class VerifyIdStateMembersInjector {
  public static void injectPresenterProvider(VerifyIdFragment instance,
      ViewModelFactory<VerifyIdViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDelegateProvider(VerifyIdFragment instance,
      ViewModelFactory<DasherViewModel> baseDasherViewModelFactory) {
    instance.baseDasherViewModelFactory = baseDasherViewModelFactory;
  }
}
