package com.brarilio.driverapp.ui.account;

import android.app.Application;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import k.a.a;

/**
 * Builds an EditAccountViewModel from an Application and two more sources. Each get() call creates
 * a new instance.
 */
public final class AccountDetailsFactory implements a {
    private final a<Application> applicationProvider;
    
    private final a<DasherStateManager> sourceProvider;
    
    private final a<DasherExperimentHelper> analyticsProvider;
    
    public AccountDetailsFactory(a<Application> applicationProvider,
            a<DasherStateManager> sourceProvider, a<DasherExperimentHelper> analyticsProvider) {
        this.applicationProvider = applicationProvider;
        this.sourceProvider = sourceProvider;
        this.analyticsProvider = analyticsProvider;
    }
    
    public static AccountDetailsFactory create(a<Application> applicationProvider,
            a<DasherStateManager> sourceProvider, a<DasherExperimentHelper> analyticsProvider) {
        return new AccountDetailsFactory(applicationProvider, sourceProvider, analyticsProvider);
    }
    
    /**
     * Parameter order mirrors the EditAccountViewModel constructor. Keep them in step.
     */
    public static EditAccountViewModel newInstance(Application application, DasherStateManager source,
            DasherExperimentHelper analytics) {
        return new EditAccountViewModel(application, source, analytics);
    }
    
    @java.lang.Override
    public EditAccountViewModel get() {
        // All three sources are read again on every call. A null argument given to the constructor
        // surfaces here, not earlier.
        return newInstance(applicationProvider.get(), sourceProvider.get(), analyticsProvider.get());
    }
}
