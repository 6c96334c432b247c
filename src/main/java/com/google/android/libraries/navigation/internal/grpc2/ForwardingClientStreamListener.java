/*
 * Wraps a response listener so that, when a(da, cg) fires, it first tells the call's
 * StreamTracerFactory to finish the stream.
 */
package com.google.android.libraries.navigation.internal.grpc2;

import com.google.android.libraries.navigation.internal.afv.aw;
import com.google.android.libraries.navigation.internal.afv.cg;
import com.google.android.libraries.navigation.internal.afv.da;
import com.google.android.libraries.navigation.internal.afv.p;

final class ForwardingClientStreamListener extends aw {
  private final ForwardingClientCall call;

  ForwardingClientStreamListener(ForwardingClientCall call, p responseListener) {
    super(responseListener);
    this.call = call;
  }

  @Override
  public final void a(da errorCode, cg headers) {
    // Stats are finished before the wrapped listener runs, so they are posted even if that
    // listener throws.
    call.headerHandler.finishStream(errorCode);
    super.a(errorCode, headers);
  }
}
