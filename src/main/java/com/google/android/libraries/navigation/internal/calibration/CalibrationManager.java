/*
 * Keeps a calibration state that starts as UNKNOWN and a last-calibration time that starts at 0,
 * and exposes both through getters. The constructor only stores the context holder, two providers
 * and the preference store it is given.
 */
package com.google.android.libraries.navigation.internal.calibration;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

/**
 * Holds the calibration state.
 */
public class CalibrationManager {
  private static final Logger logger = Logger.forClassPath("com/google/android/libraries/navigation/internal/hw/a");

  /** An enum that holds the different possible states. */
  public enum CalibrationState {
    // Initial state.
    UNKNOWN,
    BLUETOOTH_NOT_CONNECTED,
    NEEDS_CALIBRATION,
    FORCE_CALIBRATION,
    PENDING_CALIBRATION,
    CALIBRATED,
    // The calibration failed.
    FAILED
  }

  private final CalibrationContext contextHolder;
  /** Contains the current calibration state. */
  private  CalibrationState state = CalibrationState.UNKNOWN;
  private final Provider<ConfigSettings> sensorProvider;
  private final Provider<SessionRecorder> timerProvider;
  /**
   * Nothing in this class assigns it, so it keeps Java's default of 0 and getLastCalibrationTime
   * returns that.
   */
  private long lastCalibrationTime;

  private final PrefStore calibrationListener;

  /**
   * Stores each argument as given, without null checks. The two providers are held but not queried
   * here, so nothing they supply is built during construction.
   */
  public CalibrationManager(
      CalibrationContext contextHolder,
      Provider<ConfigSettings> sensorProvider,
      Provider<SessionRecorder> timerProvider,
      PrefStore calibrationListener) {
    this.contextHolder = contextHolder;
    this.sensorProvider = sensorProvider;
    this.timerProvider = timerProvider;
    this.calibrationListener = calibrationListener;
  }

  /**
   * Returns the stored state field; a new instance reports UNKNOWN.
   */
  public CalibrationState getState() {
    return state;
  }

  public long getLastCalibrationTime() {
    return lastCalibrationTime;
  }

  public void startCalibration() {}
}
