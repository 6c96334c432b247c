/*
 * Stores a view model factory on a PayCampaignsActivity by writing its field directly, overwriting
 * any earlier value.
 */
package com.brarilio.driverapp.ui.paycampaigns;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class PayCampaignsActivityInjector {
    public static void injectCallback(PayCampaignsActivity instance, ViewModelFactory<PayCampaignsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
