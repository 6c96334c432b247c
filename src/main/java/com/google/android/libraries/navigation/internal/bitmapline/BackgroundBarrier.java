/*
 * Counts down a fixed number of results and, once the last one arrives, hands itself to the
 * executor, whose run passes null to the callback's a. The decrement and the zero test happen
 * together under the object's lock, so among concurrent results exactly one sees zero. The
 * executor call is made after the lock is released.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.aax.br;
import com.google.android.libraries.navigation.internal.results.ResultHolder;
import com.google.android.libraries.navigation.internal.results.ResultHolder.ResultListener;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.concurrent.Executor;

final class BackgroundBarrier implements ResultListener, Runnable {
   private final Executor executor;
   private final br<Void> callback;
   /**
    * Results still awaited. With a count of 3, the third onResult takes it to 0 and schedules the
    * callback; any further results push it negative and schedule nothing.
    */
   private int count;

   BackgroundBarrier(Executor executor, br<Void> callback, int count) {
      ak.a(count > 0, "BackgroundBarrier given a count <= 0: %s", count);
      this.executor = executor;
      this.callback = callback;
      this.count = count;
   }

   @Override
   public final void onResult(ResultHolder holder) {
      boolean done;
      synchronized (this) {
         this.count--;
         // The test is taken inside the lock, so it reflects this call's own decrement.
         done = this.count == 0;
      }

      // The last result schedules the callback on the executor.
      if (done) {
         this.executor.execute(this);
      }
   }

   @Override
   public final void run() {
      this.callback.a(null);
   }
}
