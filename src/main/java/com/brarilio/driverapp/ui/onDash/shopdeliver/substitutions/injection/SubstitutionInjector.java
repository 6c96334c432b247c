/*
 * Writes two view model factories straight into fields of a PickItemSubsFragment: one for
 * SubstitutionsViewModel and one for the parent ShopDeliverViewModel.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel;

public final class SubstitutionInjector {


    /**
     * Assigns the field directly, replacing any factory set before.
     */
    public static void injectItemCallback(PickItemSubsFragment instance, ViewModelFactory<SubstitutionsViewModel> itemFactory) {
        instance.viewModelFactory = itemFactory;
    }

    public static void injectDashCallback(PickItemSubsFragment instance, ViewModelFactory<ShopDeliverViewModel> dashFactory) {
        instance.parentViewModelFactory = dashFactory;
    }
}
