/*
 * Hands a NoRedCardUnassignDialogFragment its ShopInstructionsViewModel factory by writing the
 * given factory straight into the fragment's viewModelFactory field.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class InstructionsCallbackBinder {

    public static void setInstructionsListener(
            NoRedCardUnassignDialogFragment view,
            ViewModelFactory<ShopInstructionsViewModel> provider) {
        view.viewModelFactory = provider;
    }
}
