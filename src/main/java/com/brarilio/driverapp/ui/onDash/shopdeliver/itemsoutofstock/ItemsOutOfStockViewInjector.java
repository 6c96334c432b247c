/*
 * Gives a ConfirmItemsOutOfStockDialog the AllItemsOutOfStockViewModel factory by storing it in
 * the dialog's parentViewModelFactory field.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class ItemsOutOfStockViewInjector {

    public static void setStateListener(
            ConfirmItemsOutOfStockDialog view,
            ViewModelFactory<AllItemsOutOfStockViewModel> provider) {
        view.parentViewModelFactory = provider;
    }
}
