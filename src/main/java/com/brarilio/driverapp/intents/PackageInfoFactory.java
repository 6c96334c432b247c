package com.brarilio.driverapp.intents;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageInfoFactory implements k.a.a {
    private final k.a.a<Context> contextProvider;
    private final k.a.a<PackageManager> packageManagerProvider;

    public PackageInfoFactory(k.a.a<Context> contextProvider, k.a.a<PackageManager> packageManagerProvider) {
        this.contextProvider = contextProvider;
        this.packageManagerProvider = packageManagerProvider;
    }

    public static PackageInfoFactory create(k.a.a<Context> contextProvider, k.a.a<PackageManager> packageManagerProvider) {
        return new PackageInfoFactory(contextProvider, packageManagerProvider);
    }

    /**
     * Static builder usable without a factory instance; both arguments go straight to the
     * IntentResolver constructor.
     */
    public static IntentResolver newInstance(Context context, PackageManager packageManager) {
        return new IntentResolver(context, packageManager);
    }

    @Override
    public IntentResolver get() {
        // Both providers are read on every call, so each get() returns a new IntentResolver.
        return newInstance(this.contextProvider.get(), this.packageManagerProvider.get());
    }
}
