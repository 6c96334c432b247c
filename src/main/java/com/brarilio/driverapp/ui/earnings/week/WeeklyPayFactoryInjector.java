/*
 * Assigns a view model factory straight into a WeeklyPayFragment's package-visible field, acting
 * as a member injector for that field.
 */
package com.brarilio.driverapp.ui.earnings.week;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class WeeklyPayFactoryInjector  {
    public static void setViewModelFactory(final WeeklyPayFragment instance, final ViewModelFactory<WeeklyEarningsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
