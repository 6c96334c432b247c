/*
 * Builds a new ProcessInfo on every get() call from whatever Context the stored provider returns
 * at that moment. The Context is fetched on each call, not when the factory is created.
 */
package com.google.android.libraries.navigation.internal.util;

import android.content.Context;

import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

/**
 * Creates {@link ProcessInfo} instances.
 */
public final class ProcessInfoFactory implements Supplier {

  private final Provider<Context> contextProvider;

  private ProcessInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ProcessInfoFactory create(Provider<Context> contextProvider) {
    return new ProcessInfoFactory(contextProvider);
  }

  private ProcessInfo createProcessInfo() {
    return newProcessInfo(contextProvider.get());
  }

  private static ProcessInfo newProcessInfo(Context context) {
    return new ProcessInfo(context);
  }

  /**
   * Returns Object to satisfy Supplier, but the value is always a fresh ProcessInfo.
   */
  @Override
  public final Object get() {
    return createProcessInfo();
  }
}
