/*
 * Static adapter that calls AppModule.provideScheduleRepository with a GlobalVariableManager and a
 * DasherStateManager and returns the EarlyAccessPresenter. It throws with the stated message if
 * the module returns null.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.ui.schedule.injection.EarlyAccessPresenter;

import dagger.internal.Preconditions;

public final class ScheduleRepositoryProvider {
  public static EarlyAccessPresenter proxyProvideScheduleRepository(
      AppModule instance,
      GlobalVariableManager glovarManager,
      DasherStateManager dasherStateManager) {
    return Preconditions.checkNotNull(
        instance.provideScheduleRepository(glovarManager, dasherStateManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
