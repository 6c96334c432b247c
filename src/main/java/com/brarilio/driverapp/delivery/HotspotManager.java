/*
 * Polls hot zones on a one-thread scheduled executor and pushes each result to subscribers of
 * getHotZones. schedulePolling queues fetchHotZones after a delay. Each fetch requests the current
 * dash, reads the last known location and asks the repository for zones. Its callback calls
 * schedulePolling again with the next refresh time from the result, so polling keeps itself going.
 * stopPolling shuts the executor down and cancels any request in flight, and a later
 * schedulePolling builds a new executor and restarts the loop.
 */
package com.brarilio.driverapp.delivery;

import android.location.Location;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.core.models.domain.HotSpot;
import com.brarilio.driverapp.core.models.domain.HotZonesWithRefreshTime;
import com.brarilio.driverapp.delivery2.HotZoneRepository;
import com.brarilio.driverapp.util.DateUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HotspotManager {

    /**
     * 120 seconds, used whenever no usable refresh time is known.
     */
    private static final long POLLING_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(2);

    private final DashManager apiClient;
    private final LocationTracker locationProvider;
    private final HotZoneRepository hotZoneRepository;

    private final PublishSubject<Outcome<List<HotSpot>>> hotSpotsSubject = PublishSubject.create();
    private final PublishSubject<Outcome<HotZonesWithRefreshTime>> hotZoneSubject = PublishSubject.create();
    private final Scheduler scheduler;
    /**
     * Not final because schedulePolling replaces it once stopPolling has shut it down.
     */
    private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    /**
     * Holds the one in-flight hot zone request, so a new fetch or stopPolling can cancel it.
     */
    private Disposable pollingDisposable = null;

    public HotspotManager(DashManager apiClient, LocationTracker locationProvider, HotZoneRepository hotZoneRepository, Scheduler scheduler) {
        this.apiClient = apiClient;
        this.locationProvider = locationProvider;
        this.hotZoneRepository = hotZoneRepository;
        this.scheduler = scheduler;
    }

    /**
     * Runs on the executor thread. Cancelling a still-running earlier request first keeps at most
     * one callback alive, so two results can't each schedule their own next poll.
     */
    private void fetchHotZones() {
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
        }
        pollingDisposable = buildHotZoneRequest().subscribe(result -> {
            HotZonesWithRefreshTime hotZonesWithRefreshTime = result.getValue();
            // A success with no value is handled like a failure: the error is logged and the next
            // poll falls back to the default interval.
            if (result.isSuccess() && hotZonesWithRefreshTime != null) {
                schedulePolling(hotZonesWithRefreshTime.getNextRefreshAt(), false);
            } else {
                Logger.logError(result.getError(), "Something went wrong when getting hot zones");
                schedulePolling(null, false);
            }
            // Emitted after rescheduling and for failures too, so subscribers also see errors.
            hotZoneSubject.onNext(result);
        });
    }

    private Single<Outcome<HotZonesWithRefreshTime>> buildHotZoneRequest() {
        // Any error from the dash lookup or the repository becomes a failure outcome, so the
        // single success callback in fetchHotZones always runs and an error never ends the polling
        // loop.
        return apiClient.requireCurrentDash()
                .subscribeOn(scheduler)
                .flatMap(dash -> {
                    final Location lastLocation = locationProvider.getLastLocation();
                    return hotZoneRepository.getHotZones(dash.getTipCount(), lastLocation);
                }).onErrorReturn(Outcome::failure);
    }

    public Observable<Outcome<List<HotSpot>>> getHotSpots() {
        // A PublishSubject keeps nothing, so a subscriber only gets results emitted after it
        // subscribes.
        return hotSpotsSubject.serialize();
    }

    public Observable<Outcome<HotZonesWithRefreshTime>> getHotZones() {
        // Same rule here: a new subscriber waits for the next completed fetch.
        return hotZoneSubject.serialize();
    }

    /**
     * Schedules the next hot zone fetch.
     *
     * @param date        time of the next refresh, may be null
     * @param immediately fetch right away instead of waiting for the delay
     */
    public void schedulePolling(Date date, boolean immediately) {
        Logger.warn("HotspotManager", "schedulePolling() isShutdown=%b", executor.isShutdown());

        // reset executor (it might have been shut down by stopPolling)
        if (executor.isShutdown()) {
            executor = new ScheduledThreadPoolExecutor(1);
        }

        // Example: a null date gives 0, and a refresh time already past is clamped from a negative
        // value to 0; both then become 120 seconds below.
        long delay = date == null ? 0 : Math.max(0L, DateUtils.elapsed(new Date(), date, TimeUnit.SECONDS));
        if (delay == 0) {
            // fall back to the default polling interval
            delay = POLLING_INTERVAL_SECONDS;
        }

        // immediately overrides only the delay; the executor is still renewed above if it had been
        // shut down.
        executor.schedule(this::fetchHotZones, immediately ? 0L : delay, TimeUnit.SECONDS);
    }

    public void stopPolling() {
        Logger.warn("HotspotManager", "stopPolling() isShutdown=%b", executor.isShutdown());
        if (!executor.isShutdown()) {
            executor.shutdownNow();
        }
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
        }
    }
}
