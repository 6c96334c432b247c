/*
 * Records when a session starts, collects the first route and the latest latency from bus events,
 * and on finish builds a report from them and hands it to the route requester. a(data) stamps
 * initTime and registers with the bus through SubscriberBinding, which routes events to
 * onRouteEvent and onLatencyEvent. a(boolean) unregisters, then either stops, passes an ErrorCode
 * to paramsProvider, or builds and submits the report. initTime, lastLatency and initialRoute are
 * written by the first three methods and read by buildReport, so a(data) must run before
 * a(boolean) for the duration to mean anything.
 */
package com.google.android.libraries.navigation.internal.wa;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.ap;
import com.google.android.libraries.navigation.internal.connectivity.dq;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.route.ab;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.e_2;
import com.google.android.libraries.navigation.internal.prefs.f_2;
import com.google.android.libraries.navigation.internal.metrics2.z;
import com.google.android.libraries.navigation.internal.session.j_2;
import com.google.android.libraries.navigation.internal.session.o_2;

import java.util.concurrent.Executor;

/**
 * Collects the initial route and latency from bus events and sends a report built from them.
 */
public class RouteCheckListener implements com.google.android.libraries.navigation.internal.vb.c {
  public  static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/wa/c");
  private final Executor executor;
  private final g_2 eventBus;
  private final com.google.android.libraries.navigation.internal.wc.b routeRequester;
  private final com.google.android.libraries.navigation.internal.tj.a clock;
  private final e_2 navigatorState;
  private final com.google.android.libraries.navigation.internal.qj.c paramsProvider;
  private final f_2 statsProvider;
  private final Application application;
  private final com.google.android.libraries.navigation.internal.va.c routeChecker;
  private long initTime;
  private long lastLatency;

  private ab initialRoute;

  public RouteCheckListener(
      Application application,
      e_2 navigatorState,
      com.google.android.libraries.navigation.internal.tj.a clock,
      Executor executor,
      g_2 eventBus,
      f_2 statsProvider,
      com.google.android.libraries.navigation.internal.qj.c paramsProvider,
      com.google.android.libraries.navigation.internal.va.c routeChecker,
      com.google.android.libraries.navigation.internal.wc.b routeRequester) {
    this.application = application;

    this.navigatorState = navigatorState;
    this.clock = clock;
    this.executor = executor;
    this.eventBus = eventBus;
    this.statsProvider = statsProvider;
    this.paramsProvider = paramsProvider;
    this.routeChecker = routeChecker;
    this.routeRequester = routeRequester;
  }

  @Override
  public void a(com.google.android.libraries.navigation.internal.vb.b data) {
    // buildReport subtracts this same clock.d() reading, so durationMs is measured from this call.
    this.initTime = clock.d();

    // From here on, route and latency events reach onRouteEvent and onLatencyEvent through the two
    // SubscriberBinding entries.
    SubscriberBinding.register(eventBus, this);
  }

  final void onRouteEvent(o_2 data) {
    // Only the first event with d() true is kept; later ones are ignored once initialRoute is set,
    // and nothing here resets it.
    if (data.d() && this.initialRoute == null) {
      this.initialRoute = data.e().l.c().a;
    }
  }

  void onLatencyEvent(j_2 data) {
    // Each event whose flag a is true overwrites the latency, so the report carries the most
    // recent value; if none arrives it stays 0.
    if (data.a) {
      this.lastLatency = data.b;
    }
  }

  @Override
  public void a(boolean mode) {
    // Unregistering comes first, so no further events can change the state read below, whichever
    // branch returns.
    this.eventBus.d(this);

    if (mode) {
      return;
    }
    // Each early exit passes a distinct code to the object paramsProvider returns for z.u: 2 when
    // this check fails, 3 when no route was seen.
    if (!navigatorState.r().a()) {
      paramsProvider.a(z.u).a(ErrorCode.CLIENT_PARAMETER_NOT_ENABLED.code);
      return;
    }
    if (this.initialRoute == null) {
      paramsProvider.a(z.u).a(ErrorCode.NO_INITIAL_ROUTE.code);
      return;
    }
    dq.c report = buildReport(initialRoute);
    // Both callback methods are empty, so success, failure and the Boolean result are all ignored.
    ao.a(
        routeRequester.a(report),
        new ap<Boolean>() {
          @Override
          public void a(Throwable e) {
          }

          @Override
          public void a(Boolean result) {
          }
        },
        executor);
  }

  private final dq.c buildReport(ab route) {
    // Two clock readings are used: clock.a() is the report's timestamp, while clock.d() minus
    // initTime is the elapsed time; for example, d() at 5000 with initTime 2000 gives durationMs
    // 3000.
    long currentTimeMs = clock.a();
    long durationMs = clock.d() - initTime;
    at report =
        com.google.android.libraries.navigation.internal.wc.b.a(
            lastLatency, route, currentTimeMs, durationMs);

    // Start a new builder initialised with the contents of the report.
    at.b builder = (at.b) report.a(at.g_2.e, null);
    builder.a(report);
    dq.c.b reportBuilder = (dq.c.b) builder;

    // The value stored in field g comes from statsProvider, with 0 as the default.
    int iterations = statsProvider.a(com.google.android.libraries.navigation.internal.od.g_2.cw, 0);
    // Make the builder's message mutable before writing to it.
    if (reportBuilder.c_3) {
      reportBuilder.p();
      reportBuilder.c_3 = false;
    }
    dq.c message = (dq.c) reportBuilder.b_4;
    // Bit 0x100 of a_6 goes with g, as bit 0x80 goes with f below; each field write sets its bit
    // alongside it.
    message.a_6 |= 0x100;
    message.g = iterations;

    // The check sub-message is attached only when routeChecker.a() returns true; StateListener,
    // for one, always returns false.
    if (routeChecker.a()) {
      at.b checkBuilder = ((dq.c.a.b) dq.c.a.b.s()).a(dq.c.a.a_2.a_6);
      // The same guard runs before this second write to b_4 as before the first.
      if (reportBuilder.c_3) {
        reportBuilder.p();
        reportBuilder.c_3 = false;
      }
      dq.c checkedMessage = (dq.c) reportBuilder.b_4;
      dq.c.a check = (dq.c.a) checkBuilder.t();
      // getClass() throws NullPointerException if t() returned null, so f is never assigned null.
      check.getClass();
      checkedMessage.f = check;
      checkedMessage.a_6 |= 0x80;
    }

    // t() finishes the builder into the dq.c that a(boolean) submits.
    return (dq.c) reportBuilder.t();
  }

  /**
   * Codes handed to paramsProvider when a(boolean) stops without sending a report.
   */
  enum ErrorCode {
    INVALID_GUNS_REGISTRATION(1),

    CLIENT_PARAMETER_NOT_ENABLED(2),

    NO_INITIAL_ROUTE(3);

    public final int code;

    ErrorCode(int code) {
      this.code = code;
    }
  }
}
