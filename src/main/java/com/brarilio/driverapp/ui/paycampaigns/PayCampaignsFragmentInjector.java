/*
 * Stores a view model factory on a PayCampaignsListFragment by writing its field directly,
 * overwriting any earlier value.
 */
package com.brarilio.driverapp.ui.paycampaigns;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class PayCampaignsFragmentInjector {
    public static void injectCallback(PayCampaignsListFragment instance, ViewModelFactory<PayCampaignsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
