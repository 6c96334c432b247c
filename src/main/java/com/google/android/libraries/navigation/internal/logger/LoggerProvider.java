/*
 * Creates a FeedbackController on demand: each call to a() fetches the Application from the
 * injected provider and passes it to LoggerModule.createLogger, returning whatever that method
 * builds for it.
 */
package com.google.android.libraries.navigation.internal.logger;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.crash.FeedbackController;

/** Provides a {@link FeedbackController} created for the bound application. */
public final class LoggerProvider implements f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;

  private LoggerProvider(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static LoggerProvider create(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider) {
    return new LoggerProvider(applicationProvider);
  }

  private FeedbackController provideLogger() {
    // The Application is resolved at call time, not when this provider is created.
    return LoggerModule.createLogger(applicationProvider.a());
  }

  @Override
  public final Object a() {
    return provideLogger();
  }
}
