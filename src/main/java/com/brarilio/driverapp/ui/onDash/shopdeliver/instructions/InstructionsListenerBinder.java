/*
 * Writes two view model factories into a ShopInstructionsFragment. setStateListener fills
 * viewModelFactory for the fragment's own ShopInstructionsViewModel, and setDataListener fills
 * parentViewModelFactory for ShopDeliverViewModel.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class InstructionsListenerBinder {

    public static void setStateListener(
            ShopInstructionsFragment view,
            ViewModelFactory<ShopInstructionsViewModel> provider) {
        view.viewModelFactory = provider;
    }

    public static void setDataListener(
            ShopInstructionsFragment view,
            ViewModelFactory<com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel> provider) {
        view.parentViewModelFactory = provider;
    }
}
