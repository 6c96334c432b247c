/*
 * Sets the two factory fields of a PickItemDetailsFragment: the parent ShopDeliverViewModel
 * factory and the details screen's own PickItemDetailsViewModel factory.
 */
package com.brarilio.driverapp.ui.onDash.pickItemDetails;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel;

public final class CancelPresenterInjector {
    /**
     * Writes only parentViewModelFactory; injectCancelCallback fills viewModelFactory.
     */
    public static void injectPrompt(PickItemDetailsFragment presenter, ViewModelFactory<ShopDeliverViewModel> parentViewModelFactory) {
        presenter.parentViewModelFactory = parentViewModelFactory;
    }

    public static void injectCancelCallback(PickItemDetailsFragment presenter, ViewModelFactory<PickItemDetailsViewModel> viewModelFactory) {
        presenter.viewModelFactory = viewModelFactory;
    }
}
