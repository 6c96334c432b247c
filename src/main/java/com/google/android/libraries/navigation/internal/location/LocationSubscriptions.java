package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.listener.LocationListener;

/**
 * This interface manages location listeners.
 */
public interface LocationSubscriptions {

  /**
   * Subscribes the listener without choosing a FrequencyLevel.
   */
  void subscribe(LocationListener dispatcher);

  /** Subscribes the listener to location updates at the given frequency level. */
  void subscribeWithFrequency(LocationListener dispatcher, FrequencyLevel frequency);

  /** A simple choice between slow and fast updates. */
  enum FrequencyLevel {
    /**
     * SLOW maps to 15 updates per second and FAST to 30, through UpdateFrequency.
     */
    SLOW(UpdateFrequency.UPDATE_FREQUENCY_SLOW),
    FAST(UpdateFrequency.UPDATE_FREQUENCY_FAST);

    public final UpdateFrequency frequency;

    private FrequencyLevel(UpdateFrequency
                           frequency) {
      this.frequency = frequency;
    }
  }
}
