/*
 * Stores the given factory, passed as presenter, in a PayCampaignDetailsFragment's
 * viewModelFactory field, replacing any earlier value.
 */
package com.brarilio.driverapp.ui.paycampaigns;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class PayCampaignsPresenterInjector {
    public static void injectPresenter(PayCampaignDetailsFragment instance, ViewModelFactory<PayCampaignsViewModel> presenter) {
        instance.viewModelFactory = presenter;
    }
}
