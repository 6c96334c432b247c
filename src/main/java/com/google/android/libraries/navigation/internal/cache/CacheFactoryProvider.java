/*
 * Builds a DiskCacheFactory from an Executor and a Context each time a() is called, fetching both
 * through the two objects given to create, so every call yields a new factory.
 */
package com.google.android.libraries.navigation.internal.cache;

import android.content.Context;

import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;

import java.util.concurrent.Executor;

public final class CacheFactoryProvider<T extends cg> implements f_2 {
  private final a<Executor> executorProvider;
  private final a<Context> contextProvider;

  private CacheFactoryProvider(
      a<Executor> executorProvider,
      a<Context> contextProvider) {
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * T is fixed only by the caller's type arguments; a() returns a plain Object, so nothing there
   * checks T.
   */
  public static <T extends cg> CacheFactoryProvider<T> create(
      a<Executor> executorProvider,
      a<Context> contextProvider) {
    return
        new CacheFactoryProvider<T>(
            executorProvider,
            contextProvider);
  }

  @Override
  public final Object a() {
    return newFactory(executorProvider.a(), contextProvider.a());
  }

  public static <T extends cg> DiskCacheFactory<T> newFactory(Executor executor, Context context) {
    return new DiskCacheFactory<T>(executor, context);
  }
}
