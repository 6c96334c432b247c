/*
 * Chooses the Executor from a ThreadPoolConfig: when the config asks for the main executor, the
 * MainThreadExecutor provider supplies it, otherwise the thread-pool provider does, and the result
 * passes through afs.j_2.b. Only the config is opened here; both executor providers are handed on
 * unopened, so ThreadPools.selectExecutor calls a() on just the one it needs.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
   private final com.google.android.libraries.navigation.internal.agp.a<MainThreadExecutor> mainExecutorProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> threadPoolProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<ThreadPoolConfig> configProvider;

   private ExecutorProvider(com.google.android.libraries.navigation.internal.agp.a<MainThreadExecutor> mainExecutorProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> threadPoolProvider,
         com.google.android.libraries.navigation.internal.agp.a<ThreadPoolConfig> configProvider) {
      this.mainExecutorProvider = mainExecutorProvider;
      this.threadPoolProvider = threadPoolProvider;
      this.configProvider = configProvider;
   }

   public static ExecutorProvider create(com.google.android.libraries.navigation.internal.agp.a<MainThreadExecutor> mainExecutorProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> threadPoolProvider,
         com.google.android.libraries.navigation.internal.agp.a<ThreadPoolConfig> configProvider) {
      return new ExecutorProvider(mainExecutorProvider, threadPoolProvider, configProvider);
   }

   /**
    * Nothing is cached: each call reads the config again and asks one executor provider again.
    */
   private final Executor provideExecutor() {
      return selectExecutor(this.mainExecutorProvider, this.threadPoolProvider, this.configProvider.a());
   }

   /**
    * Example: with builder defaults, isUseMainExecutor is true, so the main executor provider is
    * used and the thread-pool provider's a() is not called, meaning no pool is built.
    */
   private static Executor selectExecutor(com.google.android.libraries.navigation.internal.agp.a<MainThreadExecutor> mainExecutorProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> threadPoolProvider,
         ThreadPoolConfig config) {
      return com.google.android.libraries.navigation.internal.afs.j_2.b(ThreadPools.selectExecutor(mainExecutorProvider, threadPoolProvider, config));
   }

   @Override
   public final Object a() {
      return this.provideExecutor();
   }
}
