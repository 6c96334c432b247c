package com.brarilio.driverapp.delivery2;

import javax.inject.Provider;

/**
 * Builds an AppUpdateRepository from a com.google.android.play.core.appupdate.AppUpdateManager instance.
 */
public final class AppUpdateFactory implements Provider {
    private final Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateProvider;

    public AppUpdateFactory(Provider<com.google.android.play.core.appupdate.AppUpdateManager> provider) {
        this.appUpdateProvider = provider;
    }

    public static AppUpdateFactory create(Provider<com.google.android.play.core.appupdate.AppUpdateManager> provider) {
        return new AppUpdateFactory(provider);
    }

    public static AppUpdateRepository newInstance(com.google.android.play.core.appupdate.AppUpdateManager appUpdate) {
        return new AppUpdateRepository(appUpdate);
    }

    /**
     * Creates a new AppUpdateRepository per call from the value the stored Provider returns.
     */
    @Override
    public AppUpdateRepository get() {
        return newInstance(this.appUpdateProvider.get());
    }
}
