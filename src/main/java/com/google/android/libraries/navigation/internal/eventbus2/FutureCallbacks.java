/*
 * Helpers for futures whose results are not needed, plus an executor that waits for an activity.
 * addCallback hands the future, the shared IgnoringCallback and aa.INSTANCE to ao.a;
 * addSafeCallback first passes a future of any type through i_2.a with NullFunction, whose a()
 * returns null, and hands that result to addCallback. createExecutor builds a
 * LifecycleGatedExecutor and registers it with the same lifecycle whose activity count it reads.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import android.app.Activity;
import android.util.Log;

import com.google.android.libraries.navigation.internal.aax.aa;
import com.google.android.libraries.navigation.internal.aax.ap;
import com.google.android.libraries.navigation.internal.aax.bb;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class FutureCallbacks {
   public static final com.google.android.libraries.navigation.internal.zx.b LOGGER;

   /**
    * Registration comes after construction, so the executor is already fully initialized when it
    * becomes a listener.
    */
   static Executor createExecutor(ActivityLifecycle lifecycle) {
      FutureCallbacks.LifecycleGatedExecutor executor = new FutureCallbacks.LifecycleGatedExecutor(lifecycle);
      lifecycle.register(executor);
      return executor;
   }

   public static void addCallback(bb<Void> future) {
      com.google.android.libraries.navigation.internal.aax.ao.a(future, FutureCallbacks.IgnoringCallback.INSTANCE, aa.INSTANCE);
   }

   public static void addSafeCallback(bb<?> future) {
      addCallback(com.google.android.libraries.navigation.internal.aax.i_2.a(future, NullFunction.INSTANCE, aa.INSTANCE));
   }

   static {
      LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/xl/bn");
   }

   /**
    * Stateless and shared. Neither the success path nor cancellation has any effect; any other
    * failure is logged.
    */
   static final class IgnoringCallback implements ap {
      public static final IgnoringCallback INSTANCE = new IgnoringCallback();

      private IgnoringCallback() {
      }

      @Override
      public final void a(Object result) {
         Void value = (Void) result;
      }

      @Override
      public final void a(Throwable t) {
         if (t instanceof CancellationException) {
         } else {
            Log.e("FutureCallbacks", "Future failed", t);
         }
      }
   }

   // Holds back a single task until an activity has been resumed.
   private static final class LifecycleGatedExecutor implements ActivityResumeListener, Executor {
      private final ActivityLifecycle lifecycle;
      /**
       * Only the latest task is kept: a second execute before any resume replaces the first, which
       * then never runs.
       */
      private Runnable pending;
      /**
       * Set when a resume arrives with nothing pending, so the next execute runs immediately.
       */
      private boolean activityReady;
      /**
       * Once true, runOnce ignores every later task, so at most one runnable ever runs through
       * this executor.
       */
      private boolean executed;

      LifecycleGatedExecutor(ActivityLifecycle lifecycle) {
         this.lifecycle = lifecycle;
      }

      /**
       * Called only while holding this object's lock, which makes the check and set of executed
       * atomic.
       */
      private final void runOnce(Runnable runnable) {
         if (!this.executed) {
            this.executed = true;
            runnable.run();
         }

      }

      @Override
      public final void onActivityResumed(Activity activity) {
         // Unregisters before taking the lock. A pending task then runs on the thread delivering
         // the resume while that lock is held.
         this.lifecycle.unregister(this);
         synchronized (this) {
            if (this.pending != null) {
               this.runOnce(this.pending);
               this.pending = null;
            } else {
               this.activityReady = true;
            }
         }
      }

      @Override
      public final void execute(Runnable runnable) {
         synchronized (this) {
            // A task is deferred only when no resume has been seen and the tracker reports no
            // activities. Example: a count of 1 runs the task at once; a count of 0 before any
            // resume stores it in pending.
            if (!this.activityReady && this.lifecycle.lifecycle.getActivityCount() <= 0) {
               this.pending = runnable;
            } else {
               this.runOnce(runnable);
            }
         }
      }
   }
}
