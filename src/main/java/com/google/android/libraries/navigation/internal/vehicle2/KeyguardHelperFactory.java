/*
 * Builds a KeyguardHelper from a Context drawn from the injected provider. Each call to a() asks
 * the provider for a Context and builds a new KeyguardHelper, so the factory caches nothing.
 */
package com.google.android.libraries.navigation.internal.vehicle2;

import android.content.Context;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;

public final class KeyguardHelperFactory implements f_2 {

    private final a<Context> contextProvider;

    private KeyguardHelperFactory(a<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Static entry point, because the constructor is private.
     */
    public static KeyguardHelperFactory create(a<Context> contextProvider) {
        return new KeyguardHelperFactory(contextProvider);
    }

    private final KeyguardHelper getKeyguardHelper() {
        return getKeyguardHelper(this.contextProvider.a());
    }

    private static KeyguardHelper getKeyguardHelper(Context context) {
        return new KeyguardHelper(context);
    }

    @Override
    public final Object a() {
        return getKeyguardHelper();
    }
}
