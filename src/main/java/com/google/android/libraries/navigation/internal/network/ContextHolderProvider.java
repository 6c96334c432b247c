/*
 * Supplies a ContextHolder: each call to a() resolves the Context from the injected provider at
 * that moment and wraps it in a new ContextHolder, so two calls never return the same holder
 * object.
 */
package com.google.android.libraries.navigation.internal.network;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;

/**
 * Provides a {@link ContextHolder} wrapping the bound {@link Context}.
 */
public final class ContextHolderProvider implements f_2 {

  private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;

  private ContextHolderProvider(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextHolderProvider create(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider) {
    return new ContextHolderProvider(contextProvider);
  }

  private ContextHolder createContextHolder() {
    return wrap(contextProvider.a());
  }

  /** Returns a ContextHolder object wrapping the given context. */
  private static ContextHolder wrap(Context context) {
    // No caching or checks; the given context goes straight to the ContextHolder constructor.
    return new ContextHolder(context);
  }

  @Override
  public final Object a() {
    return createContextHolder();
  }
}
