/*
 * Watches the outcome of a future and calls a() on the Cronet UrlRequest it holds, but only when
 * that outcome is a CancellationException. A successful result is ignored.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.aax.ap;
import com.google.android.libraries.navigation.internal.core.cg;

import java.util.concurrent.CancellationException;

import org.chromium.net.UrlRequest;

/** Cancels the underlying request when the future it listens to is cancelled. */
final class CancelOnCancellationListener implements ap<cg> {

  private final UrlRequest request;

  CancelOnCancellationListener(UrlRequest request) {
    this.request = request;
  }

  @Override
  public final void a(cg unused) {}

  @Override
  public final void a(Throwable t) {
    // Any other failure leaves the request untouched.
    if (t instanceof CancellationException) {
      request.a();
    }
  }
}
