/*
 * Assigns the given LimitPauseViewModel factory to LimitPauseFragment's viewModelFactory field;
 * injectListener does nothing more.
 */
package com.brarilio.driverapp.ui.onDash.pauseLimit;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class SummaryListenerInjector {
    public static void injectListener(LimitPauseFragment instance, ViewModelFactory<LimitPauseViewModel> viewModelProvider) {
        instance.viewModelFactory = viewModelProvider;
    }
}
