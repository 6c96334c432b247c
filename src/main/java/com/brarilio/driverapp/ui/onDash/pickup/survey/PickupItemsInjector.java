package com.brarilio.driverapp.ui.onDash.pickup.survey;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.pickup.PickupItemsViewModel2;

public final class PickupItemsInjector {

    /**
     * Assigns the view model factory to the given fragment.
     *
     * @param instance the fragment to inject into
     * @param itemHolder the view model factory to assign
     */
    public static void injectItemsHolder(WaitSurveyFragment instance, ViewModelFactory<PickupItemsViewModel2> itemHolder) {
        // Overwrites any factory already set on the fragment. The field takes the
        // PickupItemsViewModel2 factory exactly as given, with no null check.
        instance.viewModelFactory = itemHolder;
    }
}
