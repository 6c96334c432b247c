package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

/**
 * Entry point that fills a FindLocalOfficeDialog's presenter and navigator fields.
 */
public interface DriveIntroComponent {

    void inject(FindLocalOfficeDialog activity);
}
