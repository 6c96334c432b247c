package com.google.android.libraries.navigation.internal.calibration;

import android.content.Context;

/**
 * The context used by the CalibrationManager.
 */
public final class CalibrationContext {
  private final Context context;

  /**
   * Wraps the Android Context given at construction.
   */
  public CalibrationContext(Context context) {
    this.context = context;
  }
}
