/*
 * Builds a TrafficRequestTask from three held suppliers plus a RouteCache and an Incident given on
 * each call. Each checked value that is null throws NullPointerException with that argument's
 * index.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.bus.EventBus;
import com.google.android.libraries.navigation.internal.dispatch.RequestDispatcher;
import com.google.android.libraries.navigation.internal.filter.IncidentFilter;
import com.google.android.libraries.navigation.internal.incidents2.Incident;

public final class TrafficRequestFactory {

    private final com.google.android.libraries.navigation.internal.agp.a<EventBus> eventBusProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<RequestDispatcher> configProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<IncidentFilter> reportProvider;

    public TrafficRequestFactory(com.google.android.libraries.navigation.internal.agp.a<EventBus> eventBusProvider, com.google.android.libraries.navigation.internal.agp.a<RequestDispatcher> configProvider, com.google.android.libraries.navigation.internal.agp.a<IncidentFilter> reportProvider) {
        this.eventBusProvider = checkNotNull(eventBusProvider, 1);
        this.configProvider = checkNotNull(configProvider, 2);
        this.reportProvider = checkNotNull(reportProvider, 3);
    }

    public final TrafficRequestTask create(RouteCache routeCache, Incident options) {
        // The IncidentFilter value is passed without a check, so it may be null, and
        // TrafficRequestTask then treats the incident as not matching. Index 3 appears only in the
        // constructor's check of the filter supplier.
        return new TrafficRequestTask(checkNotNull(eventBusProvider.a(), 1), checkNotNull(configProvider.a(), 2), reportProvider.a(), checkNotNull(routeCache, 4), checkNotNull(options, 5));
    }

    private static <T> T checkNotNull(T instance, int argInd) {
        if (instance == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. ").append("Argument index: ").append(argInd).toString());
        }
        return instance;
    }
}
