package com.google.android.libraries.navigation.internal.cache;

import android.content.Context;

import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.core.cp;

import java.util.concurrent.Executor;

/** Creates DiskCache instances with common dependencies fulfilled. */
public final class DiskCacheFactory<T extends cg> {

  private final Executor executor;
  private final Context context;

  /**
   * @param executor An executor where asynchronous saves and loads are dispatched. The executor
   *     is not shut down by this class.
   * @param context An android context.
   */
  DiskCacheFactory(Executor executor, Context context) {
    this.executor = executor;
    this.context = context;
  }

  /**
   * Creates a new DiskCache.
   *
   * @param parser A parser used to deserialize the cache file.
   * @param storage The location to store this cache.
   * @param fileName The name of the file to be stored.
   */
  public final DiskCache<T> create(cp<T> parser, DiskCache.StorageLocation storage, String fileName) {
    // Caches from one factory share the executor and context. Two caches with the same storage and
    // fileName would read and write the same files, so names must be unique per location.
    return new DiskCache<T>(parser, context, storage, fileName, executor);
  }
}
