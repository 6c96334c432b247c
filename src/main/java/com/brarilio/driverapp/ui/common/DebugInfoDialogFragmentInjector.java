/*
 * Static setters that fill the package-private dependency fields of DebugInfoDialogFragment, one
 * field per method.
 */
package com.brarilio.driverapp.ui.common;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.util.PreferenceStore;

// Injection helper for {@link DebugInfoDialogFragment}
public final class DebugInfoDialogFragmentInjector {
  /**
   * The instance passed here is stored directly, and bindDashInfo reads its current dash.
   */
  public static void injectDashRepository(
      DebugInfoDialogFragment target, DashManager dashManager) {
    target.dashRepository = dashManager;
  }

  public static void injectDasherRepository(
      DebugInfoDialogFragment target, DasherStateManager dasherStateManager) {
    target.dasherRepository = dasherStateManager;
  }

  /**
   * Field names do not follow the types: the DebugConfigManager goes into shiftRepository, and the
   * PreferenceStore goes into userRepository.
   */
  public static void injectShiftRepository(
      DebugInfoDialogFragment target, DebugConfigManager debugConfigRepo) {
    target.shiftRepository = debugConfigRepo;
  }

  public static void injectUserRepository(
      DebugInfoDialogFragment target, PreferenceStore preferenceStore) {
    target.userRepository = preferenceStore;
  }
}
