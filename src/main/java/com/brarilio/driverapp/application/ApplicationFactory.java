/*
 * Supplies DimensionConverter objects built from an injected Application provider: create wraps
 * the provider, and get looks up the Application and passes it to newInstance, which can also be
 * called directly.
 */
package com.brarilio.driverapp.application;

import android.app.Application;
import javax.inject.Provider;

public final class ApplicationFactory implements Provider {
    private final Provider<Application> applicationProvider;

    public ApplicationFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationFactory create(Provider<Application> applicationProvider) {
        return new ApplicationFactory(applicationProvider);
    }

    public static DimensionConverter newInstance(Application application) {
        return new DimensionConverter(application);
    }

    @Override
    public DimensionConverter get() {
        // Nothing is cached here: each call builds a new converter.
        return newInstance(this.applicationProvider.get());
    }
}
