/*
 * A static helper that stores the given DasherViewModel factory in the activity's viewModelFactory
 * field, replacing any earlier value.
 */
package com.brarilio.driverapp.ui;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.acceptDecline.DasherViewModel;

public final class OfferStateBinder {
    public static void bindOfferState(BaseDasherActivity activity, ViewModelFactory<DasherViewModel> vmFactory) {
        activity.viewModelFactory = vmFactory;
    }
}
