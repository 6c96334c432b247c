/*
 * Assigns a built presenter straight into the dialog's presenter field; the component calls it
 * once per inject.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.d;

import com.brarilio.driverapp.ui.onDash.inTransit.preassignLeaveTimeDialog.PreassignLeaveTimeDialog;

public final class PreassignLeaveTimeInjector {
  public static void injectPresenter(PreassignLeaveTimeDialog instance,
      PreassignLeaveTimePresenter presenter) {
    instance.presenter = presenter;
  }
}
