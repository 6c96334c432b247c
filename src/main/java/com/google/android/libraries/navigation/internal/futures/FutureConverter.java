/*
 * Adapts two callback-style async results into bb futures. Each overload creates an unset br,
 * registers one completion callback that settles it, and returns the br at once, before the result
 * arrives. The task overload maps cancellation, a success value or an exception onto the future.
 * The pending-result overload reads the response's status instead and fails the future with rq.aa
 * or m_2, depending on the status field i.
 */
package com.google.android.libraries.navigation.internal.futures;

import com.google.android.libraries.navigation.internal.aax.aa;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.br;
import com.google.android.libraries.navigation.internal.rq.m_2;
import com.google.android.libraries.navigation.internal.rq.w;
import com.google.android.libraries.navigation.internal.rq.z;
import com.google.android.libraries.navigation.internal.sx.n_2;

/** Converts callback-based results into {@link bb} futures. */
public final class FutureConverter {

  /** Converts a task into a {@link bb}. */
  public static <V> bb<V> toFuture(n_2<V> future) {
    br<V> pendingFuture = new br<V>();
    future.a(
        aa.INSTANCE,
        (future1) -> {
          // Cancellation is checked first, so a cancelled task is never reported as success or
          // failure; cancel(false) does not interrupt.
          if (future1.c()) {
            pendingFuture.cancel(false);
          } else if (future1.b()) {
            pendingFuture.a(future1.d());
          } else {
            Exception ex = future1.e();
            if (ex != null) {
              pendingFuture.a(ex);
            } else {
              // A task that is not cancelled, not successful and has no exception cannot settle
              // the future, which would otherwise stay pending.
              throw new IllegalStateException();
            }
          }
        });
    return pendingFuture;
  }

  /** Converts a pending result into a {@link bb}. */
  public static <T extends z> bb<T> toFuture(w<T> future) {
    br<T> pendingFuture = new br<T>();
    future.a(
        (response) -> {
          // On success the whole response object, not just its status, becomes the future's value.
          if (response.a().d()) {
            pendingFuture.cancel(false);
          } else if (response.a().c()) {
            pendingFuture.a(response);
          } else if (response.a().i != null) {
            pendingFuture.a(
                new com.google.android.libraries.navigation.internal.rq.aa(response.a()));
          } else {
            pendingFuture.a(new m_2(response.a()));
          }
        });
    return pendingFuture;
  }
}
