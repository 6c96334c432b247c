/*
 * Stores the given JobPayTextProvider in the dialog's jobPayTextProvider field so the dialog can
 * use it later.
 */
package com.brarilio.driverapp.ui.earnings.common.view;

import com.brarilio.driverapp.ui.rewards.reason.JobPayTextProvider;

public final class EarningsViewInjector {
  public static void injectActionHandler(PayDataDetailDialog instance,
      JobPayTextProvider actionHandler) {
    instance.jobPayTextProvider = actionHandler;
  }
}
