/*
 * Abstract thread-pool settings: an optional ready executor, a thread priority, a pool size, and
 * whether the main executor is used instead.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

public abstract class ThreadPoolConfig {
   ThreadPoolConfig() {
   }

   public static ThreadPoolConfigBuilder builder() {
      // Defaults: priority 11, two threads, main executor enabled.
      return new ThreadPoolConfigBuilderImpl().setPriority(11).setThreadCount(2).setUseMainExecutor(true);
   }

   public abstract com.google.android.libraries.navigation.internal.aax.bf getExecutor();

   public abstract int getPriority();

   public abstract int getPoolSize();

   public abstract boolean isUseMainExecutor();
}
