/*
 * Owns one NetworkRequestLog per call and hands out at most one StreamStatsTracer sharing it;
 * later a() calls get a NoopStreamTracer, so bytes are counted once. finishStream, reached from
 * ForwardingClientStreamListener, does its work at most once. If a tracer exists, it lets the
 * tracer record byte counts and post the log. Otherwise it sets bytesReceived and posts the log to
 * the EventBus itself. A single lock orders tracer creation against closing.
 */
package com.google.android.libraries.navigation.internal.grpc2;

import com.google.android.libraries.navigation.internal.afv.da;
import com.google.android.libraries.navigation.internal.afv.s;
import com.google.android.libraries.navigation.internal.afv.v;
import com.google.android.libraries.navigation.internal.eventbus2.EventBus;
import com.google.android.libraries.navigation.internal.eventbus2.LogTag;
import com.google.android.libraries.navigation.internal.navigation.providers.NetworkRequestLog;

/** Creates {@link s} instances that track the bytes transferred per RPC. */
final class StreamTracerFactory extends v {
  private final NetworkRequestLog statsCall;
  // Guards the tracer and the closed flag.
  private final Object lock = new Object();
  private StreamStatsTracer tracer;
  private boolean closed = false;

  private StreamTracerFactory(NetworkRequestLog statsCall) {
    this.statsCall = statsCall;
    statsCall.setTag("application/grpc");
  }

  final void finishStream(da stats) {
    synchronized (lock) {
      // A repeated close returns here, so the log is posted only once.
      if (closed) {
        return;
      }
      closed = true;
      if (tracer == null) {
        // No tracer was created, so post the stats directly.
        statsCall.bytesReceived = stats.p.r;
        EventBus.getInstance().post(statsCall);
      } else {
        tracer.finishStream(stats);
      }
    }
  }

  StreamTracerFactory(String endpoint, LogTag logTag) {
    this(NetworkRequestLog.create(endpoint, logTag));
  }

  StreamTracerFactory(String endpoint, String packageClientMethod) {
    this(new NetworkRequestLog("https://" + endpoint + "/" + packageClientMethod));
  }

  @Override
  public final s a() {
    synchronized (lock) {
      if (tracer != null) {
        return new NoopStreamTracer();
      }

      tracer = new StreamStatsTracer(statsCall);
      return tracer;
    }
  }
}
