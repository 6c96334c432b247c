package com.brarilio.driverapp.ui.onDash.inTransit.d;

public final class PreassignLeaveTimeInjector {
  public static void injectPresenter(DeliveryIssueDialogFragment instance,
      PreassignLeaveTimePresenter presenter) {
    // Writes the field directly, so presenter on the fragment must stay visible within this
    // package.
    instance.presenter = presenter;
  }
}
