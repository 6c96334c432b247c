/*
 * Sets the fragment's viewModelFactory field to the given LimitPauseViewModel factory; nothing
 * else happens.
 */
package com.brarilio.driverapp.ui.onDash.pauseLimit;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class SummaryInjector {
    public static void injectViewModel(PauseLimitFragment instance, ViewModelFactory<LimitPauseViewModel> viewModelProvider) {
        instance.viewModelFactory = viewModelProvider;
    }
}
