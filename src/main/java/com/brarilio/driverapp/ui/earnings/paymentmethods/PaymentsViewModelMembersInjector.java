/*
 * Writes the fast pay manager and the global variable manager into the FastPayViewModel's
 * package-visible fields. The two setters are independent, so they can be called in either order.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods;

import com.brarilio.driverapp.delivery.FastPayManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;

public final class PaymentsViewModelMembersInjector {
  public static void injectFastPayManager(FastPayViewModel instance, FastPayManager fastPayManager) {
    instance.fastPayManager = fastPayManager;
  }

  public static void injectGlobalVariableManager(FastPayViewModel instance,
      GlobalVariableManager globalVariableManager) {
    instance.globalVariableManager = globalVariableManager;
  }
}
