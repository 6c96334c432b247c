/*
 * Supplies ClientConfigBuilder instances through the binding Supplier interface. The static create
 * taking InstanceProviders builds the factory from six providers, and each get() call resolves
 * them into a fresh builder through createClient. The Context and the Lazy token string are taken
 * from their providers at that moment. The PrefStore, SessionController, VersionSource and
 * VersionInfo providers are wrapped by Providers.lazy and handed on rather than resolved.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.binding.Providers;
import com.google.android.libraries.navigation.internal.binding.Supplier;
import com.google.android.libraries.navigation.internal.inject.InstanceProvider;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.session4.SessionController;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.version.VersionSource;

public final class ClientParamsFactory implements Supplier {
    private final InstanceProvider<Context> contextProvider;

    private final InstanceProvider<PrefStore> configProviderSource;

    private final InstanceProvider<SessionController> statsSource;

    private final InstanceProvider<VersionSource> clientConfigSource;

    private final InstanceProvider<VersionInfo> paramsSource;

    /**
     * Supplies a Lazy<String>; the Lazy itself is obtained at get() time and passed to the builder
     * unchanged.
     */
    private final InstanceProvider<Lazy<String>> tokenSource;

    private ClientParamsFactory(InstanceProvider<Context> contextProvider2, InstanceProvider<PrefStore> configProviderSource2, InstanceProvider<SessionController> statsSource2, InstanceProvider<VersionSource> clientConfigSource2, InstanceProvider<VersionInfo> paramsSource2, InstanceProvider<Lazy<String>> tokenSource2) {
        this.contextProvider = contextProvider2;
        this.configProviderSource = configProviderSource2;
        this.statsSource = statsSource2;
        this.clientConfigSource = clientConfigSource2;
        this.paramsSource = paramsSource2;
        this.tokenSource = tokenSource2;
    }

    public static ClientParamsFactory create(InstanceProvider<Context> contextProvider2, InstanceProvider<PrefStore> configProviderSource2, InstanceProvider<SessionController> statsSource2, InstanceProvider<VersionSource> clientConfigSource2, InstanceProvider<VersionInfo> paramsSource2, InstanceProvider<Lazy<String>> tokenSource2) {
        return new ClientParamsFactory(contextProvider2, configProviderSource2, statsSource2, clientConfigSource2, paramsSource2, tokenSource2);
    }

    /**
     * The six values are passed by position to the static create, so the field supplying the
     * SessionController (statsSource) must stay in the third slot and the one supplying
     * VersionInfo (paramsSource) in the fifth.
     */
    private final ClientConfigBuilder createClient() {
        return create(this.contextProvider.get(), Providers.lazy(this.configProviderSource), Providers.lazy(this.statsSource), Providers.lazy(this.clientConfigSource), Providers.lazy(this.paramsSource), this.tokenSource.get());
    }

    /**
     * A static form usable without a factory instance; it only forwards to the ClientConfigBuilder
     * constructor.
     */
    public static ClientConfigBuilder create(Context context, Provider<PrefStore> prefStore, Provider<SessionController> sessionController, Provider<VersionSource> versionSource, Provider<VersionInfo> versionInfo, Lazy<String> lazy) {
        return new ClientConfigBuilder(context, prefStore, sessionController, versionSource, versionInfo, lazy);
    }

    /**
     * Returns a new ClientConfigBuilder on every call; nothing is cached here.
     */
    @Override
    public final Object get() {
        return createClient();
    }
}
