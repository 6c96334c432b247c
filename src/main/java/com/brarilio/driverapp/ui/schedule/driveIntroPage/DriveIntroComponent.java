/*
 * Injection contract for DriveIntroFragment, implemented by DaggerDriveIntroComponent to set its
 * presenter.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage;

public interface DriveIntroComponent {
    void inject(DriveIntroFragment fragment);
}
