/*
 * Routes each cg request to one of three paths: a local handler, a remote call that can be
 * retried, or an immediate failure. The outcome is returned as a future wrapped in a. The entry
 * method a may first rewrite the request info. It then fails at once when connectivityMonitor.d()
 * is false and info.b.c is 1, dispatches now when readyFuture is done or the request's simple name
 * is listed, and otherwise waits for readyFuture. Remote attempts for one request share one l_2
 * timer, which stamps headers and supplies the duration used for metrics. Failures go through
 * handleFailure, which records session metrics and reports to the caller's e_2 callback.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.connectivity.ef;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.nn.e_2;
import com.google.android.libraries.navigation.internal.nn.l_2;
import com.google.android.libraries.navigation.internal.nn.m_2;
import com.google.android.libraries.navigation.internal.no.b;
import com.google.android.libraries.navigation.internal.dispatch.a;
import com.google.android.libraries.navigation.internal.dispatch.ao;
import com.google.android.libraries.navigation.internal.dispatch.ap;
import com.google.android.libraries.navigation.internal.dispatch.r;
import com.google.android.libraries.navigation.internal.dispatch.t;
import com.google.android.libraries.navigation.internal.requests.x;
import com.google.android.libraries.navigation.internal.oi.n_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class RequestDispatcher implements com.google.android.libraries.navigation.internal.nn.d {
    /**
     * Taken once from readyFutureSource.d() at construction; a and its deferred failure callback
     * both check isDone() to choose the dispatch path.
     */
    public final bb<Boolean> readyFuture;
    public final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.nw.ae> clientProvider;
    public final ap dispatchHelper;
    public final bf routeRequest;
    /**
     * Keyed by the request's exact runtime class, so a subclass of a registered request type finds
     * no handler and goes remote.
     */
    public final Map<Class<?>, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nn.c<cg, cg>>> handlerMap;

    private final com.google.android.libraries.navigation.internal.qj.c sessionRecorder;
    private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.nx.h_2> routerProvider;
    private final com.google.android.libraries.navigation.internal.zt.ah<ao<b>> lazyOptional;
    /**
     * Simple class names of requests that skip the wait on readyFuture and dispatch at once.
     */
    private final List<String> nameList;
    private final com.google.android.libraries.navigation.internal.ek.a dataStore;
    private final com.google.android.libraries.navigation.internal.tj.a clock;
    private final com.google.android.libraries.navigation.internal.od.f_2 prefStore;
    private final com.google.android.libraries.navigation.internal.mn.e_2 connectivityMonitor;
    private final com.google.android.libraries.navigation.internal.agp.a<ef> settingsProvider;
    private final com.google.android.libraries.navigation.internal.na.ai contextHolder;

    private static final com.google.android.libraries.navigation.internal.zx.b LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/nu/i");

    private RequestDispatcher(
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.nx.h_2> routerProvider,
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.nw.ae> clientProvider,
            com.google.android.libraries.navigation.internal.na.ai contextHolder,
            com.google.android.libraries.navigation.internal.qj.c sessionRecorder,
            com.google.android.libraries.navigation.internal.tj.a clock,
            com.google.android.libraries.navigation.internal.od.f_2 prefStore,
            ap dispatchHelper,
            n_2 readyFutureSource,
            bf routeRequest,
            com.google.android.libraries.navigation.internal.mn.e_2 connectivityMonitor,
            List<String> nameList,
            com.google.android.libraries.navigation.internal.ek.a dataStore,
            com.google.android.libraries.navigation.internal.zt.ah<ao<b>> lazyOptional,
            com.google.android.libraries.navigation.internal.agp.a<ef> settingsProvider,
            Map<Class<?>, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nn.c<cg, cg>>> handlerMap) {
        this.routerProvider = routerProvider;
        this.clientProvider = clientProvider;
        this.contextHolder = contextHolder;
        this.sessionRecorder = sessionRecorder;
        this.clock = clock;
        this.prefStore = prefStore;
        this.dispatchHelper = dispatchHelper;
        this.routeRequest = routeRequest;
        this.connectivityMonitor = connectivityMonitor;
        this.readyFuture = readyFutureSource.d();
        this.nameList = nameList;
        this.dataStore = dataStore;
        this.lazyOptional = lazyOptional;
        this.settingsProvider = settingsProvider;
        this.handlerMap = handlerMap;
    }

    /**
     * Static factory that passes every argument unchanged to the private constructor.
     */
    static RequestDispatcher create(
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.nx.h_2> routerProvider,
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.nw.ae> clientProvider,
            com.google.android.libraries.navigation.internal.na.ai contextHolder,
            com.google.android.libraries.navigation.internal.qj.c sessionRecorder,
            com.google.android.libraries.navigation.internal.tj.a clock,
            com.google.android.libraries.navigation.internal.od.f_2 prefStore,
            ap dispatchHelper,
            n_2 readyFutureSource,
            bf routeRequest,
            com.google.android.libraries.navigation.internal.mn.e_2 connectivityMonitor,
            List<String> nameList,
            com.google.android.libraries.navigation.internal.ek.a dataStore,
            com.google.android.libraries.navigation.internal.zt.ah<ao<b>> lazyOptional,
            com.google.android.libraries.navigation.internal.agp.a<ef> settingsProvider,
            Map<Class<?>, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nn.c<cg, cg>>> handlerMap) {
        return new RequestDispatcher(routerProvider, clientProvider, contextHolder, sessionRecorder, clock, prefStore, dispatchHelper, readyFutureSource, routeRequest, connectivityMonitor, nameList, dataStore, lazyOptional, settingsProvider, handlerMap);
    }

    private final <Q extends cg, S extends cg> bb<S> dispatchNow(
            Q request, b requestInfo, e_2<Q, S> callback, Executor executor) {
        // Called before the client lookup and before any local or remote path runs.
        contextHolder.a();
        x client = clientProvider.a().a(requestInfo);
        l_2 requestCallback = new l_2(clock);

        // Only requests whose info sets j may be answered locally; a null from handleLocally means
        // no usable handler, so the call falls through to the remote path.
        if (requestInfo.j) {
            bb<S> result = handleLocally(request, callback, executor);
            if (result != null) {
                return result;
            }
        }

        return sendRequest(request, client, requestInfo, callback, executor, requestCallback);
    }

    private final <Q extends cg, S extends cg> bb<S> handleLocally(
            Q request, e_2<Q, S> callback, Executor executor) {
        // Returning null here signals the caller to send the request remotely instead.
        if (!handlerMap.containsKey(request.getClass())) {
            return null;
        }
        com.google.android.libraries.navigation.internal.nn.f_2 handler = handlerMap.get(request.getClass()).a().a();
        // A handler that is registered but reports a() false is treated as absent.
        if (!handler.a()) {
            return null;
        }
        bb future;
        // When the handler's b() holds and a callback exists, c() supplies the result and the t
        // callback is attached to it; otherwise the d() value is returned with no callback
        // attached.
        if (handler.b() && callback != null) {
            future = com.google.android.libraries.navigation.internal.aax.ao.a(handler.c());
            addCallback(future, new t(callback, handler), executor);
        } else {
            future = com.google.android.libraries.navigation.internal.aax.ao.a(handler.d());
        }
        return future;
    }

    final boolean isListedName(cg request) {
        // Matching uses getSimpleName, so request classes in different packages with the same
        // simple name are all treated as listed.
        return nameList.contains(request.getClass().getSimpleName());
    }

    private final <Q extends cg, S extends cg> bb<S> sendRequest(
            Q request, x client, b requestInfo,
            e_2<Q, S> callback, Executor executor, l_2 timer) {
        // Starts the shared timer before the first attempt; handleFailure later reads timer.b -
        // timer.a as the duration.
        timer.b();

        // The router is chosen per request and requestInfo.h, then bound to this request, client
        // and info; its a(response, headers) turns each raw response into the typed result.
        com.google.android.libraries.navigation.internal.nx.f_2 rpc = routerProvider.a().a(request, requestInfo.h).a(request, client, requestInfo);

        // Each attempt is retried with backoff and bounded by the request's timeout.
        com.google.android.libraries.navigation.internal.aak.i_2 attempt = com.google.android.libraries.navigation.internal.aak.i_2.a(() -> {
            // Each attempt takes fresh headers from the timer, so the send time (clock.d() via
            // headers.a) and receive time (headers.b) are recorded per attempt.
            m_2 headers = timer.c();
            headers.a(Long.valueOf(clock.d()));
            return com.google.android.libraries.navigation.internal.aax.ao.a(com.google.android.libraries.navigation.internal.aax.i_2.a(
                    client.a(requestInfo.a, headers),
                    (com.google.android.libraries.navigation.internal.aax.q<com.google.android.libraries.navigation.internal.nw.ab, Object>) response -> {
                        headers.b(Long.valueOf(clock.d()));
                        bb result = rpc.a(response, headers);
                        // Every converted result, including those from retried attempts, is also
                        // passed through oo.t.a to the ao held in lazyOptional.
                        com.google.android.libraries.navigation.internal.oo.t.a(lazyOptional, optional ->
                                optional.a(request, result, requestInfo));
                        return result;
                    },
                    routeRequest), requestInfo.b.d, TimeUnit.MILLISECONDS, routeRequest);
        }, com.google.android.libraries.navigation.internal.aak.c.a(requestInfo.b.b, 2.0, requestInfo.b.c).a(0.5),
                retryPolicy(client.a, client.b_4), routeRequest);

        // The callback is attached before the combined future is returned, so r sees the final
        // outcome after all retries.
        awaitAttempt(request, attempt, client, callback, executor, timer);
        return attempt;
    }

    private final <Q extends cg, S extends cg> void awaitAttempt(
            Q request, com.google.android.libraries.navigation.internal.aak.i_2<S> attempt, x hostPort,
            e_2<Q, S> callback, Executor executor, l_2 timer) {
        // The r callback receives this dispatcher, the timer and the client so it can reach the
        // failure path with the attempt details.
        addCallback(attempt, new r(this, request, timer, hostPort, attempt, callback), executor);
    }

    private static <S> void addCallback(
            bb<S> future, com.google.android.libraries.navigation.internal.aax.ap<S> callback, Executor executor) {
        // With a null executor no callback is attached, so neither the metrics nor the caller's
        // e_2 callback run on completion.
        if (executor != null) {
            com.google.android.libraries.navigation.internal.aax.ao.a(future, callback, executor);
        }
    }

    private final <Q extends cg, S extends cg> void handleFailure(
            Throwable t, Q request, x client, int attemptCount,
            e_2<Q, S> callback, l_2 timer) {
        // This can throw, and in that case the timer, the client, the metrics and the callback
        // below are all skipped for this failure.
        handleThrowable(t);
        timer.a(routeRequest);
        client.a();

        com.google.android.libraries.navigation.internal.nn.o_2 error = com.google.android.libraries.navigation.internal.nn.o_2.a(t);
        // Only errors without their own p detail get the timer's last attempt state appended.
        if (error.p == null) {
            String state = String.valueOf(timer.d());
            error = error.a("last attempt state: " + state);
        }

        // An invalid auth token clears the data store through c(), the same step retryPolicy takes
        // for ordinal 9.
        if (error.o.equals(com.google.android.libraries.navigation.internal.na.j_2.a.INVALID_GAIA_AUTH_TOKEN)) {
            dataStore.c();
        }

        request.getClass();
        // Duration is the timer's end minus start. For example, with a at 1000 and b at 1350 the
        // latency recorded is 350.
        recordMetrics(request, timer.b - timer.a, error.a(), attemptCount);

        if (callback != null) {
            // The request, attempt count, client fields and timer are packed into an i_2 so the
            // callback can see which endpoint and attempt failed.
            com.google.android.libraries.navigation.internal.nn.i_2<Q> requestInfo = new com.google.android.libraries.navigation.internal.nn.i_2<>();
            requestInfo.a = request;
            com.google.android.libraries.navigation.internal.nn.i_2 attemptInfo = requestInfo.a(attemptCount);
            attemptInfo.b = client.b_4;
            attemptInfo.c = client.a;
            attemptInfo.d = client.c_3;
            attemptInfo.e = timer;
            callback.a(attemptInfo.a(), error);
        }
    }

    private final <Q extends cg> void recordMetrics(
            Q request, long duration, com.google.android.libraries.navigation.internal.qk.ao status, int attemptCount) {
        // Each metric is looked up by request class; a null lookup means none is registered for
        // that class, and that metric is skipped.
        com.google.android.libraries.navigation.internal.qk.x.i_2 latencyHistogram = com.google.android.libraries.navigation.internal.qk.am.b(request.getClass());
        if (latencyHistogram != null) {
            ((com.google.android.libraries.navigation.internal.qi.ah) sessionRecorder.a(latencyHistogram)).a(duration);
        }

        // Latency is recorded for every status, but the success histogram gets it only when the
        // status is SUCCESS.
        if (status.equals(com.google.android.libraries.navigation.internal.qk.ao.SUCCESS)) {
            com.google.android.libraries.navigation.internal.qk.x.i_2 successHistogram = com.google.android.libraries.navigation.internal.qk.am.c(request.getClass());
            if (successHistogram != null) {
                ((com.google.android.libraries.navigation.internal.qi.ah) sessionRecorder.a(successHistogram)).a(duration);
            }
        }

        com.google.android.libraries.navigation.internal.qk.x.f_2 statusCounter = com.google.android.libraries.navigation.internal.qk.am.e(request.getClass());
        if (statusCounter != null) {
            ((com.google.android.libraries.navigation.internal.qi.ai) sessionRecorder.a(statusCounter)).a(status.y);
        }

        com.google.android.libraries.navigation.internal.qk.x.f_2 attemptCounter = com.google.android.libraries.navigation.internal.qk.am.a(request.getClass());
        if (attemptCounter != null) {
            ((com.google.android.libraries.navigation.internal.qi.ai) sessionRecorder.a(attemptCounter)).a(attemptCount);
        }

        if (statusCounter == null || attemptCounter == null || latencyHistogram == null) {
            request.getClass();
        }
    }

    // Rethrows the first unchecked cause in the chain unless it wraps a SecurityException.
    private static void handleThrowable(Throwable t) {
        Throwable cause = t;
        // CancellationException is skipped even though it is unchecked, so a cancelled call is
        // never rethrown. If the chain runs out, nothing is thrown. For example, a checked wrapper
        // around an IllegalStateException rethrows the IllegalStateException.
        while (!(cause instanceof RuntimeException) || cause instanceof CancellationException) {
            cause = cause.getCause();
            if (cause == null) {
                return;
            }
        }
        if (cause.getCause() instanceof SecurityException) {
            // A SecurityException beneath the unchecked cause is only logged, so handleFailure
            // continues past this point.
            com.google.android.libraries.navigation.internal.oo.n_2.a("SecurityException that may be caused by b/29868674 ",
                    cause);
        } else {
            throw (RuntimeException) cause;
        }
    }

    // Decides whether a failed attempt is retried.
    private final com.google.android.libraries.navigation.internal.zt.am<Exception> retryPolicy(com.google.android.libraries.navigation.internal.mj.b accountId, String urlPath) {
        return throwable -> {
            // A null failure never causes a retry.
            if (throwable == null) {
                return false;
            }
            if (throwable instanceof com.google.android.libraries.navigation.internal.nn.q) {
                // For nn.q errors the choice rests on the error code's ordinal: 0, 1, 2, 12 and 15
                // stop retrying, 9 clears the data store first and then retries, and every other
                // ordinal retries. Any other exception type is retried.
                switch (((com.google.android.libraries.navigation.internal.nn.q) throwable).a.o.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 12:
                    case 15:
                        return false;
                    case 9:
                        dataStore.c();
                        return true;
                    default:
                        return true;
                }
            }
            return true;
        };
    }

    /**
     * Declared to throw Exception so it can run inside the async function that waits for
     * readyFuture; it only delegates to dispatchNow.
     */
    final bb dispatchLater(cg request, b requestInfo,
                              e_2 callback, Executor executor) throws Exception {
        return dispatchNow(request, requestInfo, callback, executor);
    }

    @Override
    public final <Q extends cg, S extends cg> com.google.android.libraries.navigation.internal.nn.a a(
            Q request, b requestInfo, e_2<Q, S> callback, Executor executor) {

        b info = requestInfo;
        // The rewrite happens only when the settings flag c is on, dataStore.b().c() holds, and
        // the request info does not already set i.
        if (settingsProvider.a().c && dataStore.b().c() && !requestInfo.i) {
            // Rebuild the request info with the options flag set.
            com.google.android.libraries.navigation.internal.no.e_2 infoBuilder = requestInfo.a();
            com.google.android.libraries.navigation.internal.aeq.at options = requestInfo.a;
            com.google.android.libraries.navigation.internal.aeq.at.b rawBuilder = (com.google.android.libraries.navigation.internal.aeq.at.b) options.a(com.google.android.libraries.navigation.internal.aeq.at.g_2.e,
                    null);
            rawBuilder.a(options);
            com.google.android.libraries.navigation.internal.aeq.at.b builder = (com.google.android.libraries.navigation.internal.nk.d.a) rawBuilder;
            // The copied builder is copy-on-write: p() runs before the first change so the
            // original options stay as they were.
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.nk.d instance = (com.google.android.libraries.navigation.internal.nk.d) builder.b_4;
            // Sets the presence bit together with the value so field b is marked as set in the
            // built options.
            instance.a |= 1;
            instance.b = true;
            infoBuilder.a_5 = (com.google.android.libraries.navigation.internal.nk.d) builder.t();
            info = infoBuilder.a();
        }

        // Offline requests whose info.b.c equals 1 are never sent; they fail right away with
        // o_2.j.
        if (!connectivityMonitor.d() && info.b.c == 1) {
            return dispatchFallback(request, info, callback, executor);
        }

        if (readyFuture.isDone() || isListedName(request)) {
            return new a(dispatchNow(request, info, callback, executor));
        }

        final b capturedRequestInfo = info;
        // Defers dispatch until readyFuture completes. The Boolean value is ignored, so any
        // successful completion starts dispatchLater.
        bb pending = com.google.android.libraries.navigation.internal.aax.i_2.a(
                com.google.android.libraries.navigation.internal.aax.ao.a(readyFuture),
                (com.google.android.libraries.navigation.internal.aax.q<Boolean, Object>) ready -> {
                    return dispatchLater(request, capturedRequestInfo, callback, executor);
                },
                routeRequest);

        // This timer covers only the wait and is used when the deferred chain fails; dispatchNow
        // builds its own timer.
        l_2 timer = new l_2(clock);
        timer.b();

        addCallback(pending, new com.google.android.libraries.navigation.internal.aax.ap<Object>() {
            @Override
            public final void a(Throwable t) {
                // Reports only failures seen while readyFuture is still pending and the name is
                // not listed; in the other cases nothing is reported here.
                if (readyFuture.isDone() || isListedName(request)) {
                    return;
                }
                // Builds the client only now, from the captured info, so the report names the
                // client that would have been used.
                handleFailure(t, request, clientProvider.a().a(capturedRequestInfo), 1, callback, timer);
            }

            public final void a(Object result) {
            }
        }, executor);

        return new a(pending);
    }

    private final <Q extends cg, S extends cg> com.google.android.libraries.navigation.internal.nn.a dispatchFallback(
            Q request, b requestInfo, e_2<Q, S> callback, Executor executor) {

        // Started just before the future is created, so the duration recorded for this failure is
        // close to zero.
        l_2 timer = new l_2(clock);
        timer.b();

        // The future is already failed when created, so the failure callback fires as soon as it
        // is attached with a non-null executor.
        bb failedFuture = com.google.android.libraries.navigation.internal.aax.ao.a(new com.google.android.libraries.navigation.internal.nn.q(com.google.android.libraries.navigation.internal.nn.o_2.j));
        addCallback(failedFuture, new com.google.android.libraries.navigation.internal.aax.ap<Object>() {
            @Override
            public final void a(Throwable t) {
                x client = clientProvider.a().a(requestInfo);
                handleFailure(t, request, client, 1, callback, timer);
            }

            public final void a(Object result) {
            }
        }, executor);

        return new a(failedFuture);
    }
}
