/*
 * A Supplier that builds a new VibrationController on every get call from twenty providers stored
 * at construction. buildSession calls get on the eager providers and wraps the prompt player and
 * prompt queue providers as Lazy values instead of resolving them. createSession passes these into
 * the constructor, and buildSession then calls injectMembers with a clock, session and controller
 * source. Nothing is cached between calls.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.app.Application;

import com.google.android.libraries.navigation.internal.uw.AudioController;
import com.google.android.libraries.navigation.internal.uw.StateFlags;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.guidance.GuidanceSettings;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injectlazy.Lazy;
import com.google.android.libraries.navigation.internal.injectsupport.Providers;
import com.google.android.libraries.navigation.internal.injectsupport.Supplier;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.vehicle2.KeyguardHelper;
import com.google.android.libraries.navigation.internal.packagestate.PackageStateMonitor;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.spannedformat.RoundedDistanceFormatter;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.trip.TripState;
import com.google.android.libraries.navigation.internal.voice.VoiceSettings;

/**
 * The Supplier's get returns Object, so callers must cast the result to VibrationController.
 */
public final class AudioSessionFactory2 implements Supplier {
   private final Provider<Application> applicationProvider;
   private final Provider<ExecutorRegistry> executorRegistryProvider;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<PrefStore> prefStoreProvider;
   private final Provider<ConfigSettings> configSettingsProvider;
   private final Provider<Clock> clockProvider;
   private final Provider<SoundSourceFactory> soundSourceFactoryProvider;
   private final Provider<PackageStateMonitor> packageStateMonitorProvider;
   private final Provider<RoundedDistanceFormatter> distanceFormatterProvider;
   private final Provider<GuidanceSettings> guidanceSettingsProvider;
   private final Provider<TripState> tripStateProvider;
   private final Provider<AudioController> audioControllerProvider;
   private final Provider<StateFlags> stateFlagsProvider;
   private final Provider<VoiceSettings> voiceSettingsProvider;
   private final Provider<KeyguardHelper> keyguardHelperProvider;
   private final Provider<RoutablePromptPlayer> promptPlayerProvider;
   private final Provider<PromptQueue> promptQueueProvider;
   /**
    * Separate from clockProvider: that one feeds the constructor, while this one feeds
    * injectMembers.
    */
   private final Provider<Clock> injectedClockProvider;
   private final Provider<Session> sessionProvider;
   private final Provider<ControllerSource> controllerSourceProvider;

   /**
    * Providers are only stored here, never called, so nothing is built until get.
    */
   private AudioSessionFactory2(
      Provider<Application> applicationProvider,
      Provider<ExecutorRegistry> executorRegistryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PrefStore> prefStoreProvider,
      Provider<ConfigSettings> configSettingsProvider,
      Provider<Clock> clockProvider,
      Provider<SoundSourceFactory> soundSourceFactoryProvider,
      Provider<PackageStateMonitor> packageStateMonitorProvider,
      Provider<RoundedDistanceFormatter> distanceFormatterProvider,
      Provider<GuidanceSettings> guidanceSettingsProvider,
      Provider<TripState> tripStateProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<StateFlags> stateFlagsProvider,
      Provider<VoiceSettings> voiceSettingsProvider,
      Provider<KeyguardHelper> keyguardHelperProvider,
      Provider<RoutablePromptPlayer> promptPlayerProvider,
      Provider<PromptQueue> promptQueueProvider,
      Provider<Clock> injectedClockProvider,
      Provider<Session> sessionProvider,
      Provider<ControllerSource> controllerSourceProvider
   ) {
      super();
      this.applicationProvider = applicationProvider;
      this.executorRegistryProvider = executorRegistryProvider;
      this.eventBusProvider = eventBusProvider;
      this.prefStoreProvider = prefStoreProvider;
      this.configSettingsProvider = configSettingsProvider;
      this.clockProvider = clockProvider;
      this.soundSourceFactoryProvider = soundSourceFactoryProvider;
      this.packageStateMonitorProvider = packageStateMonitorProvider;
      this.distanceFormatterProvider = distanceFormatterProvider;
      this.guidanceSettingsProvider = guidanceSettingsProvider;
      this.tripStateProvider = tripStateProvider;
      this.audioControllerProvider = audioControllerProvider;
      this.stateFlagsProvider = stateFlagsProvider;
      this.voiceSettingsProvider = voiceSettingsProvider;
      this.keyguardHelperProvider = keyguardHelperProvider;
      this.promptPlayerProvider = promptPlayerProvider;
      this.promptQueueProvider = promptQueueProvider;
      this.injectedClockProvider = injectedClockProvider;
      this.sessionProvider = sessionProvider;
      this.controllerSourceProvider = controllerSourceProvider;
   }

   /**
    * Two parameters have type Provider<Clock>, so swapping clockProvider and injectedClockProvider
    * would still compile but would give each construction stage the other clock; argument order
    * must match the constructor exactly.
    */
   public static AudioSessionFactory2 create(
      Provider<Application> applicationProvider,
      Provider<ExecutorRegistry> executorRegistryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PrefStore> prefStoreProvider,
      Provider<ConfigSettings> configSettingsProvider,
      Provider<Clock> clockProvider,
      Provider<SoundSourceFactory> soundSourceFactoryProvider,
      Provider<PackageStateMonitor> packageStateMonitorProvider,
      Provider<RoundedDistanceFormatter> distanceFormatterProvider,
      Provider<GuidanceSettings> guidanceSettingsProvider,
      Provider<TripState> tripStateProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<StateFlags> stateFlagsProvider,
      Provider<VoiceSettings> voiceSettingsProvider,
      Provider<KeyguardHelper> keyguardHelperProvider,
      Provider<RoutablePromptPlayer> promptPlayerProvider,
      Provider<PromptQueue> promptQueueProvider,
      Provider<Clock> injectedClockProvider,
      Provider<Session> sessionProvider,
      Provider<ControllerSource> controllerSourceProvider
   ) {
      return new AudioSessionFactory2(applicationProvider, executorRegistryProvider, eventBusProvider, prefStoreProvider,
         configSettingsProvider, clockProvider, soundSourceFactoryProvider, packageStateMonitorProvider,
         distanceFormatterProvider, guidanceSettingsProvider, tripStateProvider, audioControllerProvider,
         stateFlagsProvider, voiceSettingsProvider, keyguardHelperProvider, promptPlayerProvider, promptQueueProvider,
         injectedClockProvider, sessionProvider, controllerSourceProvider);
   }

   /**
    * The constructor runs first and injectMembers second, and the controller is returned only
    * after both, so callers never receive it before member injection.
    */
   private final VibrationController buildSession() {
      VibrationController controller = createSession(
         this.applicationProvider.get(),
         this.executorRegistryProvider.get(),
         this.eventBusProvider.get(),
         this.prefStoreProvider.get(),
         this.configSettingsProvider.get(),
         this.clockProvider.get(),
         this.soundSourceFactoryProvider.get(),
         this.packageStateMonitorProvider.get(),
         this.distanceFormatterProvider.get(),
         this.guidanceSettingsProvider.get(),
         this.tripStateProvider.get(),
         this.audioControllerProvider.get(),
         this.stateFlagsProvider.get(),
         this.voiceSettingsProvider.get(),
         this.keyguardHelperProvider.get(),
         Providers.lazy(this.promptPlayerProvider),
         Providers.lazy(this.promptQueueProvider)
      );
      // Member injection uses values resolved at this moment, after the constructor and its eager
      // dependencies have been created.
      controller.injectMembers(this.injectedClockProvider.get(), this.sessionProvider.get(), this.controllerSourceProvider.get());
      return controller;
   }

   /**
    * Static, so the result depends only on its arguments; of its seventeen parameters, sixteen
    * reach the VibrationController constructor.
    */
   private static VibrationController createSession(
      Application application,
      ExecutorRegistry executorRegistry,
      EventBus eventBus,
      PrefStore prefStore,
      ConfigSettings configSettings,
      Clock clock,
      SoundSourceFactory soundSourceFactory,
      PackageStateMonitor packageStateMonitor,
      RoundedDistanceFormatter distanceFormatter,
      GuidanceSettings guidanceSettings,
      TripState tripState,
      AudioController audioController,
      StateFlags stateFlags,
      VoiceSettings voiceSettings,
      KeyguardHelper keyguardHelper,
      Lazy<RoutablePromptPlayer> promptPlayer,
      Lazy<PromptQueue> promptQueue
   ) {
      // The package state monitor is requested but not passed on.
      return new VibrationController(application, executorRegistry, eventBus, prefStore, configSettings, clock,
         soundSourceFactory, distanceFormatter, guidanceSettings, tripState, audioController, stateFlags,
         voiceSettings, keyguardHelper, promptPlayer, promptQueue);
   }

   @Override
   public final Object get() {
      // Each call builds and returns a fresh controller through buildSession; repeated calls call
      // get on the eager providers again.
      return this.buildSession();
   }
}
