/*
 * Builds IntentResolver objects from two injected providers, one for a Context and one for a
 * PackageManager. create wraps both providers; get resolves each one and passes the results to
 * newInstance, which takes the context first and the package manager second.
 */
package com.brarilio.driverapp.intents;

import android.content.Context;
import android.content.pm.PackageManager;
import javax.inject.Provider;

public final class PackageInfoFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<PackageManager> packageManagerProvider;

    public PackageInfoFactory(Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
        this.contextProvider = contextProvider;
        this.packageManagerProvider = packageManagerProvider;
    }

    public static PackageInfoFactory create(Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
        return new PackageInfoFactory(contextProvider, packageManagerProvider);
    }

    public static IntentResolver newInstance(Context context, PackageManager packageManager) {
        return new IntentResolver(context, packageManager);
    }

    @Override
    public IntentResolver get() {
        // Both providers are queried on every call, and a new resolver is returned each time.
        return newInstance(this.contextProvider.get(), this.packageManagerProvider.get());
    }
}
