/*
 * Writes view-model factories into the fields of a ShopBarCodeFragment, one static setter per
 * field: the parent delivery view-model factory and the barcode screen's own factory.
 */
package com.brarilio.driverapp.ui.onDash.barcode;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel;

public final class CallbackInjector {
    public static void injectMenuListener(ShopBarCodeFragment presenter, ViewModelFactory<ShopDeliverViewModel> deliverViewModelFactory) {
        presenter.parentViewModelFactory = deliverViewModelFactory;
    }

    public static void injectCallback(ShopBarCodeFragment presenter, ViewModelFactory<ShopBarCodeViewModel> viewModelFactory) {
        presenter.viewModelFactory = viewModelFactory;
    }
}
