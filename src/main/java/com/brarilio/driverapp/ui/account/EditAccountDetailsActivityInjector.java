/*
 * Stores the supplied factory in the activity's viewModelFactoryEdit field, whose name differs
 * from the viewModelFactory field the fragment injectors write.
 */
package com.brarilio.driverapp.ui.account;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class EditAccountDetailsActivityInjector {
    public static void injectViewModelFactory(EditAccountDetailsActivity instance,
            ViewModelFactory<EditAccountViewModel> viewModelFactory) {
        instance.viewModelFactoryEdit = viewModelFactory;
    }
}
