/*
 * Writes the MOVED_WITHOUT_GESTURE first-viewport state into a client context builder when run as
 * a metric sink.
 */
package com.google.android.libraries.navigation.internal.motion;

import com.google.android.libraries.navigation.internal.clientinfo.ClientProtos.ClientContext;
import com.google.android.libraries.navigation.internal.clientinfo.ClientProtos.ClientContext.ClientContextBuilder;
import com.google.android.libraries.navigation.internal.clientinfo.ClientProtos.ClientContext.FirstViewportState;
import com.google.android.libraries.navigation.internal.qj.MetricSink;

final class MovedWithoutGestureSetter implements MetricSink {
  @Override
  public final void accept(ClientContextBuilder clientContextBuilder) {
    FirstViewportState firstViewportState = FirstViewportState.MOVED_WITHOUT_GESTURE;
    // When c_3 is set, p() runs and the flag is cleared before the message in b_4 is read and
    // changed.
    if (clientContextBuilder.c_3) {
      clientContextBuilder.p();
      clientContextBuilder.c_3 = false;
    }
    ClientContext clientContext = (ClientContext) clientContextBuilder.b_4;
    clientContext.routeCount = firstViewportState.number;
    // The state's number goes into routeCount and one bit of bitField is set; other fields are
    // left as they were.
    clientContext.bitField |= 16777216;
  }
}
