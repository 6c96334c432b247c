/*
 * Gets a RestrictionSource from the injected provider and returns that source's restricted state
 * after passing it through j_2.b. Each call to a() asks the provider again, so whether the source
 * is shared depends on the provider. The factory keeps no state beyond that provider.
 */
package com.google.android.libraries.navigation.internal.restriction;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.wn.ListenableValue;
import com.google.android.libraries.navigation.internal.vehicle2.RestrictionSource;

public final class RestrictionSourceFactory implements f_2 {

    private final a<RestrictionSource> restrictionSourceProvider;

    private RestrictionSourceFactory(a<RestrictionSource> provider) {
        this.restrictionSourceProvider = provider;
    }

    /**
     * This is the only way to build an instance, since the constructor is private.
     */
    public static RestrictionSourceFactory create(
            a<RestrictionSource> restrictionSourceProvider) {
        return new RestrictionSourceFactory(restrictionSourceProvider);
    }

    private final ListenableValue<Boolean> provideRestrictedState() {
        return restrictedStateOf(this.restrictionSourceProvider.a());
    }

    private static ListenableValue<Boolean> restrictedStateOf(RestrictionSource restrictionSource) {
        return j_2.b(restrictionSource.getRestrictedState());
    }

    @Override
    public final Object a() {
        return provideRestrictedState();
    }
}
