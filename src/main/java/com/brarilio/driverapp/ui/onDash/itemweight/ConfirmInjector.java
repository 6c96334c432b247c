/*
 * Writes the weight-entry view-model factory straight into an EnterItemWeightFragment's
 * viewModelFactory field, which must therefore stay package-visible.
 */
package com.brarilio.driverapp.ui.onDash.itemweight;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class ConfirmInjector {
    public static void injectConfirmListener(EnterItemWeightFragment presenter, ViewModelFactory<EnterItemWeightViewModel> viewModelFactory) {
        presenter.viewModelFactory = viewModelFactory;
    }
}
