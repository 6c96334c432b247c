/*
 * Assigns a LimitPauseViewModel factory to the viewModelFactory field of an UpcomingDashState
 * instance, with no other effect.
 */
package com.brarilio.driverapp.ui.onDash.pauseLimit;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class SummaryPresenterInjector {
    public static void injectListener(UpcomingDashState instance, ViewModelFactory<LimitPauseViewModel> listenerProvider) {
        instance.viewModelFactory = listenerProvider;
    }
}
