/*
 * Assigns the presenter to the fragment's package-visible presenter field.
 */
package com.brarilio.driverapp.ui.earnings.dash;

public final class DashPayFragmentInjector {
  public static void injectPresenter(DashPayFragment instance,
      DashPayPresenter presenter) {
    instance.presenter = presenter;
  }
}
