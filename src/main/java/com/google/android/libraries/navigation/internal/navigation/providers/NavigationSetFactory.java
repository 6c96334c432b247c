/*
 * Supplies the set of MetricService instances by passing an optional provider of
 * NetworkConfigurations and a NetworkMetricService to DashboardViewModel.createMetricServices.
 * Both inputs are read from their providers on every get() call. If createMetricServices returns a
 * null set, checkNotNullFromProvides rejects it with a NullPointerException.
 */
package com.google.android.libraries.navigation.internal.navigation.providers;

import com.google.android.libraries.navigation.internal.metrics.MetricService;
import com.google.android.libraries.navigation.internal.zt.Optional;

import java.util.Set;

public final class NavigationSetFactory implements com.google.android.libraries.navigation.internal.afs.Factory {
    private final com.google.android.libraries.navigation.internal.agp.Provider<NetworkMetricService> navigatorProvider;
    /**
     * This holds an Optional wrapping a provider rather than a value, so createMetricServices
     * decides whether and when NetworkConfigurations is read.
     */
    private final com.google.android.libraries.navigation.internal.agp.Provider<Optional<com.google.android.libraries.navigation.internal.agp.Provider<NetworkConfigurations>>> providerOfCaches;

    private NavigationSetFactory(com.google.android.libraries.navigation.internal.agp.Provider<Optional<com.google.android.libraries.navigation.internal.agp.Provider<NetworkConfigurations>>> providerOfCaches, com.google.android.libraries.navigation.internal.agp.Provider<NetworkMetricService> navigator) {
        this.providerOfCaches = providerOfCaches;
        this.navigatorProvider = navigator;
    }

    public static NavigationSetFactory newInstance(com.google.android.libraries.navigation.internal.agp.Provider<Optional<com.google.android.libraries.navigation.internal.agp.Provider<NetworkConfigurations>>> providerOfCaches, com.google.android.libraries.navigation.internal.agp.Provider<NetworkMetricService> navigator) {
        return new NavigationSetFactory(providerOfCaches, navigator);
    }

    private Set<MetricService> createSet() {
        return newSet(this.providerOfCaches.get(), this.navigatorProvider.get());
    }

    /**
     * navigator is typed Object and cast to NetworkMetricService; values taken from
     * navigatorProvider always have that type.
     */
    private static Set<MetricService> newSet(Optional<com.google.android.libraries.navigation.internal.agp.Provider<NetworkConfigurations>> providerOfCaches, Object navigator) {
        return com.google.android.libraries.navigation.internal.afs.Preconditions.checkNotNullFromProvides(DashboardViewModel.createMetricServices(providerOfCaches, (NetworkMetricService) navigator));
    }

    @Override
    public final Object get() {
        return createSet();
    }
}
