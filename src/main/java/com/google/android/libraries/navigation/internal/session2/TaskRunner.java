/*
 * Applies one action to every item of a list, splitting the work between the calling thread and a
 * chosen number of background pool tasks. Each execute call builds a fresh ItemWorker whose atomic
 * index hands out each position once, whose latch counts finished items, and whose collector keeps
 * the first exception for rethrow.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.aax.ca;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.executor.ItemAction;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

class TaskRunner<T> {
   private final String label;
   private final dy<T> items;
   private final ExecutorRegistry executor;

   public final void execute(ItemAction<T> action, String suffix, int extraThreads) {
      TaskRunner.ItemWorker<T> worker = new TaskRunner.ItemWorker<>(this.items, action, suffix);

      // Each submission reuses the same worker object, so all threads draw indices from one
      // counter.
      for(int i = 0; i < extraThreads; ++i) {
         this.executor.executeOn(worker, ExecutorType.BACKGROUND_THREADPOOL);
      }

      // The calling thread works through the items as well, then waits until every item is done.
      worker.run();
      worker.await();
   }

   TaskRunner(dy<T> items, String label, ExecutorRegistry executor) {
      this.label = label;
      this.items = items;
      this.executor = executor;
   }

   private static final class ErrorCollector {
      private final AtomicReference<Exception> error;

      // Only the first failure is kept.
      final void record(Exception e) {
         // compareAndSet succeeds only while the slot is still null, so later exceptions are
         // dropped.
         this.error.compareAndSet(null, e);
      }

      final void rethrowIfError() {
         Exception e = this.error.get();
         if(e != null) {
            throw new RuntimeException(e);
         }
      }

      ErrorCollector() {
         this.error = new AtomicReference<>(null);
      }
   }

   private static final class ItemWorker<T> implements Runnable {
      private final TaskRunner.ErrorCollector errors;
      private final ItemAction<T> action;
      private final String label;
      private final AtomicInteger nextIndex;
      private final CountDownLatch latch;
      private final dy<T> items;

      final void await() {
         ca.a(this.latch);
         this.errors.rethrowIfError();
      }

      @Override
      public final void run() {
         // getAndIncrement hands each index to one thread; with 5 items, draws 0 to 4 each process
         // one item and any draw of 5 or more ends that thread's loop.
         int index = this.nextIndex.getAndIncrement();

         while(index < this.items.size()) {
            T item = this.items.get(index);

            try {
               this.action.accept(item);
            } catch (Exception e) {
               this.errors.record(e);
            } finally {
               // Counting down in finally lets the latch reach zero even when an action throws.
               this.latch.countDown();
            }

            index = this.nextIndex.getAndIncrement();
         }

      }

      ItemWorker(dy<T> items, ItemAction<T> action, String label) {
         this.errors = new TaskRunner.ErrorCollector();
         this.action = action;
         this.label = label;
         this.items = items;
         this.nextIndex = new AtomicInteger(0);
         // The count equals the list size read here; an empty list gives a zero count and run does
         // no work.
         this.latch = new CountDownLatch(items.size());
      }
   }
}
