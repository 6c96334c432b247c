/*
 * Builds a PackageStateMonitor from three injected providers and starts it before returning it.
 * Each call to a() reads all three providers again and yields a separate, already started monitor.
 * Nothing is cached, so two calls give two monitors.
 */
package com.google.android.libraries.navigation.internal.packagestate;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;

/**
 * Factory for {@link PackageStateMonitor}; starts each instance it creates.
 */
public final class PackageStateMonitorFactory implements f_2 {
  private final a<Application> applicationProvider;
  private final a<EventBus> dispatcherProvider;
  private final a<ExecutorRegistry> executorProvider;

  private PackageStateMonitorFactory(
      a<Application> provider, a<EventBus> provider2, a<ExecutorRegistry> provider3) {
    applicationProvider = provider;
    dispatcherProvider = provider2;
    executorProvider = provider3;
  }

  public static PackageStateMonitorFactory create(
      a<Application> provider, a<EventBus> provider2, a<ExecutorRegistry> provider3) {
    return new PackageStateMonitorFactory(provider, provider2, provider3);
  }

  private final PackageStateMonitor createInstance() {
    PackageStateMonitor packageStateMonitor =
        newInstance(applicationProvider.a(), dispatcherProvider.a(), executorProvider.a());
    // Starting registers the package-change receiver and, when the application is online, requests
    // the SSB state at once, so the returned monitor is already listening.
    packageStateMonitor.start();
    return packageStateMonitor;
  }

  private static PackageStateMonitor newInstance(
      Application application, EventBus dispatcher, ExecutorRegistry executor) {
    return new PackageStateMonitor(application, dispatcher, executor);
  }

  @Override
  public final Object a() {
    return createInstance();
  }
}
