package com.brarilio.driverapp;

import com.brarilio.driverapp.ui.schedule.EditTimeSlotPresenter;

import k.a.a;

public final class ScheduleScreenFactory implements a {
    /**
     * create returns the EditTimeSlotPresenter from the component directly; no factory instance is
     * made.
     */
    public static EditTimeSlotPresenter create(AppComponent appComponent) {
        EditTimeSlotPresenter provideScheduleViewModel = appComponent.provideScheduleViewModel();
        h.b.b.c(provideScheduleViewModel, "Cannot return null from a non-@Nullable @Provides method");
        return provideScheduleViewModel;
    }
}
