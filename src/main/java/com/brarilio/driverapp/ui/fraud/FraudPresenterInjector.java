/*
 * Hands a FraudView its view-model factory by assigning the factory directly to the view's field.
 */
package com.brarilio.driverapp.ui.fraud;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class FraudPresenterInjector {
  public static void injectViewState(
      FraudView fragment, ViewModelFactory<FraudDetectionViewModel> viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
