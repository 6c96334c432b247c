/*
 * Wraps a client call so that, when it starts, the caller's response listener is replaced by a
 * ForwardingClientStreamListener. That listener reaches this call's headerHandler to report the
 * stream's end before forwarding it.
 */
package com.google.android.libraries.navigation.internal.grpc2;

import com.google.android.libraries.navigation.internal.afv.au;
import com.google.android.libraries.navigation.internal.afv.cg;
import com.google.android.libraries.navigation.internal.afv.n_2;
import com.google.android.libraries.navigation.internal.afv.p;

final class ForwardingClientCall extends au {
  public final StreamTracerFactory headerHandler;

  ForwardingClientCall(n_2 delegate, StreamTracerFactory headerHandler) {
    super(delegate);
    this.headerHandler = headerHandler;
  }

  @Override
  public final void a(p responseListener, cg headers) {
    b().a(new ForwardingClientStreamListener(this, responseListener), headers);
  }
}
