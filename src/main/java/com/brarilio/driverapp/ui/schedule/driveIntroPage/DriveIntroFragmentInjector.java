/*
 * Sets DriveIntroFragment's presenter field by casting the Object argument; an argument that is
 * not a presenter throws ClassCastException.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage;

public final class DriveIntroFragmentInjector {
  public static void injectPresenter(DriveIntroFragment instance,
      Object presenter) {
    instance.presenter = (DriveIntroPresenter) presenter;
  }
}
