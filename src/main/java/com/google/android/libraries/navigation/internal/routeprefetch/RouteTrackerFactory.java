/*
 * Builds VectorRouteTracker instances from five injected providers plus per-call arguments. The
 * providers are read on each create call, not at construction. Every provider value and every
 * argument except the tag is checked for null, with a NullPointerException that names the
 * argument's index.
 */
package com.google.android.libraries.navigation.internal.routeprefetch;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.config.PrefetchConfig;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.navlisteners.ListenerRegistry;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.tilespec.TileSpec;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

import java.util.EnumSet;

public final class RouteTrackerFactory {

    /**
     * Supplies the PrefetchConfig. clockProvider supplies the EventBus, trackerProvider the
     * ConfigSettings, and modeProvider the ExecutorRegistry.
     */
    private final Provider<PrefetchConfig> routeProvider;
    private final Provider<EventBus> clockProvider;
    private final Provider<ConfigSettings> trackerProvider;
    private final Provider<ExecutorRegistry> modeProvider;
    private final Provider<ListenerRegistry> listenerProvider;

    public RouteTrackerFactory(
                Provider<EventBus> clock,
                Provider<ConfigSettings> routeProvider,
                Provider<PrefetchConfig> route,
                Provider<ExecutorRegistry> tracker,
                Provider<ListenerRegistry> mode) {
        // Indices 1 to 5 number the constructor's provider arguments in order.
        this.clockProvider = checkNotNull(clock, 1);
        this.trackerProvider = checkNotNull(routeProvider, 2);
        this.routeProvider = checkNotNull(route, 3);
        this.modeProvider = checkNotNull(tracker, 4);
        this.listenerProvider = checkNotNull(mode, 5);
    }

    public final VectorRouteTracker create(
                PathIterator dataClazz,
                TileSpec tileSpec,
                EnumSet<TravelMode> travelModes,
                String tag) {
        // Indices 1 to 5 repeat here for the provided values, and 6 to 8 cover the call's
        // arguments, so a failure's index identifies the null input. The tag gets no check.
        EventBus clock = checkNotNull(clockProvider.get(), 1);
        // The settings are only checked; the tracker itself does not take them.
        checkNotNull(trackerProvider.get(), 2);
        PrefetchConfig prefetchConfig = checkNotNull(routeProvider.get(), 3);
        ExecutorRegistry executors = checkNotNull(modeProvider.get(), 4);
        ListenerRegistry listeners = checkNotNull(listenerProvider.get(), 5);
        PathIterator iterator = checkNotNull(dataClazz, 6);
        TileSpec spec = checkNotNull(tileSpec, 7);
        EnumSet<TravelMode> modes = checkNotNull(travelModes, 8);
        return new VectorRouteTracker(
                clock,
                prefetchConfig,
                executors,
                listeners,
                iterator,
                spec,
                modes,
                tag);
    }

    /**
     * Returns the reference unchanged so the check can be used inline.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + argumentIndex);
        }
        return reference;
    }
}
