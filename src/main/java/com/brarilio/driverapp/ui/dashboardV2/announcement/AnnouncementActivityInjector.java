/*
 * Field-injection helper that stores a ViewModelFactory for AnnouncementDetailViewModel in an
 * AnnouncementDialog's viewModelFactory field.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class AnnouncementActivityInjector {
    public static void injectPresenter(AnnouncementDialog instance, ViewModelFactory<AnnouncementDetailViewModel> presenter) {
        instance.viewModelFactory = presenter;
    }
}
