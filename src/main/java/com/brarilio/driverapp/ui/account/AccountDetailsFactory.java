/*
 * Builds EditAccountViewModel instances from three providers. The constructor only stores the
 * providers. Each get() call asks every provider for a value at that moment and passes the three
 * results to newInstance. The static create and newInstance methods let a caller either wrap
 * providers or build a view model directly from objects it already has.
 */
package com.brarilio.driverapp.ui.account;

import android.app.Application;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import javax.inject.Provider;

public final class AccountDetailsFactory implements Provider {
    private final Provider<Application> applicationProvider;
    
    private final Provider<DasherStateManager> sourceProvider;
    
    private final Provider<DasherExperimentHelper> analyticsProvider;
    
    public AccountDetailsFactory(Provider<Application> applicationProvider,
            Provider<DasherStateManager> sourceProvider, Provider<DasherExperimentHelper> analyticsProvider) {
        this.applicationProvider = applicationProvider;
        this.sourceProvider = sourceProvider;
        this.analyticsProvider = analyticsProvider;
    }
    
    public static AccountDetailsFactory create(Provider<Application> applicationProvider,
            Provider<DasherStateManager> sourceProvider, Provider<DasherExperimentHelper> analyticsProvider) {
        return new AccountDetailsFactory(applicationProvider, sourceProvider, analyticsProvider);
    }
    
    public static EditAccountViewModel newInstance(Application application, DasherStateManager source,
            DasherExperimentHelper analytics) {
        return new EditAccountViewModel(application, source, analytics);
    }
    
    @java.lang.Override
    public EditAccountViewModel get() {
        // A new view model is constructed on every call; whether its dependencies are shared is
        // decided by what the providers return.
        return newInstance(applicationProvider.get(), sourceProvider.get(), analyticsProvider.get());
    }
}
