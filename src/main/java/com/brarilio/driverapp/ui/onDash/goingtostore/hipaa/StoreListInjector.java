/*
 * Stores the given factory in the HIPAA compliance dialog's viewModelFactory field, overwriting
 * any earlier value; null is stored unchecked.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.hipaa;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class StoreListInjector {
    public static void inject(HipaaComplianceDialog hipaaComplianceDialog, ViewModelFactory<HipaaComplianceViewModel> viewModelFactory) {
        hipaaComplianceDialog.viewModelFactory = viewModelFactory;
    }
}
