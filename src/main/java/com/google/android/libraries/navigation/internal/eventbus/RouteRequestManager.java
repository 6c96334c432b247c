/*
 * Races a directions server fetch against an offline backend fetch for one route request and posts
 * a single s event with the winning result. RouteResponseListener feeds server outcomes into
 * handleResult, and RouteErrorListener feeds offline outcomes into scheduleLoad. A successful
 * offline result is held back until two seconds after the offline fetch started, so the server can
 * still answer first. finishLoad and deliverResult each pass through consumeInitial, so only the
 * first to arrive posts, and it then cancels the other fetch. A server error is parked in
 * pendingStatus while an offline request is pending, and a failed path ends with a result built
 * from the request options.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.navigation.internal.routing2.fr;
import com.google.android.libraries.navigation.internal.routefetch.g_2;
import com.google.android.libraries.navigation.internal.route.n_2;
import com.google.android.libraries.navigation.internal.li.c;
import com.google.android.libraries.navigation.internal.network.j_2;
import com.google.android.libraries.navigation.internal.nn.e_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.metrics.aj;
import com.google.android.libraries.navigation.internal.qr.d;
import com.google.android.libraries.navigation.internal.routeevents.f_2;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.concurrent.TimeUnit;

/**
 * Requests routes from the directions server and from the offline backend, and posts the first
 * usable result on the event bus.
 */
public class RouteRequestManager {

  private static final b logger =
      b.a("com/google/android/libraries/navigation/internal/vi/aa");

  /** How long a successful offline result waits for the directions server before delivery. */
  private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(2);

  private final Context context;
  private final com.google.android.libraries.navigation.internal.tj.a clock;
  private final com.google.android.libraries.navigation.internal.mn.e_2 deviceStatus;

  public final com.google.android.libraries.navigation.internal.cp.m_2 directionsRpc;
  private final c offlineBackend;
  private final com.google.android.libraries.navigation.internal.mo.g_2 eventBus;
  private final com.google.android.libraries.navigation.internal.op.am threadPoolService;
  private final com.google.android.libraries.navigation.internal.pv.m_2 statsRecorder;
  public final com.google.android.libraries.navigation.internal.hb.g_2 navigationStore;
  private final aj primaryRunner;
  private final aj secondaryRunner;
  private final d requestFactory;

  /**
   * Options of the directions server request or of the fallback; finishLoad builds its default
   * result from these.
   */
  public g_2.a currentRequest;
  /**
   * Options of the offline request; set while an offline answer may arrive, and cleared when the
   * offline fetch fails while the server request is still open.
   */
  private g_2.a pendingRequest;
  /**
   * Handles of the in-flight server and offline fetches; the winning path cancels the other one
   * through a().
   */
  public com.google.android.libraries.navigation.internal.nn.a primaryFetch;
  private com.google.android.libraries.navigation.internal.nn.a secondaryFetch;
  /**
   * One-shot delivery flag consumed by consumeInitial; nothing in this class sets it back to true.
   */
  private boolean initial = true;
  /**
   * clock.d() time before which a successful offline result is not delivered while the server
   * request is still open.
   */
  private long deadline;
  /**
   * Server error held back while an offline request is pending; scheduleLoad passes it to
   * finishLoad if the offline fetch also fails.
   */
  private j_2.a pendingStatus;

  private final e_2<fr.j_2, r> primaryListener =
      new RouteResponseListener(this);
  private final e_2<fr.j_2, r> secondaryListener =
      new RouteErrorListener(this);

  RouteRequestManager(
      Application application,
      com.google.android.libraries.navigation.internal.tj.a clock,
      com.google.android.libraries.navigation.internal.mn.e_2 deviceStatus,
      com.google.android.libraries.navigation.internal.cp.m_2 directionsRpc,
      c offlineBackend,
      com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
      com.google.android.libraries.navigation.internal.op.am threadPoolService,
      com.google.android.libraries.navigation.internal.pv.m_2 statsRecorder,
      com.google.android.libraries.navigation.internal.hb.g_2 navigationStore,
      aj primaryRunner,
      aj secondaryRunner,
      d requestFactory) {
    this.context = com.google.android.libraries.navigation.internal.zt.ak.a(application, "application");
    this.clock = com.google.android.libraries.navigation.internal.zt.ak.a(clock, "clock");
    this.deviceStatus = com.google.android.libraries.navigation.internal.zt.ak.a(deviceStatus, "deviceStatus");
    this.directionsRpc = com.google.android.libraries.navigation.internal.zt.ak.a(directionsRpc, "directionsRpc");
    this.offlineBackend = com.google.android.libraries.navigation.internal.zt.ak.a(offlineBackend, "offlineBackend");
    this.eventBus = com.google.android.libraries.navigation.internal.zt.ak.a(eventBus, "eventBus");
    this.threadPoolService = com.google.android.libraries.navigation.internal.zt.ak.a(threadPoolService, "threadPoolService");
    // The remaining four values are stored unchecked; startRunner and stopRunner tolerate null
    // runners.
    this.statsRecorder = statsRecorder;
    this.navigationStore = navigationStore;
    this.primaryRunner = primaryRunner;
    this.secondaryRunner = secondaryRunner;
    this.requestFactory = requestFactory;
  }

  final RouteRequestManager requestRoute(
      fr.j_2 refresh, boolean canUseWalkingTime, boolean allowPrimary) {
    // When connected, fetch from the directions server; when allowed, also fetch from the offline
    // backend. If neither applies, or the request does not qualify, the request fails.
    long nowMillis = clock.a();
    if (g_2.b(refresh)) {
      boolean hasNetwork = deviceStatus.c();
      if (hasNetwork) {
        startSecondaryFetch(refresh, canUseWalkingTime, nowMillis);
      }
      if (allowPrimary) {
        startPrimaryFetch(refresh, canUseWalkingTime, nowMillis);
      }
      if (!(hasNetwork || allowPrimary)) {
        loadWithEvent(refresh, nowMillis);
      }
    } else {
      loadFallback(refresh, nowMillis);
    }
    return this;
  }

  /**
   * Starts the offline backend fetch, which answers through secondaryListener; it records the
   * options as pendingRequest with a two-second deadline and starts secondaryRunner.
   */
  private void startPrimaryFetch(
      fr.j_2 refresh, boolean canUseWalkingTime, long nowMillis) {
    g_2.a fetchOptions =
        p.a(context, refresh, nowMillis, canUseWalkingTime, secondaryListener, requestFactory);
    setRequest(fetchOptions);
    startRunner(secondaryRunner);
    secondaryFetch =
        offlineBackend.a(
            fetchOptions.a(),
            fetchOptions.b(),
            fetchOptions.f(),
            aq.BACKGROUND_THREADPOOL);
  }

  /**
   * Starts the directions server fetch, which answers through primaryListener; it records the
   * options as currentRequest and starts primaryRunner.
   */
  private void startSecondaryFetch(
      fr.j_2 refresh, boolean canUseWalkingTime, long nowMillis) {
    g_2.a fetchOptions =
        p.a(context, refresh, nowMillis, canUseWalkingTime, primaryListener, requestFactory);
    setCurrentRequest(fetchOptions);
    startRunner(primaryRunner);
    primaryFetch = directionsRpc.a(fetchOptions);
  }

  private void loadWithEvent(fr.j_2 refresh, long nowMillis) {
    // Posts an f_2 event on the internal thread before failing the request through loadFallback.
    threadPoolService.a(
        () -> {
          eventBus.a(
              new f_2());
        },
        aq.NAVIGATION_INTERNAL);
    loadFallback(refresh, nowMillis);
  }

  private void loadFallback(fr.j_2 refresh, long nowMillis) {
    g_2.a options =
        p.a(context, refresh, nowMillis, false, primaryListener, requestFactory);
    setCurrentRequest(options);
    // Reports a fatal error asynchronously; unless an offline request is pending, handleResult
    // passes it to finishLoad, which builds the result from these options.
    threadPoolService.a(() -> {
      handleResult(null, j_2.a.SINGLE_REQUEST_FATAL_ERROR);
    }, aq.NAVIGATION_INTERNAL);
  }

  final synchronized void handleResult(r result, j_2.a code) {
    stopRunner(primaryRunner);

    // A server error waits for the offline answer while one is pending and nothing has been
    // posted; successes and all other cases finish at once.
    if (code != null && pendingRequest != null && initial) {
      pendingStatus = code;
    } else {
      finishLoad(result, code);
    }
  }

  final void deliverResult(r result, j_2.a code) {
    g_2.a options = this.pendingRequest;
    com.google.android.libraries.navigation.internal.zt.ak.a(options);
    // Returns without posting when a result was already posted.
    if (!consumeInitial()) {
      return;
    }
    if (result == null) {
      result = buildResult(options);
    } else {
      n_2 model = result.c_3;
      if (model != null) {
        fr.j_2 navProto = options.a();
        fr.k_2 directionsRequest = model.a_5;

        // Posts a vq.e_2 event pairing the request with the model's directions request, but only
        // when both exist.
        if (navProto != null && directionsRequest != null) {
          eventBus.a(com.google.android.libraries.navigation.internal.vq.e_2.a(navProto, directionsRequest));
        }
      }
    }
    postResult(result, code);
    com.google.android.libraries.navigation.internal.nn.a primaryFetch = this.primaryFetch;
    // The offline result won, so the server fetch is cancelled.
    if (primaryFetch != null) {
      primaryFetch.a();
    }

    n_2 model = result.c_3;
    if (model != null) {
      com.google.android.libraries.navigation.internal.ln.a event =
          new com.google.android.libraries.navigation.internal.ln.a(clock, options.a(), model.a_5);
      statsRecorder.a(event);
    }
  }

  final synchronized void scheduleLoad(r result, j_2.a code) {
    stopRunner(secondaryRunner);
    if (!initial) {
      return;
    }
    // A successful offline result, or any offline outcome when no server request exists, is
    // delivered after remainingDelay on a background thread.
    if (isSuccess(result) || currentRequest == null) {
      threadPoolService.a(
          () -> {
            deliverResult(result, code);
          },
          aq.BACKGROUND_THREADPOOL,
          remainingDelay());
    } else {
      // The offline fetch failed while a server request exists. A parked server error ends the
      // load now; otherwise, clearing pendingRequest lets a later server error finish directly in
      // handleResult.
      if (pendingStatus != null) {
        finishLoad(null, pendingStatus);
      } else {
        pendingRequest = null;
      }
    }
  }

  final synchronized void setCurrentRequest(g_2.a fetchOptions) {
    currentRequest = fetchOptions;
  }

  private synchronized void setRequest(g_2.a fetchOptions) {
    pendingRequest = fetchOptions;
    deadline =
        clock.d()
            + timeoutMillis;
  }

  private void finishLoad(r result, j_2.a code) {
    com.google.android.libraries.navigation.internal.zt.ak.a(currentRequest);
    if (result == null) {
      result = buildResult(currentRequest);
    }
    com.google.android.libraries.navigation.internal.zt.ak.a(result);
    if (!consumeInitial()) {
      return;
    }
    postResult(result, code);
    // The server path won, so the offline fetch is cancelled.
    com.google.android.libraries.navigation.internal.nn.a secondaryFetch = this.secondaryFetch;
    if (secondaryFetch != null) {
      secondaryFetch.a();
    }
  }

  final void reportStatus(j_2.a code) {
    // Posts f_2 for any status except the three listed errors; RouteResponseListener calls this
    // before retrying.
    if (code != j_2.a.INVALID_GAIA_AUTH_TOKEN
        && code != j_2.a.SINGLE_REQUEST_ERROR
        && code != j_2.a.SINGLE_REQUEST_FATAL_ERROR) {
      eventBus.a(new f_2());
    }
  }

  /**
   * Returns true only to the first caller, which is the only one allowed to post a result.
   */
  private synchronized boolean consumeInitial() {
    if (initial) {
      initial = false;
      return true;
    }
    return false;
  }

  private static void startRunner(aj runner) {
    if (runner != null) {
      runner.a();
    }
  }

  private static void stopRunner(aj runner) {
    if (runner != null) {
      runner.b();
    }
  }

  private static boolean isSuccess(r result) {
    return ((result != null)
        && result.a == com.google.android.libraries.navigation.internal.adv.r.b.SUCCESS);
  }

  public final void cancelFetches() {
    com.google.android.libraries.navigation.internal.nn.a primaryFetch;
    com.google.android.libraries.navigation.internal.nn.a secondaryFetch;
    // The handles are read under the lock, and the fetches are cancelled outside it.
    synchronized (this) {
      primaryFetch = this.primaryFetch;
      secondaryFetch = this.secondaryFetch;
    }
    if (primaryFetch != null) {
      primaryFetch.a();
    }
    if (secondaryFetch != null) {
      secondaryFetch.a();
    }
  }

  /**
   * Waits only while a server request exists and has not failed. With a start of 8000, the
   * deadline is 10000, so at 9500 the delay is 500, and from 10000 on it is 0.
   */
  private synchronized long remainingDelay() {
    if (currentRequest != null && pendingStatus == null) {
      return Math.max(deadline - clock.d(), 0L);
    }
    return 0L;
  }

  private r buildResult(g_2.a fetchOptions) {
    fr.j_2 request = fetchOptions.a();
    return r.a(
        request,
        fetchOptions.d(),
        null,
        context,
        fetchOptions.c(),
        g_2.a(request));
  }

  private void postResult(r result, j_2.a code) {
    eventBus.a(new s(this, result, code));
  }
}
