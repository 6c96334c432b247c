package com.google.android.libraries.navigation.internal.grpc2;

import com.google.android.libraries.navigation.internal.afv.da;
import com.google.android.libraries.navigation.internal.afv.s;
import com.google.android.libraries.navigation.internal.eventbus2.EventBus;
import com.google.android.libraries.navigation.internal.navigation.providers.NetworkRequestLog;

/** {@link s} that tracks the bytes transferred per RPC. */
final class StreamStatsTracer extends s {

  private final NetworkRequestLog statsCall;
  // Guards the byte counters and the started flag.
  private final Object lock = new Object();
  private int bytesIn;
  private int bytesOut;
  private boolean started;

  StreamStatsTracer(NetworkRequestLog statsCall) {
    this.statsCall = statsCall;
  }

  @Override
  public final void a() {
    // Once finishStream has run, started is true and latency is no longer recorded here.
    synchronized (lock) {
      if (!started) {
        // The stats have not been posted yet, so record right away.
        statsCall.recordLatency();
      }
      // Otherwise, the final status was already recorded in finishStream.
    }
  }

  @Override
  public final void b(long numberOfBites) {
    synchronized (lock) {
      bytesOut += (int) numberOfBites; // Truncate to ~2GB
    }
  }

  @Override
  public final void a(long numberOfBites) {
    synchronized (lock) {
      bytesIn += (int) numberOfBites; // Truncate to ~2GB
    }
  }

  final void finishStream(da stats) {
    synchronized (lock) {
      // Sent bytes are passed first, received bytes second.
      statsCall.recordStatus(bytesOut, bytesIn);
      statsCall.bytesReceived = stats.p.r;
      EventBus.getInstance().post(statsCall);
      // Set under the same lock as the post, so a later a() skips recordLatency.
      this.started = true;
    }
  }
}
