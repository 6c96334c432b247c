/*
 * Writes the ShopDeliverViewModel factory directly into PickItemContainerFragment's
 * viewModelFactory field, which must stay package-visible.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.container;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class RefundInjector {
    public static void injectRefundListener(PickItemContainerFragment presenter, ViewModelFactory<ShopDeliverViewModel> viewModelFactory) {
        presenter.viewModelFactory = viewModelFactory;
    }
}
