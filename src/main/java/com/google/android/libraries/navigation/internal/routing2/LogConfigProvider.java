/*
 * Implements ConfigReader by returning ConfigSource.MESSAGE as its message and forwarding
 * isEnabled to the wrapped ConfigSource. Instances come only from create, which stores the trie
 * returned by eventLogger.routedTo(86) instead of the trie passed in.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.config.RouteTrie;

public final class LogConfigProvider
    implements ConfigReader {
  private final ConfigSource config;
  private final RouteTrie eventLogger;
  private final ConfigListener session;

  public static ConfigReader create(
      ConfigSource config, RouteTrie eventLogger, ConfigListener session) {
    // The caller's trie is only used to obtain this routed one; it is not kept.
    RouteTrie trie = eventLogger.routedTo(86);
    return new LogConfigProvider(config, trie, session);
  }

  private LogConfigProvider(
      ConfigSource config, RouteTrie eventLogger, ConfigListener session) {
    this.config = config;
    this.eventLogger = eventLogger;
    this.session = session;
  }
  @Override
  public cg message() {
    return ConfigSource.MESSAGE;
  }

  @Override
  public boolean isEnabled() {
    // Nothing is cached here, so each call asks config afresh.
    return config.isEnabled();
  }
}
