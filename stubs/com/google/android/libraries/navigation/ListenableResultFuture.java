// Stand-in for the navigation SDK's ListenableResultFuture: the stand-in's results are known when
// the future is made, so a listener gets the result as soon as it is set.
package com.google.android.libraries.navigation;

public final class ListenableResultFuture<T> {
  public interface OnResultListener<T> {
    void onResult(T result);
  }

  private final T result;

  ListenableResultFuture(T result) {
    this.result = result;
  }

  public void setOnResultListener(OnResultListener<T> listener) {
    listener.onResult(result);
  }
}
