/*
 * Supplies a CalibrationContext built from the Application that the injected provider returns. The
 * constructor is private, so the static of method is the only way to create one. Each get() call
 * reads the provider again and passes the Application through
 * ServiceModule.provideCalibrationContext, then Bindings.checkProvided; nothing is cached between
 * calls.
 */
package com.google.android.libraries.navigation.internal.providers;

import android.app.Application;

import com.google.android.libraries.navigation.internal.calibration.CalibrationContext;
import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class CalibrationContextFactory implements Supplier {
  private final Provider<Application> applicationProvider;

  private CalibrationContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * The raw Supplier type makes the return type Object, so callers cast the result to
   * CalibrationContext.
   */
  @Override
  public final Object get() {
    return createService();
  }

  private final CalibrationContext createService() {
    return provideCalibrationContext(applicationProvider.get());
  }

  public static CalibrationContextFactory of(Provider<Application> applicationProvider) {
    return new CalibrationContextFactory(applicationProvider);
  }

  private static CalibrationContext provideCalibrationContext(Application application) {
    return Bindings.checkProvided(ServiceModule.provideCalibrationContext(application));
  }
}
