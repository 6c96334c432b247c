/*
 * Builds a CheckInUiState from thirteen injected providers. create only stores the providers. Each
 * get call runs buildEngine, which resolves the ConfigSettings provider, the five list providers
 * and the FlagSet provider immediately. It passes the other six providers through Providers.of to
 * get LazyProvider form. Everything then goes to the CheckInUiState constructor in a fixed order,
 * so every get constructs a new engine while the factory itself keeps only the providers.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.LazyProvider;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.cq.PlateRestriction;
import com.google.android.libraries.navigation.internal.transitfilters.PreferencesProvider;
import com.google.android.libraries.navigation.internal.routestops.BuilderProvider;
import com.google.android.libraries.navigation.internal.notice.CachedFlagReader;
import com.google.android.libraries.navigation.internal.notice.Checkable2;
import com.google.android.libraries.navigation.internal.notice.FlagSet;
import com.google.android.libraries.navigation.internal.notice.Flaggable;
import com.google.android.libraries.navigation.internal.notice.LabeledItem;
import com.google.android.libraries.navigation.internal.notice.Titled;
import com.google.android.libraries.navigation.internal.oy.CapabilityCache;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.base.Lazy;

public final class NavigationEngineFactory implements Supplier {
    /**
     * Resolved on every get, so each engine receives whatever ConfigSettings this provider yields
     * at that moment.
     */
    private final Provider<ConfigSettings> contextProvider;
    /**
     * This provider and the next five are passed through Providers.of when an engine is built,
     * without get being called on them here.
     */
    private final Provider<CapabilityCache> mapDataProvider;
    private final Provider<PrefStore> sessionProvider;
    private final Provider<AvoidanceSettings> avoidancesProvider;
    private final Provider<CachedFlagReader> prefsProvider;
    private final Provider<PlateRestriction> storageProvider;
    private final Provider<Checkable2> timerProvider;
    /**
     * get on these five providers yields Lazy wrappers at build time; the Lazy is handed on
     * without being opened.
     */
    private final Provider<Lazy<LazyProvider<Flaggable>>> routeListProvider;
    private final Provider<Lazy<LazyProvider<Titled>>> trafficListProvider;
    private final Provider<Lazy<LazyProvider<LabeledItem>>> alertListProvider;
    private final Provider<Lazy<LazyProvider<BuilderProvider>>> zoneListProvider;
    private final Provider<Lazy<LazyProvider<PreferencesProvider>>> restrictionListProvider;
    /**
     * Resolved on each build, and the FlagSet itself is passed on.
     */
    private final Provider<FlagSet> modelProvider;

    /**
     * Private, so instances come only from create.
     */
    private NavigationEngineFactory(Provider<ConfigSettings> contextProvider, Provider<CapabilityCache> mapDataProvider, Provider<PrefStore> sessionProvider, Provider<AvoidanceSettings> avoidancesProvider, Provider<CachedFlagReader> prefsProvider, Provider<PlateRestriction> storageProvider, Provider<Checkable2> timerProvider, Provider<Lazy<LazyProvider<Flaggable>>> routeListProvider, Provider<Lazy<LazyProvider<Titled>>> trafficListProvider, Provider<Lazy<LazyProvider<LabeledItem>>> alertListProvider, Provider<Lazy<LazyProvider<BuilderProvider>>> zoneListProvider, Provider<Lazy<LazyProvider<PreferencesProvider>>> restrictionListProvider, Provider<FlagSet> modelProvider) {
        this.contextProvider = contextProvider;
        this.mapDataProvider = mapDataProvider;
        this.sessionProvider = sessionProvider;
        this.avoidancesProvider = avoidancesProvider;
        this.prefsProvider = prefsProvider;
        this.storageProvider = storageProvider;
        this.timerProvider = timerProvider;
        this.routeListProvider = routeListProvider;
        this.trafficListProvider = trafficListProvider;
        this.alertListProvider = alertListProvider;
        this.zoneListProvider = zoneListProvider;
        this.restrictionListProvider = restrictionListProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Static wiring entry point that stores the arguments unchecked; nothing is resolved until
     * get.
     */
    public static NavigationEngineFactory create(Provider<ConfigSettings> contextProvider, Provider<CapabilityCache> mapDataProvider, Provider<PrefStore> sessionProvider, Provider<AvoidanceSettings> avoidancesProvider, Provider<CachedFlagReader> prefsProvider, Provider<PlateRestriction> storageProvider, Provider<Checkable2> timerProvider, Provider<Lazy<LazyProvider<Flaggable>>> routeListProvider, Provider<Lazy<LazyProvider<Titled>>> trafficListProvider, Provider<Lazy<LazyProvider<LabeledItem>>> alertListProvider, Provider<Lazy<LazyProvider<BuilderProvider>>> zoneListProvider, Provider<Lazy<LazyProvider<PreferencesProvider>>> restrictionListProvider, Provider<FlagSet> modelProvider) {
        return new NavigationEngineFactory(contextProvider, mapDataProvider, sessionProvider, avoidancesProvider, prefsProvider, storageProvider, timerProvider, routeListProvider, trafficListProvider, alertListProvider, zoneListProvider, restrictionListProvider, modelProvider);
    }

    private final CheckInUiState buildEngine() {
        // The arguments match createEngine's parameters one to one, and the same order continues
        // into the CheckInUiState constructor.
        return NavigationEngineFactory.createEngine(contextProvider.get(), Providers.of(mapDataProvider), Providers.of(sessionProvider), Providers.of(avoidancesProvider), Providers.of(prefsProvider), Providers.of(storageProvider), Providers.of(timerProvider), routeListProvider.get(), trafficListProvider.get(), alertListProvider.get(), zoneListProvider.get(), restrictionListProvider.get(), modelProvider.get());
    }

    /**
     * Passes each parameter straight to the CheckInUiState constructor in the order received.
     */
    private static CheckInUiState createEngine(ConfigSettings config, LazyProvider<CapabilityCache> mapData, LazyProvider<PrefStore> session, LazyProvider<AvoidanceSettings> avoidances, LazyProvider<CachedFlagReader> prefs, LazyProvider<PlateRestriction> storage, LazyProvider<Checkable2> timer, Lazy<LazyProvider<Flaggable>> routeList, Lazy<LazyProvider<Titled>> trafficList, Lazy<LazyProvider<LabeledItem>> alertList, Lazy<LazyProvider<BuilderProvider>> zoneList, Lazy<LazyProvider<PreferencesProvider>> restrictionList, FlagSet model) {
        return new CheckInUiState(config, mapData, session, avoidances, prefs, storage, timer, routeList, trafficList, alertList, zoneList, restrictionList, model);
    }

    @Override
    public final Object get() {
        // Returns Object per the Supplier contract; the runtime type is always CheckInUiState.
        return buildEngine();
    }
}
