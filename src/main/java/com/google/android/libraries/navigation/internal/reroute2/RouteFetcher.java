/*
 * Tries a list of route fetch steps one after another until one yields a usable reroute, and wraps
 * that route in a LookupResult. fetchRoute reads the clock once and hands off to
 * fetchRouteInternal. That method calls the first step, checks its result on the injected
 * executor, and on a RouteException or a failed check recurses on the rest of the list. Every step
 * gets the same timestamp, deadline, request and location updates. When the list runs out, the
 * future completes normally with a NO_PATH_FOUND status instead of failing.
 */
package com.google.android.libraries.navigation.internal.reroute2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.AsyncFunction;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FluentFuture;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.records.RecordHolder;
import com.google.android.libraries.navigation.internal.navevents2.RouteRequirements;
import com.google.android.libraries.navigation.internal.vx.LookupResult;
import com.google.android.libraries.navigation.internal.reroutetypes.Reroute;
import com.google.android.libraries.navigation.internal.routeerrors.RouteException;
import com.google.android.libraries.navigation.internal.navproto.RouteOptions;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.route.RouteModel;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.routing2.Timeout;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;

import java.util.List;
import java.util.concurrent.Executor;

public class RouteFetcher {

    private static final Logger log = Logger.forName("com/google/android/libraries/navigation/internal/vv/a");
    private final Application application;
    private final Executor executor;
    /**
     * Clock whose now() stamps the built route; it is read once per fetchRoute call, not once per
     * step.
     */
    private final Clock routeConfig;

    public RouteFetcher(Application application, Executor executor, Clock taskProfile) {
        this.application = application;
        this.executor = executor;
        this.routeConfig = taskProfile;
    }

    /**
     * Entry point. The returned future fails only on errors other than RouteException and
     * validation failures, because those two move on to the next step. With every step exhausted
     * it still succeeds, carrying NO_PATH_FOUND.
     */
    public final ListenableFuture<LookupResult> fetchRoute(
            Timeout deadline,
            List<com.google.android.libraries.navigation.internal.routefetchers.RouteFetchStep> fetchers,
            RecordHolder.Record record, TransitRouteProtos.RouteObjective objective,
            TransitRouteProtos.DirectionsRequest request,
            int updateType,
            LocationUpdate[] updates,
            boolean pastUpdate) {
        // Reading now() here, outside the recursion, gives every fallback step the same time. A
        // route built by the third step is stamped with the request time, not the time that step
        // ran.
        return this.fetchRouteInternal(fetchers, deadline, record, objective, request, updateType, updates, pastUpdate, this.routeConfig.now());
    }

    private final ListenableFuture<LookupResult> fetchRouteInternal(
            List<com.google.android.libraries.navigation.internal.routefetchers.RouteFetchStep> fetchers,
            Timeout deadline,
            RecordHolder.Record record,
            TransitRouteProtos.RouteObjective objective,
            TransitRouteProtos.DirectionsRequest request,
            int updateType,
            LocationUpdate[] updates,
            boolean running,
            long now) {
        // Base case, reached directly for an empty list or after every step has failed. With two
        // steps that both fail, the chain is step 1, then step 2, then this immediate
        // NO_PATH_FOUND result.
        if (fetchers.isEmpty()) {
            return Futures.immediateFuture(
                    new LookupResult(RouteOptions.Result2.Status.NO_PATH_FOUND));
        }
        com.google.android.libraries.navigation.internal.routefetchers.RouteFetchStep thisFetcher = fetchers.get(0);
        // The fallback ignores the caught error and retries with the remaining steps. subList(1,
        // size) on a one-element list is empty, so it ends in the base case above.
        AsyncFunction next = error ->
                fetchRouteInternal(fetchers.subList(1, fetchers.size()), deadline, record,
                        objective, request, updateType, updates, running, now);
        // Validation runs on the injected executor, while the two catchingAsync handlers start the
        // fallback directly on the thread that completed the failing stage.
        return FluentFuture.from(
                        thisFetcher.fetch(record, deadline, objective, request, updateType))
                .transform(
                        result -> {
                            // Validate the routing result.
                            if (((result.routeEdit != null
                                    ? result.routeEdit
                                    : TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE).bitField0 & 1) != 0) {
                                // A result counts only when bit 0 of its route edit's bitField0 is
                                // set. A null edit is read as the default instance at each use.
                                TransitRouteProtos.Route route =
                                        (result.routeEdit != null
                                                ? result.routeEdit
                                                : TransitRouteProtos.RouteEdit.DEFAULT_INSTANCE)
                                                .route;
                                // A missing route reads its requirements from the default Route. A
                                // null status from fromProto is treated as SUCCESS below, so only
                                // a non-null status other than SUCCESS rejects the route.
                                RouteRequirements.Result status =
                                        RouteRequirements.Result.fromProto(
                                                (route != null
                                                        ? route
                                                        : TransitRouteProtos.Route.DEFAULT_INSTANCE)
                                                        .requirements);
                                if ((status != null ? status : RouteRequirements.Result.SUCCESS)
                                        == RouteRequirements.Result.SUCCESS) {
                                    RouteModel model = new RouteModel(result);
                                    Reroute.Kind kind =
                                            Reroute
                                                    .Kind
                                                    .REROUTE_AND_ALTERNATES_FROM_NEW_LOCATION;
                                    // Trip settings come from the objective's plan. If either the
                                    // plan or its settings is missing, the default instance is
                                    // used before create is called.
                                    TransitRouteProtos.TripSettings settings =
                                            (objective.plan != null
                                                            ? objective.plan
                                                            : TransitRouteProtos.TransitPlan
                                                                    .DEFAULT_INSTANCE)
                                                    .settings;
                                    // create gets the captured time, two zero values, the
                                    // application, the reroute kind, the location updates and the
                                    // running flag. A null builder is treated like a failed check,
                                    // so the next step is tried.
                                    com.google.android.libraries.navigation.internal.route.LatLng2.Builder builder =
                                            com.google.android.libraries.navigation.internal.route.LatLng2
                                                    .create(
                                                            model,
                                                            now,
                                                            0L,
                                                            0,
                                                            application,
                                                            kind,
                                                            updates,
                                                            running,
                                                            settings != null
                                                                    ? settings
                                                                    : TransitRouteProtos
                                                                            .TripSettings
                                                                            .DEFAULT_INSTANCE);
                                    if (builder == null) {
                                        throw new RouteFailure();
                                    }
                                    builder.mode =
                                            com.google.android.libraries.navigation.internal.routes
                                                    .LatLng2.Mode.REROUTING;
                                    com.google.android.libraries.navigation.internal.route.LatLng2
                                            routeSegment = builder.build();
                                    // On success no later step runs, since the catch handlers only
                                    // see failures.
                                    return new LookupResult(routeSegment);
                                }
                            }
                            // If not valid, route will fall back to next route fetcher.
                            throw new RouteFailure();
                        },
                        executor)
                .catchingAsync(RouteException.class, next, DirectExecutor.INSTANCE)
                .catchingAsync(RouteFailure.class, next, DirectExecutor.INSTANCE);
    }

    /**
     * Private marker exception, so that only this class's own validation failures, along with
     * RouteException, lead to the next step. Any other exception from a step or from create fails
     * the whole chain.
     */
    private static class RouteFailure extends RuntimeException {

        RouteFailure() {}
    }
}
