/*
 * Builds RoutePresenterParams from eleven injected providers plus a presenter context and a mode.
 * The constructor rejects any null provider, and create calls each provider's get again on every
 * call and passes the values in a fixed order. Every value is checked for null except the one from
 * the state holder provider, which is passed through as it is. A null argument raises a
 * NullPointerException whose message gives the argument's index, and these indexes follow the
 * parameter order.
 */
package com.google.android.libraries.navigation.internal.routepresenter;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.nightmode.NightModeController;
import com.google.android.libraries.navigation.internal.presenter.PresenterContext;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.cache.ObjectResolver;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.source.EventSource;
import com.google.android.libraries.navigation.internal.ij.StateHolder;
import com.google.android.libraries.navigation.internal.navstate2.CompletedNavigationStore;
import com.google.android.libraries.navigation.internal.navstate2.DirectionsStore;
import com.google.android.libraries.navigation.internal.wn.ListenableValue;

import java.util.concurrent.Executor;

public final class RoutePresenterFactory {
    private final Provider<EventBus> mapProvider;
    private final Provider<ConfigSettings> settingsProvider;
    private final Provider<Session> contextProvider;
    private final Provider<ObjectResolver> preferencesProvider;
    private final Provider<Lazy<EventSource>> listenerProvider;
    private final Provider<NightModeController> experimentProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<CompletedNavigationStore> routeEventProvider;
    private final Provider<DirectionsStore> routeRequestProvider;
    private final Provider<StateHolder> locationProvider;
    private final Provider<ListenableValue<Boolean>> flagProvider;

    public RoutePresenterFactory(
            Provider<EventBus> mapProvider,
            Provider<ConfigSettings> settingsProvider,
            Provider<Session> contextProvider,
            Provider<ObjectResolver> preferencesProvider,
            Provider<Lazy<EventSource>> listenerProvider,
            Provider<NightModeController> experimentProvider,
            Provider<Executor> executorProvider,
            Provider<CompletedNavigationStore> routeEventProvider,
            Provider<DirectionsStore> routeRequestProvider,
            Provider<StateHolder> locationProvider,
            Provider<ListenableValue<Boolean>> flagProvider) {
        // Providers are checked in parameter order with indexes 1 to 11, so the index in an error
        // message names the parameter.
        this.mapProvider = checkArgumentNotNull(mapProvider, 1);
        this.settingsProvider = checkArgumentNotNull(settingsProvider, 2);
        this.contextProvider = checkArgumentNotNull(contextProvider, 3);
        this.preferencesProvider = checkArgumentNotNull(preferencesProvider, 4);
        this.listenerProvider = checkArgumentNotNull(listenerProvider, 5);
        this.experimentProvider = checkArgumentNotNull(experimentProvider, 6);
        this.executorProvider = checkArgumentNotNull(executorProvider, 7);
        this.routeEventProvider = checkArgumentNotNull(routeEventProvider, 8);
        this.routeRequestProvider = checkArgumentNotNull(routeRequestProvider, 9);
        this.locationProvider = checkArgumentNotNull(locationProvider, 10);
        this.flagProvider = checkArgumentNotNull(flagProvider, 11);
    }

    /**
     * Each call gets fresh values from every provider, so whether two params objects share a
     * dependency depends on the provider.
     */
    public final RoutePresenterParams create(
            PresenterContext context,
            RoutePresenterParams.Mode mode) {
        // The values keep the constructor's numbering, and context and mode are checked as 12 and
        // 13. Index 10 is never checked here, so the state holder value may reach the params as
        // null.
        return new RoutePresenterParams(
                checkArgumentNotNull(
                        mapProvider.get(), 1),
                checkArgumentNotNull(
                        settingsProvider.get(), 2),
                checkArgumentNotNull(
                        contextProvider.get(), 3),
                checkArgumentNotNull(
                        preferencesProvider.get(), 4),
                checkArgumentNotNull(
                        listenerProvider.get(), 5),
                checkArgumentNotNull(
                        experimentProvider.get(), 6),
                checkArgumentNotNull(
                        executorProvider.get(), 7),
                checkArgumentNotNull(
                        routeEventProvider.get(), 8),
                checkArgumentNotNull(
                        routeRequestProvider.get(), 9),
                locationProvider.get(),
                checkArgumentNotNull(
                        flagProvider.get(), 11),
                checkArgumentNotNull(context, 12),
                checkArgumentNotNull(mode, 13));
    }

    /**
     * Returns its argument unchanged so it can be used inline. For example, a null mode throws
     * with the message ending in "Argument index: 13".
     */
    private static <T> T checkArgumentNotNull(T argument, int index) {
        if (argument == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is"
                    + " not marked @Nullable. Argument index: " + index);
        }
        return argument;
    }
}
