package com.brarilio.driverapp;

import com.brarilio.driverapp.ui.schedule.EditTimeSlotPresenter;

import dagger.internal.Preconditions;

public final class ScheduleScreenFactory {
    /**
     * create returns the EditTimeSlotPresenter from the module directly; no factory instance is
     * made.
     */
    public static EditTimeSlotPresenter create(AppModule appComponent) {
        EditTimeSlotPresenter provideScheduleViewModel = appComponent.provideScheduleViewModel();
        Preconditions.checkNotNull(provideScheduleViewModel, "Cannot return null from a non-@Nullable @Provides method");
        return provideScheduleViewModel;
    }
}
