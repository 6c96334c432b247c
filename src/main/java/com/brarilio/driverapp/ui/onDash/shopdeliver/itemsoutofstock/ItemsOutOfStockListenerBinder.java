/*
 * Writes view model factories into an AllItemsOutOfStockFragment. setStateListener fills
 * viewModelFactory for AllItemsOutOfStockViewModel, and setDataListener fills
 * parentViewModelFactory for ShopDeliverViewModel.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class ItemsOutOfStockListenerBinder {
    public static void setStateListener(
            AllItemsOutOfStockFragment view,
            ViewModelFactory<AllItemsOutOfStockViewModel> provider) {
        view.viewModelFactory = provider;
    }

    public static void setDataListener(
            AllItemsOutOfStockFragment view,
            ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel> provider) {
        view.parentViewModelFactory = provider;
    }

}
