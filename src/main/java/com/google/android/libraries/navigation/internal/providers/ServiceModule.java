/*
 * Builds Config and CalibrationContext directly from an Application. The factories in this package
 * call these package-private methods, and each call constructs a new instance.
 */
package com.google.android.libraries.navigation.internal.providers;

import android.app.Application;

import com.google.android.libraries.navigation.internal.calibration.CalibrationContext;
import com.google.android.libraries.navigation.internal.config.Config;

public class ServiceModule {

  static Config provideConfig(Application application) {
    return new Config(application);
  }

  static CalibrationContext provideCalibrationContext(Application application) {
    return new CalibrationContext(application);
  }
}
