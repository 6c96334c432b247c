/*
 * Builds a new AudioPromptCache each time a() is called, from eight providers kept since creation.
 * The static create method wraps the providers, and a() goes through newCache, which reads every
 * provider's a() and hands the eight values to construct in the constructor's parameter order. No
 * instance is kept here, and the cache set inside each AudioPromptCache is still not built until
 * that object first needs a cache.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.cache.CacheSetFactory;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.network.NetworkMonitor;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.uw.VoiceSettings;

/**
 * Factory for creating instances of {@link AudioPromptCache}.
 */
public final class AudioPromptCacheFactory implements f_2 {

    /**
     * The eight provider fields are in the same order as the AudioPromptCache constructor
     * parameters; keep the two orders in line, since several parameters share no type that would
     * catch a swap.
     */
    private final a<SoundSourceFactory> resolverProvider;
    private final a<ConfigSettings> configProvider;
    /**
     * Despite its name this supplies a PrefStore; it becomes the cache's scheduler, which
     * CachedFile passes to VolumeProfile.fromPreferences when it builds a sound source.
     */
    private final a<PrefStore> clockProvider;
    /**
     * Supplies the Clock whose currentTime() timestamps each CacheRequest the cache enqueues.
     */
    private final a<Clock> loggerProvider;
    private final a<NetworkMonitor> networkMonitorProvider;
    private final a<CacheSetFactory> cacheFactoryProvider;
    private final a<VoiceSettings> connectivityProvider;
    private final a<Context> contextProvider;

    /**
     * Private, so create is the only way to get a factory.
     */
    private AudioPromptCacheFactory(a<SoundSourceFactory> resolverProvider,
                                    a<ConfigSettings> configProvider,
                                    a<PrefStore> clockProvider,
                                    a<Clock> loggerProvider,
                                    a<NetworkMonitor> networkMonitorProvider,
                                    a<CacheSetFactory> cacheFactoryProvider,
                                    a<VoiceSettings> connectivityProvider,
                                    a<Context> contextProvider) {
        this.resolverProvider = resolverProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
        this.connectivityProvider = connectivityProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Queries every provider again on each call, so two caches from the same factory get whatever
     * the providers return at those two moments.
     */
    private final AudioPromptCache newCache() {
        return construct(
                resolverProvider.a(),
                configProvider.a(),
                clockProvider.a(),
                loggerProvider.a(),
                networkMonitorProvider.a(),
                cacheFactoryProvider.a(),
                connectivityProvider.a(),
                contextProvider.a());
    }

    public static AudioPromptCacheFactory create(a<SoundSourceFactory> resolverProvider,
                                                 a<ConfigSettings> configProvider,
                                                 a<PrefStore> clockProvider,
                                                 a<Clock> loggerProvider,
                                                 a<NetworkMonitor> networkMonitorProvider,
                                                 a<CacheSetFactory> cacheFactoryProvider,
                                                 a<VoiceSettings> connectivityProvider,
                                                 a<Context> contextProvider) {
        return new AudioPromptCacheFactory(
                resolverProvider,
                configProvider,
                clockProvider,
                loggerProvider,
                networkMonitorProvider,
                cacheFactoryProvider,
                connectivityProvider,
                contextProvider);
    }

    /**
     * A plain constructor call with no checks, so a null from a provider reaches AudioPromptCache
     * unchanged.
     */
    private static AudioPromptCache construct(SoundSourceFactory resolver,
                                              ConfigSettings config,
                                              PrefStore scheduler,
                                              Clock logger,
                                              NetworkMonitor networkMonitor,
                                              CacheSetFactory cacheFactory,
                                              VoiceSettings connectivity,
                                              Context context) {
        return new AudioPromptCache(
                resolver, config, scheduler, logger, networkMonitor, cacheFactory, connectivity, context);
    }

    /**
     * Declared to return Object, so callers must cast the result to AudioPromptCache.
     */
    @Override
    public final Object a() {
        return newCache();
    }
}
