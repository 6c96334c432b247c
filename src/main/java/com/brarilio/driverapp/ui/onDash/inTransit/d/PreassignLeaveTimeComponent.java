package com.brarilio.driverapp.ui.onDash.inTransit.d;

import com.brarilio.driverapp.ui.onDash.inTransit.preassignLeaveTimeDialog.PreassignLeaveTimeDialog;

/**
 * Its single entry point fills the presenter field of a PreassignLeaveTimeDialog, with a new
 * presenter on each call.
 */
public interface PreassignLeaveTimeComponent {
  void inject(PreassignLeaveTimeDialog dialogFragment);
}
