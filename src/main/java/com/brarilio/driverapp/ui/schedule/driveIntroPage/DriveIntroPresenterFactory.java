/*
 * Obtains the intro presenter from the module's createPresenter; checkNotNull makes a null result
 * fail here with a NullPointerException instead of reaching the fragment.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage;

import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import dagger.internal.Preconditions;

public final class DriveIntroPresenterFactory {
  public static DriveIntroPresenter provideDriveIntroPresenter(DriveIntroModule instance,
      ResourceProvider strings, DasherExperimentHelper session) {
    return Preconditions.checkNotNull(instance.createPresenter(strings, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
