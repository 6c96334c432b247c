package com.google.android.libraries.navigation.internal.oj;

import android.content.res.Configuration;

/** A key for a configuration and a drawable resource ID. */
abstract class ConfigKey {
  /**
   * Gets the configuration of the resource.
   * @return the configuration.
   */
  public abstract Configuration getConfiguration();

  /**
   * Gets the resource ID.
   * @return the resource ID.
   */
  public abstract int getResourceId();

  /**
   * Creates an instance of this class from a copy of the given configuration.
   * @param configuration the configuration.
   * @param resourceId the resource ID.
   * @return the instance of this class.
   */
  public static ConfigKey of(Configuration configuration, int resourceId) {
    // The configuration is copied, so later changes to the caller's Configuration object cannot
    // alter a key already stored in a cache.
    return new AutoValue_ConfigKey(new Configuration(configuration), resourceId);
  }
}
