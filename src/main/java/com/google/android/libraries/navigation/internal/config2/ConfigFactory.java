/*
 * Creates the FlagStore for one config key from the context, default account and sticky and
 * cross-user flags. ConfigRegistry2 calls it when its map has no store for the key yet.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.yi.o_2;

public interface ConfigFactory<T> {
  FlagStore<T> create(o_2 context, String key, String defaultAccount, boolean stickyAccount, boolean crossUser);
}
