/*
 * Reports failures from futures and consumers by rethrowing them as a RuntimeException inside a
 * runnable passed to e_2.a, instead of to the caller.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.aax.aa;
import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.sx.f_2;
import com.google.android.libraries.navigation.internal.yx.e_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class FutureUtil {

  static void addLogOnFailure(bb<?> future) {
    // The listener runs on aa.INSTANCE once the future finishes. ao.a then reads the result, and
    // only an ExecutionException leads to a rethrow.
    future.a(
        () -> {
          try {
            ao.a((Future<?>) future);
          } catch (ExecutionException err) {
            e_2.a(
                () -> {
                  // The underlying cause is wrapped, not the ExecutionException itself.
                  throw new RuntimeException(err.getCause());
                });
          }
        },
        aa.INSTANCE);
  }

  static <T> f_2<T> wrapLoggingConsumer(f_2<T> consumer) {
    // An Exception from the consumer never reaches the caller of the returned consumer; it is
    // rethrown inside e_2.a instead. An Error is not caught here.
    return (T t) -> {
      try {
        consumer.a(t);
      } catch (Exception e) {
        e_2.a(
            () -> {
              throw new RuntimeException(e);
            });
      }
    };
  }
}
