/*
 * Builds and selects executors from a ThreadPoolConfig. buildExecutor returns the executor carried
 * by the config or creates a ScheduledThreadPoolExecutor sized to the pool size, whose threads
 * come from PrimesThreadFactory and whose rejected tasks are dropped by
 * DiscardingRejectionHandler. selectExecutor picks between the main-thread and pool providers. The
 * factory names threads with a prefix and a counter and applies the configured priority inside
 * each thread before its work starts.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
   private static final com.google.android.libraries.navigation.internal.zx.b LOGGER;

   static com.google.android.libraries.navigation.internal.aax.bf buildExecutor(ThreadPoolConfig config) {
      com.google.android.libraries.navigation.internal.aax.bf executor = config.getExecutor();
      // A ready executor in the config wins; then no pool is created and the size and priority
      // settings are ignored.
      if (executor == null) {
         int poolSize = config.getPoolSize();
         // Core size equals the pool size; for a config that passed the builder's build, that is 1
         // or 2 threads.
         ScheduledThreadPoolExecutor threadPool = new ScheduledThreadPoolExecutor(poolSize, new ThreadPools.PrimesThreadFactory(config.getPriority()), new ThreadPools.DiscardingRejectionHandler());
         // The maximum is pinned to the core size, so the pool stays at exactly poolSize threads.
         threadPool.setMaximumPoolSize(poolSize);
         executor = com.google.android.libraries.navigation.internal.aax.be.a(threadPool);
      }

      return executor;
   }

   static Executor selectExecutor(com.google.android.libraries.navigation.internal.agp.a<MainThreadExecutor> mainExecutorProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> threadPoolProvider,
         ThreadPoolConfig config) {
      // Only the chosen provider is asked; the other one's a() is never called here.
      if (config.isUseMainExecutor()) {
         return mainExecutorProvider.a();
      }
      return threadPoolProvider.a();
   }

   static {
      LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/xl/bo");
   }

   private static final class PrimesThreadFactory implements ThreadFactory {
      private final String namePrefix;
      private final int priority;
      /**
       * Starts at 1, so successive threads are named Primes-1, Primes-2 and so on; atomic because
       * the pool may create threads from several threads.
       */
      private final AtomicInteger threadCounter;

      PrimesThreadFactory(int priority) {
         this("Primes", priority);
      }

      private PrimesThreadFactory(String namePrefix, int priority) {
         this.threadCounter = new AtomicInteger(1);
         this.priority = priority;
         this.namePrefix = namePrefix;
      }

      @Override
      public final Thread newThread(Runnable runnable) {
         // The priority is set from inside the new thread, because the one-argument
         // Process.setThreadPriority changes the calling thread; 0 keeps the inherited priority.
         // Example: the builder default 11 is applied as the first step of each pool thread.
         Runnable wrappedRunnable = () -> {
            if (priority != 0) {
               android.os.Process.setThreadPriority(priority);
            }

            runnable.run();
         };
         String nameFormat = namePrefix;
         int threadNumber = threadCounter.getAndIncrement();
         // Capacity is the prefix length plus 12: one for the dash and up to 11 for an int,
         // including its sign.
         StringBuilder nameBuilder = new StringBuilder(String.valueOf(nameFormat).length() + 12);
         nameBuilder.append(nameFormat).append("-").append(threadNumber);
         String threadName = nameBuilder.toString();
         Thread thread = new Thread(wrappedRunnable, threadName);
         // New threads inherit daemon status from their creator; this keeps pool threads
         // non-daemon even when a daemon thread creates them.
         if (thread.isDaemon()) {
            thread.setDaemon(false);
         }

         return thread;
      }
   }

   /**
    * Rejected tasks are dropped with no exception and no log, so a rejected submission returns
    * normally and the task never runs.
    */
   private static final class DiscardingRejectionHandler implements RejectedExecutionHandler {
      DiscardingRejectionHandler() {
      }

      @Override
      public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
      }
   }
}
