/*
 * Static setters that write view-model factories straight into a PickItemSubsContactCxFragment:
 * one for the parent ShopDeliverViewModel, one for the fragment's own
 * PickItemSubstitutionsViewModel.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel;

public final class SubstitutionCallbackSetters {

    public static void setItemCallback(PickItemSubsContactCxFragment fragment,
                                       ViewModelFactory<ShopDeliverViewModel> callback) {
        // Replaces any factory set before; a null argument is stored as is.
        fragment.parentViewModelFactory = callback;
    }

    public static void setCxCallback(PickItemSubsContactCxFragment fragment,
                                     ViewModelFactory<PickItemSubstitutionsViewModel> callback) {
        fragment.viewModelFactory = callback;
    }
}
