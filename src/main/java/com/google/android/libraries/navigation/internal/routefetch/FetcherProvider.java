/*
 * Supplies ProtoFetcher instances through the a() method of f_2, building a new one on each call
 * from registryProvider.a() and configProvider.a(). It uses the package-private ProtoFetcher
 * constructor. That constructor calls a() on the configProvider value and, when it is true, calls
 * b().a() at once. So the NoticeSource is obtained when the ProtoFetcher is built, not when
 * responses arrive.
 */
package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.notice.NoticeSource;
import com.google.android.libraries.navigation.internal.registry.Registry;
import com.google.android.libraries.navigation.internal.zt.ah;

public final class FetcherProvider implements f_2 {
    
    private final com.google.android.libraries.navigation.internal.agp.a<Registry> registryProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<NoticeSource>>> configProvider;
    
    private FetcherProvider(com.google.android.libraries.navigation.internal.agp.a<Registry> registryProvider,
            com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<NoticeSource>>> configProvider) {
        this.registryProvider = registryProvider;
        this.configProvider = configProvider;
    }
    
    public static FetcherProvider create(com.google.android.libraries.navigation.internal.agp.a<Registry> registryProvider,
            com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<NoticeSource>>> configProvider) {
        return new FetcherProvider(registryProvider, configProvider);
    }
    
    private final ProtoFetcher provide() {
        return newInstance(registryProvider.a(), configProvider.a());
    }
    
    /**
     * The configProvider parameter here is the value already read from the field, not the field
     * itself.
     */
    private static ProtoFetcher newInstance(Registry registry, ah<com.google.android.libraries.navigation.internal.agp.a<NoticeSource>> configProvider) {
        return new ProtoFetcher(registry, configProvider);
    }
    
    @Override
    public final Object a() {
        return provide();
    }
}
