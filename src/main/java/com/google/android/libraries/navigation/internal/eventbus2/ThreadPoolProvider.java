/*
 * Builds an executor from the ThreadPoolConfig its provider supplies, through
 * ThreadPools.buildExecutor, which reuses the config's own executor if one is set and otherwise
 * creates a fixed-size scheduled pool. The result passes through afs.j_2.b before a() returns it.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

public final class ThreadPoolProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
   private final com.google.android.libraries.navigation.internal.agp.a<ThreadPoolConfig> executorProvider;

   private ThreadPoolProvider(com.google.android.libraries.navigation.internal.agp.a<ThreadPoolConfig> executorProvider) {
      this.executorProvider = executorProvider;
   }

   public static ThreadPoolProvider create(com.google.android.libraries.navigation.internal.agp.a<ThreadPoolConfig> executorProvider) {
      return new ThreadPoolProvider(executorProvider);
   }

   /**
    * No caching: when the config carries no executor, every a() call creates a new pool with its
    * own threads.
    */
   private final com.google.android.libraries.navigation.internal.aax.bf provideThreadPool() {
      return wrapThreadPool(this.executorProvider.a());
   }

   private static com.google.android.libraries.navigation.internal.aax.bf wrapThreadPool(ThreadPoolConfig config) {
      return com.google.android.libraries.navigation.internal.afs.j_2.b(ThreadPools.buildExecutor(config));
   }

   @Override
   public final Object a() {
      return this.provideThreadPool();
   }
}
