/*
 * Tracks the device location through the fused location provider and republishes it as reactive
 * streams. Continuous updates are reference-counted: observeFastLocationFlag reads two feature
 * flags, sets up clock-synced timestamps, and on the first start registers a regular callback
 * plus, when the fast flag is on, a high-frequency one; stopUpdates2 releases one start and
 * removes both callbacks when the count reaches zero. Regular fixes go to locationSubject, while
 * fast fixes are timestamped, buffered and emitted in batches at least five seconds apart, and a
 * periodic timer reports ticks with no batch. One-time requests and cache refreshes feed the same
 * subjects, while getCurrentLocation only returns the last known fix.
 */
package com.brarilio.driverapp.delivery;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.extensions.display.DateTimeExtensionsKt;
import com.brarilio.driverapp.core.location.LocationWithTimeStamp;
import com.brarilio.driverapp.core.models.domain.Location2;
import com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry;
import com.brarilio.driverapp.delivery.errors.LocationUnavailableException;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.framework.realtime.NtpServer;
import com.brarilio.driverapp.framework.realtime.RealTimeConfig;
import com.brarilio.driverapp.framework.realtime.TimeSyncController;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import org.joda.time.DateTime;

/**
 * Mutable fields are not synchronized. Location callbacks are registered on the main looper, and
 * the flag and logging subscriptions observe on the main thread, which keeps their writes to
 * shared fields on one thread.
 */
@SuppressWarnings({"MissingPermission", "WeakerAccess"})
public class LocationTracker {

    // Regular updates ask for a fix every 7 s, accept them no faster than every 5 s, and allow up
    // to 10 s of batching delay before delivery.
    private final static long LOCATION_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(7);
    private final static long LOCATION_FASTEST_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(5);
    private final static long LOCATION_MAX_WAIT_MILLIS = TimeUnit.SECONDS.toMillis(10);

    // FAST_INTERVAL_MILLIS is used as the fast request's maximum wait time.
    // FAST_BATCH_WINDOW_MILLIS is the minimum gap between two batches emitted by
    // updateFastLocation.
    private final static long FAST_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1);
    private final static long FAST_BATCH_WINDOW_MILLIS = TimeUnit.SECONDS.toMillis(5);

    private Context context;
    private FusedLocationProviderClient locationClient;
    // Replays the latest Outcome to every new subscriber, which is what lets awaitFirstLocation
    // complete at once when a fix already exists.
    private final BehaviorSubject<Outcome<Location>> locationSubject = BehaviorSubject.create();
    // Emits copies of pendingLocations, so clearing the buffer later never changes a list a
    // subscriber has already received.
    private final BehaviorSubject<Outcome<ArrayList<LocationWithTimeStamp>>> fastLocationsSubject = BehaviorSubject.create();
    // Set only from non-null fixes in updateLocation and updateFastLocation; results from
    // getCurrentLocation never update it.
    private Location lastLocation = null;

    // Reference count of continuous-update starts. Only the change from 0 to 1 registers
    // callbacks, and only the change from 1 to 0 in stopUpdates2 removes them.
    private int updateRequestCount = 0;
    private DasherExperimentHelper featureFlags;
    private Disposable featureFlagSubscription;
    private TimeSyncController realtimeClient;
    private Disposable fastUpdateSubscription;

    // Fast fixes collected since the last emitted batch.
    private final ArrayList<LocationWithTimeStamp> pendingLocations = new ArrayList<>();
    // Starts at 0, so the first fast fix always passes the window check and is emitted immediately
    // as a batch of one.
    private long lastBatchTimeMillis = 0L;

    // Set whenever a batch is emitted, so the next logging tick is not reported as a missed
    // interval; every tick clears it again.
    private boolean skipNextTick = false;

    // The constructor does not set this; LocationTrackerInjector assigns it afterwards. It must be
    // set before the logging timer's first reporting tick.
    LocationUpdateTelemetry analytics;

    // Chooses the clock used for fast-fix timestamps; refreshed each time observeFastLocationFlag
    // runs.
    private boolean realTimeSyncEnabled = false;
    // Package-private so OneTimeLocationCallback can decide whether a one-time fix also goes into
    // the fast batch.
    boolean fastUpdatesEnabled;

    public LocationTracker(Context context, DasherExperimentHelper featureFlags,
            TimeSyncController realtimeClient) {
        this.context = context;
        // This client is used to register and remove continuous and refresh updates;
        // getCurrentLocation and requestOneTimeLocation create their own client per call.
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
        this.featureFlags = featureFlags;
        this.realtimeClient = realtimeClient;
    }

    // eventName is the lowercase label passed to analytics for each kind of request.
    private enum LocationRequestType {
        CONTINUOUS("continuous"),
        REFRESH_CACHE("refresh_cache"),
        ONE_TIME("one_time"),
        LAST_LOCATION("last_location");

        final String eventName;

        LocationRequestType(String eventName) {
            this.eventName = eventName;
        }
    }

    // Every result is delivered as an Outcome through onSuccess, including permission errors, a
    // null fix, task failure and cancellation, so the Single never errors on this path.
    private void fetchLastLocation(FusedLocationProviderClient locationClient, SingleEmitter<Outcome<Location>> observer) {
        final LocationRequestType requestType = LocationRequestType.LAST_LOCATION;
        Task task;
        try {
            // A SecurityException thrown here is reported as a failure Outcome, and no listeners
            // are attached.
            task = locationClient.getLastLocation();
        } catch (SecurityException securityException) {
            observer.onSuccess(Outcome.failure(securityException));
            return;
        }

        task.addOnSuccessListener(
                (OnSuccessListener<Location>) last -> {
                    Logger.warn("LocationTracker", "Last Location success");
                    // The three booleans report whether fine, coarse and background location
                    // permissions are currently granted, since checkSelfPermission returns 0 when
                    // granted.
                    AnalyticsEvents.startLocationSuccess(androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0,
                            androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0,
                            androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0,
                            requestType.eventName,
                            last);
                    // A null result means no cached fix is available; it is turned into a
                    // LocationUnavailableException failure.
                    if (last != null) {
                        observer.onSuccess(Outcome.success(last));
                    } else {
                        observer.onSuccess(Outcome.failure(new LocationUnavailableException()));
                    }
                });
        task.addOnFailureListener(throwable -> {
            AnalyticsEvents.startLocationError(throwable.getMessage(), requestType.name());
            observer.onSuccess(Outcome.failure(throwable));
        });

        task.addOnCanceledListener(() -> {
            AnalyticsEvents.startLocationCancelled(requestType.name());
            observer.onSuccess(Outcome.failure(new CancellationException("Last Location cancelled")));
        });
    }

    // Registers the callback with delivery on the main looper. The task listeners only report
    // whether registration worked, and the fixes themselves arrive through the callback. The
    // observer is null for continuous and refresh requests, so their errors reach only analytics.
    private void requestLocationUpdates(LocationRequest request, FusedLocationProviderClient locationClient,
            LocationCallback callback, SingleEmitter<Outcome<Location>> observer, LocationRequestType requestType) {
        Task task;
        try {
            task = locationClient.requestLocationUpdates(request, callback, Looper.getMainLooper());
        } catch (SecurityException securityException) {

            AnalyticsEvents.startLocationError(securityException.getMessage(), requestType.eventName);

            if (observer != null) {
                observer.onSuccess(Outcome.failure(securityException));
            }
            return;
        }

        // Success here carries no location (the result is Void), so analytics receives null as the
        // location.
        task.addOnSuccessListener((OnSuccessListener<Void>) last -> {
            Logger.warn("LocationTracker", "Request %s Location success", requestType);
            AnalyticsEvents.startLocationSuccess(androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0,
                    androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0,
                    androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0,
                    requestType.eventName, null);
        });
        task.addOnFailureListener(throwable -> {
            AnalyticsEvents.startLocationError(throwable.getMessage(), requestType.eventName);

            if(observer != null) {
                observer.onSuccess(Outcome.failure(throwable));
            }
        });
        task.addOnCanceledListener(() -> {
            Logger.warn("LocationTracker", "Request %s Location cancelled", requestType);
            AnalyticsEvents.startLocationCancelled(requestType.eventName);
            if(observer != null) {
                observer.onSuccess(Outcome.failure(new CancellationException("Request Location cancelled")));
            }
        });
    }

    // Restarts the missed-interval timer, disposing any earlier one so only one timer runs. The
    // first tick (value 0) comes at 5 s and then one every 7 s. Example: a batch emitted at 3 s
    // sets skipNextTick, so the 5 s tick stays silent; if no batch follows before 12 s, that tick
    // reports tick 1 with the current buffer size.
    private void scheduleFastLocationLogging() {
        if (fastUpdateSubscription != null) {
            fastUpdateSubscription.dispose();
        }
        // Periodically report when no fast-location batch was emitted since the previous tick
        fastUpdateSubscription = Flowable.interval(5, 7, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                tick -> {
                    if (!skipNextTick) {
                        final Map<String, Object> map = new HashMap<>();
                        map.put("currentNumberOfTick", tick.toString());
                        map.put("current_location_size", "Size:" + pendingLocations.size());

                        Logger.logEvent("fast_location_update_interval", new MapSupplier(map));
                        Logger.verbose("LocationTracker", "fast_location_update_interval map: " + map);

                        analytics.reportIntervalMissed(map);
                    }
                    skipNextTick = false;
                },
                error -> {
                    // Timer errors are only logged; after an error the interval stops ticking
                    // until scheduleFastLocationLogging runs again.
                    Logger.verbose("LocationTracker", "error: " + error);
                    final Map<String, Object> map = new HashMap<>();
                    map.put("current_location_size", "Size:" + pendingLocations.size());
                    Logger.logEvent("fast_location_update_interval_error", new CacheClearAction(map));
                }
            );
    }

    // Registers fastLocationCallback. stopUpdates2 removes it when the last start is released.
    private void startFastLocationUpdates2() {
        Logger.warn("LocationTracker", "startFastLocationUpdates() ");

        // The fast request asks for a fix about every 800 ms, accepts them as often as every 500
        // ms, and delivers them with at most 1 s of batching delay.
        LocationRequest request = LocationRequest.create();
        request.setPriority(100);
        request.setInterval(800L);
        request.setFastestInterval(500L);
        request.setMaxWaitTime(FAST_INTERVAL_MILLIS);

        // With a null observer, registration failures show up only in analytics.
        requestLocationUpdates(request, locationClient, fastLocationCallback, null, LocationRequestType.CONTINUOUS);

        scheduleFastLocationLogging();
    }

    private void startLocationUpdates2() {
        Logger.warn("LocationTracker", "startLocationUpdates() ");

        LocationRequest request = LocationRequest.create();
        request.setPriority(100);
        request.setInterval(LOCATION_INTERVAL_MILLIS);
        request.setFastestInterval(LOCATION_FASTEST_INTERVAL_MILLIS);
        request.setMaxWaitTime(LOCATION_MAX_WAIT_MILLIS);

        requestLocationUpdates(request, locationClient, locationCallback, null, LocationRequestType.CONTINUOUS);
    }

    // Only the first call starts updates, and the fast flag matters only on that call; later calls
    // just raise the count. Each call therefore needs a matching stopUpdates2 before the callbacks
    // are removed.
    private void startUpdatesIfFirst(boolean shouldFastFetchLocation) {
        Logger.warn("LocationTracker", "startUpdates() " + updateRequestCount + ", shouldFastFetchLocation : " + shouldFastFetchLocation);
        final boolean isFirst = updateRequestCount == 0;
        updateRequestCount++;
        if (isFirst) {
            startLocationUpdates2();
            if (shouldFastFetchLocation) {
                startFastLocationUpdates2();
            }
        }
    }

    // Each fix is timestamped on arrival, from the synced clock when real-time sync is on and from
    // the device clock otherwise; the window check always uses the device clock. Example: with the
    // last batch at 10000 ms, fixes at 11000 to 14000 ms are buffered, and the fix at 15000 ms
    // flushes all five as one list. Math.abs means a device clock that jumps back by 5 s or more
    // also triggers a flush.
    @SuppressWarnings("WeakerAccess")
    final void updateFastLocation(final Location location) {
        Logger.warn("LocationTracker", "updateFastLocation: %s", location);
        if (location != null) {
            lastLocation = location;

            String isoUtcString;
            if (realTimeSyncEnabled) {
                long syncedTimeMillis = realtimeClient.getSyncedTimeMillis();
                isoUtcString = DateTimeExtensionsKt.toIso8601UtcString(new DateTime(syncedTimeMillis));
            } else {
                isoUtcString = DateTimeExtensionsKt.toIso8601UtcString(new DateTime(System.currentTimeMillis()));
            }

            LocationWithTimeStamp locationWithTimeStamp = new LocationWithTimeStamp(location, isoUtcString);
            pendingLocations.add(locationWithTimeStamp);
            long now = System.currentTimeMillis();

            if (Math.abs(now - lastBatchTimeMillis) >= FAST_BATCH_WINDOW_MILLIS) {
                skipNextTick = true;

                lastBatchTimeMillis = now;

                // Copies the buffer before clearing it, so the emitted list keeps its entries.
                ArrayList<LocationWithTimeStamp> locationsReceived = new ArrayList<>(pendingLocations);
                Outcome<ArrayList<LocationWithTimeStamp>> locations = Outcome.success(locationsReceived);
                fastLocationsSubject.onNext(locations);
                pendingLocations.clear();
            }
        } else {
            // A null fix emits a failure and leaves both the buffer and lastLocation untouched.
            AnalyticsEvents.fastUpdateLocationError("Location is null");
            fastLocationsSubject.onNext(Outcome.failure(new LocationUnavailableException()));
        }
    }

    // Package-private so OneTimeLocationCallback can call it. A null fix publishes a failure
    // Outcome and keeps the previous lastLocation.
    @SuppressWarnings("WeakerAccess")
    final void updateLocation(final Location location) {
        Logger.warn("LocationTracker", "updateLocation: %s", location);
        if (location != null) {
            lastLocation = location;
            locationSubject.onNext(Outcome.success(location));
        } else {
            AnalyticsEvents.updateLocationError("Location is null");
            locationSubject.onNext(Outcome.failure(new LocationUnavailableException()));
        }
    }

    // The lookup is lazy: it runs on each subscription, not when this method is called, and its
    // result never touches lastLocation or the subjects.
    public Single<Outcome<Location>> getCurrentLocation() {
        final FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(context);
        return Single.create(observer -> fetchLastLocation(locationClient, observer));
    }

    // Requests a single fix that expires after timeoutMillis, and each subscription registers its
    // own OneTimeLocationCallback. Registration errors and cancellation arrive as failure
    // Outcomes, but if nothing arrives in time, timeout makes the Single error with a
    // TimeoutException instead.
    public Single<Outcome<Location>> requestOneTimeLocation(long timeoutMillis) {
        LocationRequest request = LocationRequest.create();
        request.setPriority(100);
        request.setExpirationDuration(timeoutMillis);
        request.setNumUpdates(1);

        final FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(context);
        return Single.<Outcome<Location>>create(observer -> {
            final LocationCallback locationCallback = new OneTimeLocationCallback(this, observer, locationClient);
            requestLocationUpdates(request, locationClient, locationCallback, observer, LocationRequestType.ONE_TIME);
        }).timeout(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    // Entry point for continuous tracking. It reads the cached real-time sync flag, defaulting to
    // false, and either starts the time sync client (configured with one hour in milliseconds) or
    // stops it silently. It then subscribes to the fast update experiment, replacing any earlier
    // subscription. Each emission, or an error treated as disabled, records fastUpdatesEnabled and
    // counts one start through startUpdatesIfFirst.
    public void observeFastLocationFlag() {
        realTimeSyncEnabled =
                featureFlags.getCachedBoolean("android_dx_enable_real_time_sync_for_location_v1", false);
        if (realTimeSyncEnabled) {
            realtimeClient.start(new RealTimeConfig(NtpServer.APPLE, TimeUnit.HOURS.toMillis(1)));
        } else {
            realtimeClient.stopSilently();
        }

        if (featureFlagSubscription != null) {
            featureFlagSubscription.dispose();
        }
        featureFlagSubscription = featureFlags.getBooleanExperiment("android_dx_fast_location_update_202104")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        it -> {
                            // A null experiment value counts as disabled.
                            final boolean enabled = it.getValue() != null && it.getValue();
                            fastUpdatesEnabled = enabled;
                            startUpdatesIfFirst(enabled);
                        },
                        error -> {
                            Logger.verbose("LocationTracker", "ENABLE_FASTEST_UPDATE_DASHER_LOCATION_TO_SERVER : " + error);
                            fastUpdatesEnabled = false;
                            startUpdatesIfFirst(false);
                        }
                );
    }

    // Subscribing triggers a one-shot cache refresh and then waits for the first Outcome on
    // locationSubject, mapped to an OutcomeStatus. Because the subject replays its latest value, a
    // subscriber that arrives after any earlier fix completes immediately with that older Outcome.
    public Single<OutcomeStatus> awaitFirstLocation() {
        return getLocationSubject().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    Logger.warn("LocationTracker", "Starting LocationTracker.");
                    requestCacheRefresh();
                })
                .firstOrError()
                .map(locationOutcome -> {
                    if (locationOutcome.isSuccess()) {
                        return OutcomeStatus.success();
                    } else {
                        return OutcomeStatus.failure(locationOutcome.getError());
                    }
                });
    }

    // Releases one start. The flag subscription, the logging timer and real-time sync are stopped
    // on every call, even when other starts remain. The location callbacks are removed only when
    // the count reaches zero, and further calls at zero leave it at zero.
    public void stopUpdates2() {
        Logger.warn("LocationTracker", "stopUpdates() " + updateRequestCount);

        if (realTimeSyncEnabled) {
            realtimeClient.stop();
        }

        if(featureFlagSubscription != null) {
            featureFlagSubscription.dispose();
        }

        if (fastUpdateSubscription != null) {
            fastUpdateSubscription.dispose();
        }


        if (updateRequestCount > 0) {
            updateRequestCount--;
            if (updateRequestCount == 0) {
                locationClient.removeLocationUpdates(locationCallback);
                locationClient.removeLocationUpdates(fastLocationCallback);
            }
        }
    }

    // Only the newest location of each delivered result is published to the regular stream.
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            updateLocation(locationResult.getLastLocation());
        }
    };

    // Fast results also pass on only their newest location, so all batching happens in
    // pendingLocations.
    private final LocationCallback fastLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            updateFastLocation(locationResult.getLastLocation());
        }
    };

    public Observable<Outcome<ArrayList<LocationWithTimeStamp>>> getFastLocationsSubject() {
        return fastLocationsSubject;
    }

    // Copies the latitude, longitude and accuracy of the last fix into a Location2, or returns
    // null when no fix has been received yet.
    public Location2 getLastLocationModel() {
        Location location = lastLocation;
        return location == null ? null : new Location2(location.getLatitude(),
                location.getLongitude(), location.getAccuracy());
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public Observable<Outcome<Location>> getLocationSubject() {
        return locationSubject;
    }

    // True until the first non-null fix reaches updateLocation or updateFastLocation.
    public boolean isLocationMissing() {
        return lastLocation == null;
    }

    // Requests one fix through refreshCallback, which unregisters itself after its first result;
    // failures are reported only to analytics.
    public void requestCacheRefresh() {
        LocationRequest request = LocationRequest.create();
        request.setPriority(100);
        request.setNumUpdates(1);

        requestLocationUpdates(request, locationClient, refreshCallback, null, LocationRequestType.REFRESH_CACHE);
    }

    // Sends a refresh fix to the regular stream and, when fast updates are on, to the fast batch,
    // then removes itself so it delivers at most once.
    private final LocationCallback refreshCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            updateLocation(locationResult.getLastLocation());
            if (fastUpdatesEnabled) {
                updateFastLocation(locationResult.getLastLocation());
            }
            if (locationClient != null) {
                locationClient.removeLocationUpdates(this);
            }
        }
    };
}
