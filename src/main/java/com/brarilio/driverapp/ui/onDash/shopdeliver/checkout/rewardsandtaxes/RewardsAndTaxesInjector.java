/*
 * Assigns the two ViewModelFactory fields of a RewardsAndTaxesFragment: one for the parent
 * ShopDeliverViewModel and one for its own RewardsAndTaxesViewModel.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel;

public final class RewardsAndTaxesInjector {
    /**
     * Sets only parentViewModelFactory; the second method sets the fragment's own
     * viewModelFactory, and neither touches the other field.
     */
    public static void injectFirstListener(RewardsAndTaxesFragment rewardsAndTaxesFragment, ViewModelFactory<ShopDeliverViewModel> viewModelFactory) {
        rewardsAndTaxesFragment.parentViewModelFactory = viewModelFactory;
    }

    public static void injectSecondListener(RewardsAndTaxesFragment rewardsAndTaxesFragment, ViewModelFactory<RewardsAndTaxesViewModel> viewModelFactory) {
        rewardsAndTaxesFragment.viewModelFactory = viewModelFactory;
    }
}
