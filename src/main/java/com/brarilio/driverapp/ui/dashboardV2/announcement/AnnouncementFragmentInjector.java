/*
 * Writes an AnnouncementsPresenter straight into an AnnouncementFragment's package-visible
 * presenter field for field injection.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

public final class AnnouncementFragmentInjector {
    public static void injectPresenter(AnnouncementFragment instance, AnnouncementsPresenter presenter) {
        instance.presenter = presenter;
    }
}
