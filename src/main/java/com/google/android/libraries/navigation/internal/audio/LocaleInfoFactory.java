/*
 * Supplies a LocaleInfo for the current default locale on each get, using the Clock the provider
 * returns at that call.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.inject.Bindings;
import com.google.android.libraries.navigation.internal.inject.Supplier;
import com.google.android.libraries.navigation.internal.locale.LocaleInfo;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class LocaleInfoFactory implements Supplier {
    private final Provider<Clock> appProvider;

    private LocaleInfoFactory(Provider<Clock> appProvider) {
        this.appProvider = appProvider;
    }

    public static LocaleInfoFactory create(Provider<Clock> appProvider) {
        return new LocaleInfoFactory(appProvider);
    }

    private final LocaleInfo provideLocaleInfo() {
        return newLocaleInfo(this.appProvider.get());
    }

    private static LocaleInfo newLocaleInfo(Clock clock) {
        // LocaleHelper reads Locale.getDefault() at this moment, so a later locale change shows up
        // in the next get. The result passes through Bindings.checkNotNull before it is returned.
        return Bindings.checkNotNull(LocaleHelper.create(clock));
    }

    @Override
    public final Object get() {
        return this.provideLocaleInfo();
    }
}
