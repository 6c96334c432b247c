/*
 * Fills the two factory fields of a PickItemCheckoutFragment: one for the parent
 * ShopDeliverViewModel and one for the checkout screen's own view model.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.checkout;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel;

public final class BannerInjector {
    /**
     * Only sets parentViewModelFactory; viewModelFactory is set by injectCallbackListener.
     */
    public static void injectItemListener(PickItemCheckoutFragment presenter, ViewModelFactory<ShopDeliverViewModel> parentViewModelFactory) {
        presenter.parentViewModelFactory = parentViewModelFactory;
    }

    public static void injectCallbackListener(PickItemCheckoutFragment presenter, ViewModelFactory<PickItemCheckoutViewModel> viewModelFactory) {
        presenter.viewModelFactory = viewModelFactory;
    }
}
