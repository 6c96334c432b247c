package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.config.LocationConfig;

/**
 * Interface for an object that emits location updates to its listeners.
 */
public interface LocationUpdater {
  /** Enable the location updater. */
  void start();

  /** Sets the location config. */
  void setConfig(LocationConfig config);

  /** Adds a listener. */
  void addListener(NavigationListener listener);

  /** Sets the update frequency for the location updater. */
  void setFrequency(UpdateFrequency frequency);

  /** Disable the location updater. */
  void stop();

  /** Removes a listener that was previously added. */
  void removeListener(NavigationListener listener);
}
