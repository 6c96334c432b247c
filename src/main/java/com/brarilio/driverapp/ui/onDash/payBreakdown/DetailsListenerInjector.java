/*
 * Assigns the given PostDeliverySummaryViewModel factory to PostDeliverySummaryFragment's
 * viewModelFactory field and does nothing else.
 */
package com.brarilio.driverapp.ui.onDash.payBreakdown;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class DetailsListenerInjector {
    public static void injectListener(PostDeliverySummaryFragment instance, ViewModelFactory<PostDeliverySummaryViewModel> viewModelProvider) {
        instance.viewModelFactory = viewModelProvider;
    }
}
