/*
 * Builds a GuidanceController each time get is called, from eight providers captured at creation.
 * Six dependencies are resolved with get at build time. The speech controller and timer providers
 * are instead wrapped by Providers.lazy and passed on unresolved, matching the lazy Provider type
 * that the controller's constructor takes.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.calibration.CalibrationManager;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Supplier;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.timing.Timer;
import com.google.android.libraries.navigation.internal.uw.AudioController;
import com.google.android.libraries.navigation.internal.uw.SpeechController;
import com.google.android.libraries.navigation.internal.uw.StateFlags;

import java.util.concurrent.Executor;

public final class GuidanceControllerFactory implements Supplier {
    private final Provider<SpeechController> playerProvider;
    private final Provider<AudioController> muteProvider;
    private final Provider<EventBus> eventSinkProvider;
    private final Provider<StateFlags> settingsProvider;
    /**
     * Supplies the Timer on which the controller records RouteEvents.
     */
    private final Provider<Timer> callbackProvider;
    private final Provider<CalibrationManager> clockProvider;
    private final Provider<PrefStore> prefsProvider;
    private final Provider<Executor> executorProvider;

    /**
     * Private; instances come from create.
     */
    private GuidanceControllerFactory(Provider<SpeechController> playerProvider, Provider<AudioController> muteProvider, Provider<EventBus> eventSinkProvider, Provider<StateFlags> settingsProvider, Provider<Timer> callbackProvider, Provider<CalibrationManager> clockProvider, Provider<PrefStore> prefsProvider, Provider<Executor> executorProvider) {
        this.playerProvider = playerProvider;
        this.muteProvider = muteProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.settingsProvider = settingsProvider;
        this.callbackProvider = callbackProvider;
        this.clockProvider = clockProvider;
        this.prefsProvider = prefsProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static entry point that stores the providers without calling any of them, so nothing is
     * resolved until get.
     */
    public static GuidanceControllerFactory create(Provider<SpeechController> playerProvider, Provider<AudioController> muteProvider, Provider<EventBus> eventSinkProvider, Provider<StateFlags> settingsProvider, Provider<Timer> callbackProvider, Provider<CalibrationManager> clockProvider, Provider<PrefStore> prefsProvider, Provider<Executor> executorProvider) {
        return new GuidanceControllerFactory(playerProvider, muteProvider, eventSinkProvider, settingsProvider, callbackProvider, clockProvider, prefsProvider, executorProvider);
    }

    private final GuidanceController provideGuidanceController() {
        // Argument order follows the controller constructor: speech controller, audio controller,
        // event bus, state flags, timer, calibration manager, preferences, executor. The audio
        // controller, bus, flags, calibration manager, preferences and executor are fetched now,
        // so each built controller holds the instances those providers return at that moment.
        return newGuidanceController(Providers.lazy(this.playerProvider), this.muteProvider.get(), this.eventSinkProvider.get(), this.settingsProvider.get(), Providers.lazy(this.callbackProvider), this.clockProvider.get(), this.prefsProvider.get(), this.executorProvider.get());
    }

    /**
     * The lazy Provider named in full here is a different type from the provider.Provider fields;
     * Providers.lazy converts between the two.
     */
    private static GuidanceController newGuidanceController(com.google.android.libraries.navigation.internal.lazy.Provider<SpeechController> playerProvider, AudioController muteController, EventBus eventBus, StateFlags state, com.google.android.libraries.navigation.internal.lazy.Provider<Timer> timerProvider, CalibrationManager clock, PrefStore prefs, Executor executor) {
        return new GuidanceController(playerProvider, muteController, eventBus, state, timerProvider, clock, prefs, executor);
    }

    /**
     * Each call builds a new controller; this factory caches nothing.
     */
    @Override
    public final Object get() {
        return this.provideGuidanceController();
    }
}
