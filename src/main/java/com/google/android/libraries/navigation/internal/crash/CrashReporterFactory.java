/*
 * Builds a new CrashReporter from injected providers each time it is asked for one. The
 * application and process info are read from their providers when the reporter is built. The other
 * dependencies are passed on as Lazy adapters over their providers, so the reporter reads them
 * only when it uses them. Instances are made only through the static create method.
 */
package com.google.android.libraries.navigation.internal.crash;

import android.app.Application;

import com.google.android.libraries.navigation.internal.car.CarStateSource;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Supplier;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.util.ProcessInfo;

/**
 * Factory class to create instance of {@link CrashReporter}
 */
public final class CrashReporterFactory implements Supplier {

  /**
   * The eight providers are kept as given and read only when a reporter is built.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<FeedbackController> feedbackControllerProvider;
  private final Provider<DataStore> dataStoreProvider;
  private final Provider<SessionRecorder> sessionRecorderProvider;
  private final Provider<Session> sessionProvider;
  private final Provider<CarStateSource> carStateProvider;
  private final Provider<ProcessInfo> processInfoProvider;
  private final Provider<ConfigSettings> configProvider;
  /**
   * Private, so create is the only way to get a factory.
   */
  private CrashReporterFactory(
      Provider<Application> applicationProvider,
      Provider<FeedbackController> feedbackControllerProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<SessionRecorder> sessionRecorderProvider,
      Provider<Session> sessionProvider,
      Provider<CarStateSource> carStateProvider,
      Provider<ProcessInfo> processInfoProvider,
      Provider<ConfigSettings> configProvider) {
    this.applicationProvider = applicationProvider;
    this.feedbackControllerProvider = feedbackControllerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.sessionRecorderProvider = sessionRecorderProvider;
    this.sessionProvider = sessionProvider;
    this.carStateProvider = carStateProvider;
    this.processInfoProvider = processInfoProvider;
    this.configProvider = configProvider;
  }

  /**
   * Stores the providers without calling any of them, so creating the factory does not resolve its
   * dependencies.
   */
  public static CrashReporterFactory create(
      Provider<Application> applicationProvider,
      Provider<FeedbackController> feedbackControllerProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<SessionRecorder> sessionRecorderProvider,
      Provider<Session> sessionProvider,
      Provider<CarStateSource> carStateProvider,
      Provider<ProcessInfo> processInfoProvider,
      Provider<ConfigSettings> configProvider) {
    return new CrashReporterFactory(
        applicationProvider,
        feedbackControllerProvider,
        dataStoreProvider,
        sessionRecorderProvider,
        sessionProvider,
        carStateProvider,
        processInfoProvider,
        configProvider);
  }

  /**
   * Calls only the application and process info providers now; the other six are wrapped with
   * Providers.asProvider and handed on unresolved.
   */
  private CrashReporter buildReporter() {
    CrashReporter obj =
        newReporter(
            applicationProvider.get(),
            Providers.<FeedbackController>asProvider(feedbackControllerProvider),
            Providers.<DataStore>asProvider(dataStoreProvider),
            Providers.<SessionRecorder>asProvider(sessionRecorderProvider),
            Providers.<Session>asProvider(sessionProvider),
            Providers.<CarStateSource>asProvider(carStateProvider),
            processInfoProvider.get(),
            Providers.<ConfigSettings>asProvider(configProvider));
    return obj;
  }

  /**
   * Passes the arguments in the order the CrashReporter constructor expects, which puts the data
   * store in the account slot, the session recorder in the out-of-memory slot and the session in
   * the recorder slot.
   */
  private static CrashReporter newReporter(
          Application application,
          Lazy<FeedbackController> feedbackControllerRef,
          Lazy<DataStore> accountProviderRef,
          Lazy<SessionRecorder> oomMarkerRef,
          Lazy<Session> recoderRef,
          Lazy<CarStateSource> carStateRef,
          ProcessInfo processInfo,
          Lazy<ConfigSettings> configRef) {
    return new CrashReporter(
        application,
        feedbackControllerRef,
        accountProviderRef,
        oomMarkerRef,
        recoderRef,
        carStateRef,
        processInfo,
        configRef);
  }

  /**
   * Each call builds and returns a new CrashReporter rather than reusing an earlier one.
   */
  @Override
  public final Object get() {
    return buildReporter();
  }
}
