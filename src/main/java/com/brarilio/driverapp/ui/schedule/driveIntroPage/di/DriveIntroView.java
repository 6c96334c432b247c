/*
 * Operations the drive-intro presenter calls: the loading indicator, the intro details, the map
 * address display and closing.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

interface DriveIntroView {
    void showMapAddress(String addressName);
    void showLoading();
    void hideLoading();
    void close();
    void showDriveIntro(String addressName, String addressInstructions, String orientationHours);
}
