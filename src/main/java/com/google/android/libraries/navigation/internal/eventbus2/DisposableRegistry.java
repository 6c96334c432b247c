/*
 * Holds Disposable objects and releases them at most once: disposeAll sets the disposed flag,
 * calls dispose on each in list order and then empties the list.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import java.util.ArrayList;
import java.util.List;

public final class DisposableRegistry {
   private static final com.google.android.libraries.navigation.internal.zx.b LOGGER;
   private final List<Disposable> disposables = new ArrayList<>();
   /**
    * Volatile so it can be read without the lock; it is set once by disposeAll and never cleared.
    */
   public volatile boolean disposed;

   DisposableRegistry() {
   }

   public final synchronized void disposeAll() {
      // A repeated call finds the flag set and returns without touching the list.
      if (!this.disposed) {
         this.disposed = true;
         synchronized (this.disposables) {
            for (Disposable next : this.disposables) {
               try {
                  next.dispose();
               } catch (RuntimeException e) {
                  // A failing disposable does not stop the remaining ones.
               }
            }
            // Clearing drops the references so disposed objects are no longer reachable from the
            // registry.
            this.disposables.clear();
         }
      }
   }

   static {
      LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/xl/bw");
   }
}
