package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

/**
 * Entry point that fills a ChallengeRule's presenter and navigator fields.
 */
public interface DriveIntroComponent {

    void inject(ChallengeRule activity);
}
