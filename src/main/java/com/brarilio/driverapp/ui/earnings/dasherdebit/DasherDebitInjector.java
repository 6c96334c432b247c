/*
 * Assigns the given factory to the instance's viewModelFactory field, which must be reachable from
 * this package.
 */
package com.brarilio.driverapp.ui.earnings.dasherdebit;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class DasherDebitInjector {
  public static void injectStateHolder(DasherDebitFragment instance,
      ViewModelFactory<DasherDebitViewModel> stateHolder) {
    instance.viewModelFactory = stateHolder;
  }
}
