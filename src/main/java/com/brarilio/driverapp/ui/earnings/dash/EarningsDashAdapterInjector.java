/*
 * Assigns the given ResourceProvider to the adapter's package-private stringProvider field and
 * does nothing else.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import com.brarilio.driverapp.util.ResourceProvider;

public final class EarningsDashAdapterInjector {
  public static void injectStringProvider(EarningsDashAdapter instance,
      ResourceProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
