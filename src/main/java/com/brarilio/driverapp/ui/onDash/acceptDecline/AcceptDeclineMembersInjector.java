/*
 * Sets the viewModelFactory field of an AcceptDeclineWarningFragment directly, so injection code
 * can supply it from outside the fragment.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class AcceptDeclineMembersInjector {

    public static void injectViewModel(AcceptDeclineWarningFragment instance,
                                       ViewModelFactory<AcceptDeclineViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
