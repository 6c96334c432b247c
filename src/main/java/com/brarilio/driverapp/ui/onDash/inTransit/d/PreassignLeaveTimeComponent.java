package com.brarilio.driverapp.ui.onDash.inTransit.d;

/**
 * Its single entry point fills the presenter field of a DeliveryIssueDialogFragment, with a new
 * presenter on each call.
 */
public interface PreassignLeaveTimeComponent {
  void inject(DeliveryIssueDialogFragment dialogFragment);
}
