/*
 * Collects navigation, location and battery state from the navigator, the road-snapped location
 * provider and battery broadcasts, and pushes a vehicle update through updateSender on a dedicated
 * handler thread. Callbacks arriving on other threads mostly just store the latest values in
 * atomics or lock-guarded fields. runUpdate is posted only through scheduleUpdate, so it always
 * runs on the handler thread. Each run turns the three stored locations into an update, lets the
 * subclass build the request in createUpdate, and sends it in sendUpdate, which also adjusts the
 * interval. Arrival, off-route, a new route or a new vehicle state cut the wait short by
 * rescheduling at zero delay. The loop keeps rescheduling itself only between start and stop, and
 * dispose releases the receiver, the listeners and the thread.
 */
package com.google.android.libraries.navigation.internal.fleetevents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.ArrivalEvent;
import com.google.android.libraries.navigation.NavigationRoadStretchRenderingData;
import com.google.android.libraries.navigation.NavigationTrafficData;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.RoadSnappedLocationProvider;
import com.google.android.libraries.navigation.RouteSegment;
import com.google.android.libraries.navigation.TimeAndDistance;
import com.google.android.libraries.navigation.Waypoint;
import com.google.android.libraries.navigation.internal.aag.l_2;
import com.google.android.libraries.navigation.internal.aag.m_2;
import com.google.android.libraries.navigation.internal.aag.t;
import com.google.android.libraries.navigation.internal.core.am;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.av;
import com.google.android.libraries.navigation.internal.core.dt;
import com.google.android.libraries.navigation.internal.vehicle.k_2;
import com.google.android.libraries.navigation.internal.vehicle.n_2;
import com.google.android.libraries.navigation.internal.vehicle.o_2;
import com.google.android.libraries.navigation.internal.afv.da;
import com.google.android.libraries.navigation.internal.afv.de;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * T is the payload type carried by updateSender and VehicleRequest. Subclasses supply createUpdate
 * to build the request and handleUpdate to react after a send returns without exception.
 */
public abstract class FleetEngineEventHandler<T> implements Navigator.ArrivalListener, Navigator.RemainingTimeOrDistanceChangedListener, Navigator.ReroutingListener, Navigator.RouteChangedListener, Navigator.TrafficUpdatedListener, RoadSnappedLocationProvider.LocationListener, MissedUpdateHandler, Logger, NavigationResetter {
    /**
     * Set by start and cleared by stop. runUpdate keeps rescheduling itself only while it is true,
     * and the location and route callbacks skip the monitor and immediate updates while it is
     * false.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final String providerId;
    public final String vehicleId;
    private final Navigator navigator;
    private final RoadSnappedLocationProvider roadSnappedLocationProvider;
    private final com.google.android.libraries.navigation.internal.ys.e_2<T> updateSender;
    private final StaleLocationMonitor reporter;
    private final com.google.android.libraries.navigation.internal.yp.h_2 eventListener;
    public final Context appContext;
    private final LocationManager locationManager;
    private final HandlerThread handlerThread;
    private Handler handler;
    /**
     * Status code of the last update built by runUpdate, passed to the monitor with each raw
     * location; it stays 0 until the first run.
     */
    private final AtomicInteger lastStatus = new AtomicInteger(0);
    /**
     * Latest road-snapped location; together with the raw location and the location given to
     * updateProvidedLocation, each holds only the newest value and is read on the handler thread
     * by runUpdate.
     */
    private final AtomicReference<Location> lastLocation = new AtomicReference<>();
    private final AtomicReference<Location> rawLocation = new AtomicReference<>();
    private final AtomicReference<Location> providedLocation = new AtomicReference<>();
    private final BroadcastReceiver batteryReceiver = new IntentReceiver(this);
    private final LocationConverter stateResolver = new LocationConverter();
    /**
     * Interval actually used between runs. It starts equal to baseIntervalMs, grows by 10% per
     * connectivity failure up to one minute, and is restored to the base by
     * resetReportingInterval. It is volatile because several threads write and read it.
     */
    public volatile long currentIntervalMs = 10000L;
    /**
     * Configured interval, 10 s by default and at least 1000 ms once set through
     * setReportingInterval.
     */
    private long baseIntervalMs = 10000L;
    /**
     * Shared battery builder that onBatteryChanged overwrites in place on each broadcast, so it
     * holds the most recent values received.
     */
    public final com.google.android.libraries.navigation.internal.aft.a.a_2 batteryStatusBuilder = (com.google.android.libraries.navigation.internal.aft.a.a_2) com.google.android.libraries.navigation.internal.aft.a.d.s();
    /**
     * Guards currentTimeAndDistance, which both the time-or-distance callback and onRouteChanged
     * refresh from the navigator.
     */
    public final Object timeLock = new Object();
    public TimeAndDistance currentTimeAndDistance;
    /**
     * Guards trafficData, encodedPolyline and routeDestination, which onRouteChanged replaces
     * together, so a reader holding this lock sees all three from the same route segment.
     */
    public final Object trafficLock = new Object();
    public NavigationTrafficData trafficData;
    public String encodedPolyline;
    public k_2 routeDestination;
    /**
     * Taken around the navigationStatus writes in the navigation callbacks.
     */
    public final Object stateLock = new Object();
    public o_2 vehicleState;
    public com.google.android.libraries.navigation.internal.aft.g_2 navigationStatus;
    /**
     * Compared with navigationStatus by onArrival and onReroutingRequestedByOffRoute to decide on
     * an immediate update; within this class it is set only in the constructor.
     */
    public com.google.android.libraries.navigation.internal.aft.g_2 previousNavigationStatus;
    private static final long ONE_MINUTE_MILLIS;
    /**
     * Consecutive send attempts since the last success or start; the count appears in the
     * connectivity warning.
     */
    private int updateAttempts;

    public FleetEngineEventHandler(com.google.android.libraries.navigation.internal.ys.e_2<T> updateSender, String providerId, String vehicleId, Navigator navigator, RoadSnappedLocationProvider roadSnappedLocationProvider, com.google.android.libraries.navigation.internal.yp.h_2 eventListener, Context appContext) {
        this.vehicleState = o_2.UNKNOWN_VEHICLE_STATE;
        this.navigationStatus = com.google.android.libraries.navigation.internal.aft.g_2.UNKNOWN_NAVIGATION_STATUS;
        this.previousNavigationStatus = this.navigationStatus;
        this.updateSender = ak.a(updateSender);
        this.providerId = providerId;
        this.vehicleId = vehicleId;
        this.navigator = navigator;
        this.roadSnappedLocationProvider = roadSnappedLocationProvider;
        this.eventListener = eventListener;
        // The receiver is registered on the application context, so dispose must unregister it
        // through appContext and not through the caller's context.
        this.appContext = appContext.getApplicationContext();
        this.locationManager = (LocationManager)appContext.getSystemService("location");
        this.handlerThread = new HandlerThread("com.google.android.libraries.ridesharing.driver.internal.base.FleetEngineEventHandler");
        // The thread must be started before getLooper can return its looper, so starting it comes
        // before creating the Handler.
        this.handlerThread.start();
        // 10 is Thread.MAX_PRIORITY.
        this.handlerThread.setPriority(10);
        this.handler = new Handler(this.handlerThread.getLooper());
        IntentFilter batteryIntentFilter = new IntentFilter();
        batteryIntentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        batteryIntentFilter.addAction("android.intent.action.BATTERY_LOW");
        // BATTERY_CHANGED is a sticky broadcast, so registering also delivers the current battery
        // state right away.
        this.appContext.registerReceiver(this.batteryReceiver, batteryIntentFilter);
        navigator.addRouteChangedListener(this);
        navigator.addReroutingListener(this);
        // Thresholds of 1 second and 1 meter, so almost every change in remaining time or distance
        // refreshes currentTimeAndDistance.
        navigator.addRemainingTimeOrDistanceChangedListener(1, 1, this);
        navigator.addArrivalListener(this);
        navigator.addTrafficUpdatedListener(this);
        this.reporter = new StaleLocationMonitor(this, this, this);
    }

    /**
     * Undoes the constructor's registrations and quits the handler thread, which discards any
     * pending runUpdate. A later start would post to a stopped looper and never produce an update.
     */
    public final void dispose() {
        this.appContext.unregisterReceiver(this.batteryReceiver);
        this.navigator.removeRouteChangedListener(this);
        this.navigator.removeReroutingListener(this);
        this.navigator.removeRemainingTimeOrDistanceChangedListener(this);
        this.navigator.removeArrivalListener(this);
        this.navigator.removeTrafficUpdatedListener(this);
        if (this.handlerThread != null) {
            this.handlerThread.quit();
        }
    }

    public final void start() {
        ak.b(this.started.compareAndSet(false, true), "already started");
        this.logInfo("start FleetEngineEventHandler updates");
        // Clears the failure count, so warnings after a restart count again from 1.
        this.updateAttempts = 0;
        // Zero delay posts the first update immediately; each run then reschedules itself at
        // currentIntervalMs.
        this.scheduleUpdate(0L);
    }

    public final void stop() {
        ak.b(this.started.compareAndSet(true, false), "already stopped");
        this.logInfo("stop FleetEngineEventHandler updates");
        // Removes every pending runUpdate. A run that is already executing still finishes its send
        // but, seeing started false, does not post another.
        this.handler.removeCallbacksAndMessages((Object)null);
    }

    @Override
    public final synchronized void resetReportingInterval() {
        this.currentIntervalMs = this.baseIntervalMs;
        this.scheduleUpdate(this.currentIntervalMs);
    }

    @Override
    public final boolean isActive() {
        return this.started.get();
    }

    @Override
    public final synchronized void reset() {
        this.roadSnappedLocationProvider.resetFreeNav();
    }

    final void runUpdate() {
        // Must run on the handler thread.
        ak.b(this.handlerThread.getId() == Thread.currentThread().getId());
        // Rescheduling first times the next run from the start of this one, using the interval as
        // it was before this send. A backoff set by a failure takes effect one run later, while a
        // success after backoff reschedules again at the base.
        if (this.started.get()) {
            this.scheduleUpdate(this.currentIntervalMs);
        }

        // LocationConverter receives the three stored locations and whether the GPS provider is
        // enabled; any of the locations may still be null if no callback has delivered one yet.
        n_2 update = this.stateResolver.createUpdate(this.lastLocation.get(), this.rawLocation.get(), this.providedLocation.get(), this.locationManager.isProviderEnabled("gps"));
        av locationStatus = update.o;
        // Stores the update's status code, falling back to av.b when the update has none, for the
        // monitor's next onLocations call.
        this.lastStatus.set((locationStatus == null ? av.b : locationStatus).a);
        this.sendUpdate(update);
    }

    @Override
    public void onArrival(ArrivalEvent arrivalEvent) {
        synchronized(this.stateLock) {
            this.navigationStatus = com.google.android.libraries.navigation.internal.aft.g_2.ARRIVED_AT_DESTINATION;
            // Only a status that differs from previousNavigationStatus while started triggers an
            // immediate run; otherwise the change goes out with the next periodic update.
            if (this.navigationStatus != this.previousNavigationStatus && this.started.get()) {
                this.scheduleUpdate(0L);
            }

        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.lastLocation.set(location);
        if (this.started.get()) {
            // Tells the monitor about a fresh road-snapped fix; skipped while stopped.
            this.reporter.recordUpdate();
        }

    }

    @Override
    public void onRawLocationUpdate(Location location) {
        this.rawLocation.set(location);
        if (this.started.get()) {
            // Gives the monitor the raw fix, the last snapped fix and the status from the last
            // update.
            this.reporter.onLocations(this.rawLocation.get(), this.lastLocation.get(), this.lastStatus.get());
        }

        // With guidance off, the status becomes NO_GUIDANCE without an immediate update, so it is
        // sent on the next scheduled run.
        if (!this.navigator.isGuidanceRunning()) {
            synchronized(this.stateLock) {
                this.navigationStatus = com.google.android.libraries.navigation.internal.aft.g_2.NO_GUIDANCE;
            }
        }

    }

    @Override
    public void onRemainingTimeOrDistanceChanged() {
        synchronized(this.timeLock) {
            this.currentTimeAndDistance = this.navigator.getCurrentTimeAndDistance();
        }

    }

    @Override
    public void onReroutingRequestedByOffRoute() {
        synchronized(this.stateLock) {
            this.navigationStatus = com.google.android.libraries.navigation.internal.aft.g_2.OFF_ROUTE;
            // Same rule as onArrival: an immediate update only for a changed status while started.
            if (this.navigationStatus != this.previousNavigationStatus && this.started.get()) {
                this.scheduleUpdate(0L);
            }

        }
    }

    @Override
    public void onRouteChanged() {
        // A new route counts as an update for the monitor.
        if (this.started.get()) {
            this.reporter.recordUpdate();
        }

        // The three locks are taken one after another rather than nested.
        synchronized(this.stateLock) {
            this.navigationStatus = com.google.android.libraries.navigation.internal.aft.g_2.ENROUTE_TO_DESTINATION;
        }

        synchronized(this.timeLock) {
            this.currentTimeAndDistance = this.navigator.getCurrentTimeAndDistance();
        }

        synchronized(this.trafficLock) {
            RouteSegment segment = this.navigator.getCurrentRouteSegment();
            // With no current segment, all route data is cleared and the method returns early,
            // which also skips the immediate update at the end.
            if (segment == null) {
                this.encodedPolyline = null;
                this.routeDestination = null;
                this.trafficData = null;
                return;
            }

            this.trafficData = segment.getTrafficData();
            // Points keep the segment's order. Each LatLng is converted with l_2.a(...).c(), and
            // the list, wrapped in t, is passed to yo.a.a to produce encodedPolyline.
            List<m_2> points = new ArrayList<>(segment.getLatLngs().size());
            for (LatLng point : segment.getLatLngs()) {
                points.add(l_2.a(point.latitude, point.longitude).c());
            }

            this.encodedPolyline = com.google.android.libraries.navigation.internal.yo.a.a(new t(points));
            Waypoint segmentDestination = segment.getDestinationWaypoint();
            // A destination is built only when the waypoint and its position both exist; otherwise
            // routeDestination becomes null.
            if (segmentDestination != null && segmentDestination.getPosition() != null) {
                // Latitude goes into a_6 and longitude into b of the location message, which then
                // becomes field a of the waypoint message.
                at.b latLngBuilder = (com.google.android.libraries.navigation.internal.afj.a.a_2) com.google.android.libraries.navigation.internal.afj.a.c.s();
                double value = segmentDestination.getPosition().latitude;
                if (latLngBuilder.c_3) {
                    latLngBuilder.p();
                    latLngBuilder.c_3 = false;
                }

                ((com.google.android.libraries.navigation.internal.afj.a) latLngBuilder.b_4).a_6 = value;
                value = segmentDestination.getPosition().longitude;
                if (latLngBuilder.c_3) {
                    latLngBuilder.p();
                    latLngBuilder.c_3 = false;
                }

                ((com.google.android.libraries.navigation.internal.afj.a) latLngBuilder.b_4).b = value;
                com.google.android.libraries.navigation.internal.afj.a destinationLoc = (com.google.android.libraries.navigation.internal.afj.a) latLngBuilder.t();
                at.b waypointBuilder = (com.google.android.libraries.navigation.internal.aft.i_2.a) com.google.android.libraries.navigation.internal.aft.i_2.c.s();
                if (waypointBuilder.c_3) {
                    waypointBuilder.p();
                    waypointBuilder.c_3 = false;
                }

                ((com.google.android.libraries.navigation.internal.aft.i_2) waypointBuilder.b_4).a = destinationLoc;
                String placeId = segmentDestination.getPlaceId();
                // The place id is set only when present; otherwise the waypoint keeps its default
                // value for b.
                if (placeId != null) {
                    if (waypointBuilder.c_3) {
                        waypointBuilder.p();
                        waypointBuilder.c_3 = false;
                    }

                    ((com.google.android.libraries.navigation.internal.aft.i_2) waypointBuilder.b_4).b = placeId;
                }

                at.b destinationBuilder = (k_2.a) k_2.b.s();
                if (destinationBuilder.c_3) {
                    destinationBuilder.p();
                    destinationBuilder.c_3 = false;
                }

                ((k_2) destinationBuilder.b_4).a = (com.google.android.libraries.navigation.internal.aft.i_2) waypointBuilder.t();
                this.routeDestination = (k_2) destinationBuilder.t();
            } else {
                this.routeDestination = null;
            }
        }

        // Reached only with a non-null segment; posts an immediate update that carries the new
        // route.
        if (this.started.get()) {
            this.scheduleUpdate(0L);
        }

    }

    @Override
    public void onTrafficUpdated() {
        // Refreshes only the traffic data and schedules nothing, so new traffic goes out with the
        // next periodic run; a null segment clears it.
        synchronized(this.trafficLock) {
            RouteSegment segment = this.navigator.getCurrentRouteSegment();
            NavigationTrafficData traffic = segment != null ? segment.getTrafficData() : null;
            this.trafficData = traffic;
        }
    }

    private final void sendUpdate(n_2 update) {
        ak.b(this.handlerThread.getId() == Thread.currentThread().getId());
        // The subclass builds the request from the update. An empty field list in the mask skips
        // the send entirely, without counting an attempt or changing the interval.
        VehicleRequest<T> request = this.createUpdate(update);
        am req = request.getUpdateMask();
        if (!req.a.isEmpty()) {
            try {
                // Counted before sending, so each warning shows the number of consecutive tries;
                // for example, the third failure in a row logs Attempt: 3.
                ++this.updateAttempts;
                this.updateSender.a(request.getVehicle(), req, this.currentIntervalMs);
                // handleUpdate runs only after the send returns normally.
                this.handleUpdate(request);
                this.updateAttempts = 0;
                this.logInfo("Successful update.");
                // After a backoff, a success restores baseIntervalMs and reschedules; at the base
                // interval nothing else changes.
                if (this.currentIntervalMs > this.baseIntervalMs) {
                    this.resetReportingInterval();
                }

            } catch (de backendException) {
                // The da.f case logs VEHICLE_NOT_FOUND and leaves the interval unchanged; every
                // other backend exception backs off.
                if (da.f.p.equals(backendException.a.p)) {
                    this.logWarning(com.google.android.libraries.navigation.internal.yp.g_2.VEHICLE_NOT_FOUND, "Vehicle not found.");
                } else {
                    // Back off by 10%, capped at one minute.
                    this.currentIntervalMs = (int) (this.currentIntervalMs * 1.1);
                    // Worked example from 10000 ms: 11000, then 12100, then 13310, and so on, with
                    // the int cast dropping fractions. The 19th failure in a row passes 60000, and
                    // the value is held there.
                    if (this.currentIntervalMs > ONE_MINUTE_MILLIS) {
                        this.currentIntervalMs = ONE_MINUTE_MILLIS;
                    }

                    // Keeps the monitor on the same interval as the backed-off schedule.
                    this.reporter.setUpdateIntervalMs(this.currentIntervalMs);
                    this.logWarning(com.google.android.libraries.navigation.internal.yp.g_2.BACKEND_CONNECTIVITY_ERROR, new StringBuilder(48).append("Backend connectivity issue. Attempt: ").append(this.updateAttempts).toString());
                }
            } catch (Exception exception) {
                // Any other exception is logged with its text and as UNKNOWN_ERROR, with no
                // backoff and with updateAttempts left raised.
                this.log(new StringBuilder(15 + String.valueOf(exception).length()).append("Failed update: ").append(exception).toString());
                this.logWarning(com.google.android.libraries.navigation.internal.yp.g_2.UNKNOWN_ERROR, "Unknown error.");
            }

        }
    }

    private final void scheduleUpdate(long delay) {
        // Clearing every pending message first keeps at most one runUpdate queued, so a zero-delay
        // call replaces the periodic run instead of adding a second one.
        this.handler.removeCallbacksAndMessages((Object)null);
        this.handler.postDelayed(this::runUpdate, delay);
        this.reporter.onUpdateScheduled();
    }

    public final void setReportingInterval(long interval, TimeUnit timeUnit) {
        // Example: 5 seconds becomes 5000 ms, and a value equal to the current base changes
        // nothing.
        interval = timeUnit.toMillis(interval);
        if (interval != this.baseIntervalMs) {
            this.baseIntervalMs = interval;
            // Anything under 1000 ms is raised to 1000 ms; for example, 250 ms is stored as 1000.
            if (this.baseIntervalMs < 1000L) {
                this.log(String.format("Reporting interval is too short. Using %d ms.", this.baseIntervalMs));
                this.baseIntervalMs = 1000L;
            }

            this.currentIntervalMs = this.baseIntervalMs;
            this.reporter.setUpdateIntervalMs(this.currentIntervalMs);
            // A running loop is restarted so the new interval applies at once, beginning with an
            // immediate update.
            if (this.isActive()) {
                this.stop();
                this.start();
            }

        }
    }

    public abstract VehicleRequest<T> createUpdate(n_2 update);

    public abstract void handleUpdate(VehicleRequest<T> request);

    /**
     * Converts remaining seconds into an absolute time in epoch seconds. With the clock at 12,345
     * ms and 300 s remaining, 12 + 300 = 312, since milliseconds below a second are truncated. A
     * null input yields null.
     */
    public static dt toEtaProto(TimeAndDistance timeAndDistance) {
        if (timeAndDistance != null) {
            long now = System.currentTimeMillis();
            at.b etaProto = (dt.a) dt.c.s();
            long value = now / 1000L + timeAndDistance.getSeconds();
            if (etaProto.c_3) {
                etaProto.p();
                etaProto.c_3 = false;
            }

            ((dt) etaProto.b_4).a = value;
            return (dt) etaProto.t();
        } else {
            return null;
        }
    }

    private final void logInfo(String message) {
        this.dispatchLog(com.google.android.libraries.navigation.internal.yp.i_2.a, com.google.android.libraries.navigation.internal.yp.g_2.DEFAULT, message);
    }

    @Override
    public final void log(String message) {
        this.dispatchLog(com.google.android.libraries.navigation.internal.yp.i_2.c, com.google.android.libraries.navigation.internal.yp.g_2.DEFAULT, message);
    }

    private final void logWarning(com.google.android.libraries.navigation.internal.yp.g_2 code, String message) {
        this.dispatchLog(com.google.android.libraries.navigation.internal.yp.i_2.d, code, message);
    }

    /**
     * Messages are dropped without notice when no event listener was given.
     */
    private final void dispatchLog(int level, com.google.android.libraries.navigation.internal.yp.g_2 code, String message) {
        if (this.eventListener != null) {
            this.eventListener.a(level, code, message);
        }

    }

    final void onBatteryChanged(Intent intent) {
        at.b builder = this.batteryStatusBuilder;
        // BATTERY_LOW sets only the status and returns, leaving the percentage and power source
        // from the last BATTERY_CHANGED.
        if ("android.intent.action.BATTERY_LOW".equals(intent.getAction())) {
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            ((com.google.android.libraries.navigation.internal.aft.a) builder.b_4).a_6 = com.google.android.libraries.navigation.internal.aft.b.BATTERY_STATUS_POWER_LOW.a();
            return;
        }

        // Status codes 2 to 5 are BatteryManager's charging, discharging, not-charging and full
        // values; a missing extra reads as -1 and maps to unknown.
        switch(intent.getIntExtra("status", -1)) {
            case 2:
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((com.google.android.libraries.navigation.internal.aft.a) builder.b_4).a_6 = com.google.android.libraries.navigation.internal.aft.b.BATTERY_STATUS_CHARGING.a();
                break;
            case 3:
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((com.google.android.libraries.navigation.internal.aft.a) builder.b_4).a_6 = com.google.android.libraries.navigation.internal.aft.b.BATTERY_STATUS_DISCHARGING.a();
                break;
            case 4:
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((com.google.android.libraries.navigation.internal.aft.a) builder.b_4).a_6 = com.google.android.libraries.navigation.internal.aft.b.BATTERY_STATUS_NOT_CHARGING.a();
                break;
            case 5:
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((com.google.android.libraries.navigation.internal.aft.a) builder.b_4).a_6 = com.google.android.libraries.navigation.internal.aft.b.BATTERY_STATUS_FULL.a();
                break;
            default:
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((com.google.android.libraries.navigation.internal.aft.a) builder.b_4).a_6 = com.google.android.libraries.navigation.internal.aft.b.UNKNOWN_BATTERY_STATUS.a();
        }

        int level = intent.getIntExtra("level", 0);
        int scale = intent.getIntExtra("scale", 1);
        // Integer division happens before the float conversion: level 57 of scale 100 gives 57,
        // and level 1 of scale 3 gives 33, not 33.3.
        float percent = level * 100 / scale;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ((com.google.android.libraries.navigation.internal.aft.a) builder.b_4).c = percent;
        // Plug codes 1, 2 and 4 are BatteryManager's AC, USB and wireless values; 0 (running on
        // battery) or a missing extra maps to unplugged.
        switch(intent.getIntExtra("plugged", -1)) {
            case 1:
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((com.google.android.libraries.navigation.internal.aft.a) builder.b_4).b = com.google.android.libraries.navigation.internal.aft.f_2.POWER_SOURCE_AC.a();
                break;
            case 2:
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((com.google.android.libraries.navigation.internal.aft.a) builder.b_4).b = com.google.android.libraries.navigation.internal.aft.f_2.POWER_SOURCE_USB.a();
                break;
            case 4:
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((com.google.android.libraries.navigation.internal.aft.a) builder.b_4).b = com.google.android.libraries.navigation.internal.aft.f_2.POWER_SOURCE_WIRELESS.a();
                break;
            default:
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((com.google.android.libraries.navigation.internal.aft.a) builder.b_4).b = com.google.android.libraries.navigation.internal.aft.f_2.POWER_SOURCE_UNPLUGGED.a();
        }

    }

    public final void setVehicleState(o_2 vehicleState) {
        // Only a real change triggers an immediate update; setting the same state again does
        // nothing.
        if (this.vehicleState != vehicleState) {
            this.vehicleState = vehicleState;
            this.scheduleUpdate(0L);
        }

    }

    public final void updateProvidedLocation(Location location) {
        this.providedLocation.set(location);
        // Unlike onLocationChanged, this tells the monitor whether or not updates have started.
        this.reporter.recordUpdate();
    }

    public static com.google.android.libraries.navigation.internal.aft.j_2 toTrafficProto(NavigationTrafficData trafficData) {
        // trafficData must be non-null, since its stretch list is read directly; an empty list
        // yields a message with no stretches.
        List<com.google.android.libraries.navigation.internal.abn.e_2.a> stretchList = new ArrayList<>();

        for (NavigationRoadStretchRenderingData srd : trafficData.getRoadStretchRenderingDataList()) {
            at.b trafficStretch = (com.google.android.libraries.navigation.internal.abn.e_2.a.b) com.google.android.libraries.navigation.internal.abn.e_2.a.e.s();
            int metersValue = srd.getLengthMeters();
            if (trafficStretch.c_3) {
                trafficStretch.p();
                trafficStretch.c_3 = false;
            }

            ((com.google.android.libraries.navigation.internal.abn.e_2.a) trafficStretch.b_4).a_6 |= 4;
            ((com.google.android.libraries.navigation.internal.abn.e_2.a) trafficStretch.b_4).d = metersValue;
            metersValue = srd.getOffsetMeters();
            if (trafficStretch.c_3) {
                trafficStretch.p();
                trafficStretch.c_3 = false;
            }

            ((com.google.android.libraries.navigation.internal.abn.e_2.a) trafficStretch.b_4).a_6 |= 2;
            ((com.google.android.libraries.navigation.internal.abn.e_2.a) trafficStretch.b_4).c = metersValue;
            // The style is mapped by its ordinal position, so the mapping depends on the
            // declaration order of the style enum.
            com.google.android.libraries.navigation.internal.abn.e_2.a.a_2 style = com.google.android.libraries.navigation.internal.abn.e_2.a.a_2.a(srd.getStyle().ordinal());
            if (trafficStretch.c_3) {
                trafficStretch.p();
                trafficStretch.c_3 = false;
            }

            ((com.google.android.libraries.navigation.internal.abn.e_2.a) trafficStretch.b_4).b = style.a;
            ((com.google.android.libraries.navigation.internal.abn.e_2.a) trafficStretch.b_4).a_6 |= 1;
            stretchList.add((com.google.android.libraries.navigation.internal.abn.e_2.a) trafficStretch.t());
        }

        at.b trafficBuilder = (com.google.android.libraries.navigation.internal.aft.j_2.a) com.google.android.libraries.navigation.internal.aft.j_2.b.s();
        // Stretches keep the order of the rendering data list.
        at.b trafficStretchList = ((com.google.android.libraries.navigation.internal.abn.e_2.b) com.google.android.libraries.navigation.internal.abn.e_2.b.s()).a(stretchList);
        com.google.android.libraries.navigation.internal.abn.e_2 trafficStretchListMsg = (com.google.android.libraries.navigation.internal.abn.e_2) trafficStretchList.t();
        if (trafficBuilder.c_3) {
            trafficBuilder.p();
            trafficBuilder.c_3 = false;
        }

        ((com.google.android.libraries.navigation.internal.aft.j_2) trafficBuilder.b_4).a = trafficStretchListMsg;
        return (com.google.android.libraries.navigation.internal.aft.j_2) trafficBuilder.t();
    }

    static {
        // 60000 ms, the upper bound for the backed-off interval.
        ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1L);
    }
}
