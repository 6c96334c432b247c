/*
 * Holds the view passed in by the fragment and builds a DriveIntroPresenterImpl bound to it; each
 * createPresenter call returns a new presenter that shares that view.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage;

import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

public class DriveIntroModule {

    private final DriveIntroView view;

    public DriveIntroModule(DriveIntroView view) {
        this.view = view;
    }

    DriveIntroPresenter createPresenter(ResourceProvider strings, DasherExperimentHelper dash) {
        return new DriveIntroPresenterImpl(view, strings, dash);
    }
}
