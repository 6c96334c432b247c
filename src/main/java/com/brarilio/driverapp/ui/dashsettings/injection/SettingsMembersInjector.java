/*
 * Sets a CongratsFragment's viewModelFactory field directly to the given factory, replacing any
 * factory it already held.
 */
package com.brarilio.driverapp.ui.dashsettings.injection;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.referrals.celebrations.CongratsFragment;
import com.brarilio.driverapp.ui.referrals.celebrations.CongratsViewModel;

public final class SettingsMembersInjector {
  public static void injectHolder(CongratsFragment congratsFragment, ViewModelFactory<CongratsViewModel> holder) {
    // A null fragment makes this assignment throw NullPointerException.
    congratsFragment.viewModelFactory = holder;
  }
}
