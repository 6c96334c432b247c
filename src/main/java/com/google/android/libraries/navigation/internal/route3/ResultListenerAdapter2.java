/*
 * Wraps an OnResultListener so it can be used as a ResultCallback: each accept call forwards its
 * result unchanged to the listener's onResult, on the calling thread.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.ListenableResultFuture;
import com.google.android.libraries.navigation.internal.callback.ResultCallback;

/** Adapts external {@link ListenableResultFuture.OnResultListener} to an internal type */
final class ResultListenerAdapter2<T> implements ResultCallback<T> {

  private final ListenableResultFuture.OnResultListener<T> listener;

  ResultListenerAdapter2(ListenableResultFuture.OnResultListener<T> listener) {
    this.listener = listener;
  }

  @Override
  public final void accept(T result) {
    listener.onResult(result);
  }
}
