/*
 * Implements TelemetryLogger over a logging Session. Events are wrapped in a request from
 * RequestBuilder and statuses in a StatusRequest, and both are sent on the session. logEventAsync
 * reuses logEvent by posting it to the executor, so the send runs on whatever thread the executor
 * picks.
 */
package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.libraries.navigation.internal.codes.InternedValue;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.diagnostics2.RequestBuilder;
import com.google.android.libraries.navigation.internal.diagnostics2.StatusRequest;
import com.google.android.libraries.navigation.internal.logging.Session;

import java.util.concurrent.Executor;

/**
 * Dispatches the telemetry events.
 */
public final class TelemetryDispatcher implements TelemetryLogger {

  private final Session transport;
  private final Executor executor;

  public TelemetryDispatcher(Session transport, Executor executor) {
    this.transport = transport;
    this.executor = executor;
  }

  @Override
  public final void logEvent(InternedValue event) {
    transport.send(new RequestBuilder().setEvent(event).build());
  }

  @Override
  public final void logEventAsync(InternedValue event) {
    // An exception thrown by the send arises on the executor's side, not in the caller of
    // logEventAsync.
    executor.execute(() -> logEvent(event));
  }

  @Override
  public final void logStatus(SerializableNumbered status) {
    transport.send(StatusRequest.of(status));
  }
}
