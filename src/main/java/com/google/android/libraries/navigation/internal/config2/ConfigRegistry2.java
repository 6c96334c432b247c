/*
 * register validates the options, then registerFactory looks up or creates a FlagStore keyed by
 * (key, defaultAccount). Only the store that wins putIfAbsent gets an update callback, plus either
 * sticky-account tracking or an AccountRegistry callback. Every call, for a new or a reused store,
 * then checks that the store's accountScoped matches the requested stickiness.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.yi.ab;
import com.google.android.libraries.navigation.internal.yi.o_2;
import com.google.android.libraries.navigation.internal.zt.ag;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;

/**
 * Registers configs once per package and account, and wires up their update and account
 * callbacks on first registration.
 */
final class ConfigRegistry2 {
  /** Registered configs, keyed by package and account. */
  private final ab<ag<String, String>, FlagStore<?>> configs = ab.a();

  public final <T> FlagStore<T> register(o_2 context, String key,
      String defaultAccount, boolean stickyAccount, boolean crossUser, ConfigFactory<T> factory) {
    // A non-empty default account excludes sticky accounts. For example, register(ctx, "pkg",
    // "acct", true, ...) throws, while an empty default account with stickyAccount true passes.
    if (!defaultAccount.isEmpty() && stickyAccount) {
      throw new IllegalStateException("Configuration for " + key + " can not enable_sticky_account");
    }
    // Wrapping the factory in a lambda means it runs only when registerFactory finds no existing
    // store.
    return this.<T>registerFactory(
        context,
        key,
        defaultAccount,
        stickyAccount,
        () -> factory.create(context, key, defaultAccount, stickyAccount, crossUser));
  }

  private final <T> FlagStore<T> registerFactory(o_2 context, String key, 
      String defaultAccount, boolean stickyAccount, bt<FlagStore<T>> factory) {
    ag<String, String> pair = ag.a(key, defaultAccount);
    FlagStore<T> config = (FlagStore<T>) configs.get(pair);
    // Two threads can both miss here and both call the factory; putIfAbsent then picks a single
    // winner.
    if (config == null) {
      config = factory.a();
      FlagStore<T> existing = (FlagStore<T>) configs.putIfAbsent(pair, config);
      if (existing == null) {
        // Only the first registration for a key hooks up refreshes and account tracking.
        UpdateRegistry.register(context.a, pair, new ConfigRefresher(config));
        if (stickyAccount) {
          StickyAccounts.register(key, new NoOpCallback(config));
        } else {
          AccountRegistry.addCallback(pair, ConfigSupplier.of(config));
        }
      } else {
        // The losing thread drops its freshly built store and returns the registered one, so every
        // caller shares one instance per pair.
        config = existing;
      }
    }
    // This check runs on every call, so registering a key again with a different stickyAccount
    // fails even when the store already exists.
    ak.a(config.accountScoped == stickyAccount,
          "Package %s cannot be registered both with and without stickyAccountSupport",
          key);
    return config;
  }
}
