/*
 * Carries a Cronet failure to GmmServerProtocolRpc's callbackExecutor and completes the callback's
 * future there, using the exception that NetworkErrors.toException builds from the failure.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.netutil.NetworkErrors;

import org.chromium.net.CronetException;

/** Completes the request's future with the failure reported by the network stack. */
final class FailureNotifier implements Runnable {

  private final GmmServerProtocolRpc.RequestCallback callback;
  private final CronetException failure;

  FailureNotifier(
      GmmServerProtocolRpc.RequestCallback callback,
      CronetException failure) {
    this.callback = callback;
    this.failure = failure;
  }

  @Override
  public final void run() {
    callback.future.a(NetworkErrors.toException(failure));
  }
}
