package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.config.ConfigContext;

/** Reads a single configuration flag from its backing store. */
public interface FlagReader<T> {
  /**
   * Read a flag from the configuration.
   *
   * @param configuration for accessing the configuration.
   * @param pkg the package where the flag is defined.
   * @param account the account specific to this flag, or an empty string if the flag is shared
   *     across accounts.
   * @param name of the flag to read.
   * @return the value of the specified flag.
   */
  T read(ConfigContext configuration, String pkg, String account, String name);
}
