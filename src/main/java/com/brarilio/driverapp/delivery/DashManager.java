/*
 * Coordinates a driver's scheduled shifts through ShiftRepository, mapping each ShiftEntity to a
 * ScheduledDelivery with ShiftMapper2. Void operations such as checkOutDash, deleteDash, editDash
 * and extendDash report only through PublishSubjects, which replay nothing, so a screen must
 * subscribe before triggering the action. Reads go through getShifts, which serves the cache
 * unless the repository reports a refresh is needed. refreshShiftState republishes the cached list
 * and starts or stops the notifier and task manager depending on whether a checked-in dash exists.
 * classifyDash ranks a shift into numbered states that requireCurrentDash, getActiveDash and
 * getNextDash filter on, and a one-thread executor polls every five minutes while a dash is
 * checked in.
 */
package com.brarilio.driverapp.delivery;

import android.location.Location;

import androidx.core.util.Pair;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.database.entities.ShiftEntity;
import com.brarilio.driverapp.core.expansion.CollectionUtilsKt;
import com.brarilio.driverapp.core.lazy.ScheduleDashTelemetry;
import com.brarilio.driverapp.core.models.domain.DeliveryCompleteEvent;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.core.models.domain.ShiftSummaryData;
import com.brarilio.driverapp.core.models.domain.StoreClosedCheck;
import com.brarilio.driverapp.core.models.domain.Vehicle;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.core.models.enums.DeliveryUnassignReason;
import com.brarilio.driverapp.delivery.errors.IllegalStateMsgException;
import com.brarilio.driverapp.delivery.errors.InvalidStateRuntimeException;
import com.brarilio.driverapp.delivery.errors.LocationExplanationCheckedException;
import com.brarilio.driverapp.delivery.errors.LocationUnavailableException;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.MarketCapDebugConfig;
import com.brarilio.driverapp.delivery2.ShiftRepository;
import com.brarilio.driverapp.delivery2.VehicleRepository;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.services.dash.DashServiceProxy;
import com.brarilio.driverapp.tasks.Task;
import com.brarilio.driverapp.mapper.ShiftMapper2;
import com.brarilio.driverapp.ui.onDash.DashState;
import com.brarilio.driverapp.util.DateTimeProvider;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.ErrorMessages;
import com.brarilio.driverapp.util.ShiftUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.joda.time.DateTime;

public class DashManager {

    /**
     * Weekly pay cache, cleared whenever a dash is checked out or removed.
     */
    private final WeeklyPayCache dashCache;
    /**
     * Task manager that holds the current shift: check-in sets it and starts it, while check-out
     * and removeShift clear it and stop its polling. It also supplies completion events, tasks and
     * active deliveries.
     */
    private TaskManager dashRepository;
    /**
     * Source of the last known location, which check-in requires.
     */
    private LocationTracker locationManager;
    private GlobalVariableManager taskStore;
    /**
     * Supplies the instant payout status, whose value's id is sent as the dasher id when creating
     * a shift, and the store-closed check.
     */
    private DasherStateRepository dashDataSource;
    /**
     * Started with a dash id when a checked-in dash is found or checked in, and stopped on
     * check-out, on removal, or when no checked-in dash is found.
     */
    private DashServiceProxy dashNotifier;
    private ShiftRepository shiftRepository;
    /**
     * Read on every shift creation to decide whether market caps are ignored.
     */
    private MarketCapDebugConfig dashFeatureFlags;
    /**
     * Provides the preferred vehicle for shift creation and time-slot lookup.
     */
    private VehicleRepository userSession;
    /**
     * Supplies the cached booleans for early check-in and for contacting support.
     */
    private DasherExperimentHelper remoteConfig;
    /**
     * Clock handed to the ShiftUtils time checks in classifyDash.
     */
    private DateTimeProvider appConfig;
    /**
     * Receives delete and save failures for tracking.
     */
    private ScheduleDashTelemetry errorReporter;

    /**
     * Carries the whole shift list after each refreshShiftState, or a failure from refreshShifts.
     * Being a PublishSubject it replays nothing, so startDashManager subscribes before triggering
     * the refresh.
     */
    PublishSubject<Outcome<List<ScheduledDelivery>>> shiftsSubject = PublishSubject.create();
    /**
     * Fed by refreshShiftState with the latest cached shift and by fetchUpcomingDash with the
     * first fetched shift or its error.
     */
    PublishSubject<Outcome<ScheduledDelivery>> upcomingDashSubject = PublishSubject.create();
    /**
     * Emits the id of a deleted dash, or the delete failure.
     */
    private PublishSubject<Outcome<String>> deletedDashIdSubject = PublishSubject.create();
    /**
     * Shared stream of state changes: successes of pause, resume, edit and extend, plus whatever
     * outcome onDashCheckedOut takes from the cache. Failures of the first four go only to their
     * own subjects.
     */
    private PublishSubject<Outcome<ScheduledDelivery>> dashStateSubject = PublishSubject.create();
    private PublishSubject<Outcome<ScheduledDelivery>> extendSubject = PublishSubject.create();
    private PublishSubject<Outcome<ScheduledDelivery>> checkoutSubject = PublishSubject.create();
    private PublishSubject<Outcome<ScheduledDelivery>> pauseSubject = PublishSubject.create();
    private PublishSubject<Outcome<ScheduledDelivery>> resumeSubject = PublishSubject.create();
    private PublishSubject<Outcome<ScheduledDelivery>> editSubject = PublishSubject.create();

    /**
     * Single-thread executor for the five-minute poll; startPolling replaces it after stopPolling,
     * because a shut-down executor rejects new tasks.
     */
    private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);

    /**
     * Only stores collaborators; nothing is subscribed until observeUnassignEvents,
     * startDashManager or startPolling is called.
     */
    public DashManager(
            WeeklyPayCache dashCache,
            TaskManager dashRepository,
            LocationTracker locationManager,
            GlobalVariableManager taskStore,
            DasherStateRepository dashDataSource,
            DashServiceProxy dashNotifier,
            ShiftRepository shiftRepository,
            MarketCapDebugConfig dashFeatureFlags,
            VehicleRepository userSession,
            DasherExperimentHelper remoteConfig,
            DateTimeProvider appConfig,
            ScheduleDashTelemetry errorReporter
    ) {
        this.dashCache = dashCache;
        this.dashRepository = dashRepository;
        this.locationManager = locationManager;
        this.taskStore = taskStore;
        this.dashDataSource = dashDataSource;
        this.dashNotifier = dashNotifier;
        this.shiftRepository = shiftRepository;
        this.dashFeatureFlags = dashFeatureFlags;
        this.userSession = userSession;
        this.remoteConfig = remoteConfig;
        this.appConfig = appConfig;
        this.errorReporter = errorReporter;
    }

    /**
     * Creates a shift for the slot with isImmediate false; errors surface on the returned Single.
     */
    public Single<ScheduledDelivery> createDash(TimeSlotAtSp slot) {
        return createShift(slot, false);
    }

    // region Shift creation
    public Single<ScheduledDelivery> createImmediateDash(final TimeSlotAtSp slot) {
        // Same creation path, with isImmediate true.
        return createShift(slot, true);
    }

    /**
     * Wraps the result in an Outcome so the returned Single succeeds even when creation fails.
     */
    public Single<Outcome<ScheduledDelivery>> createDashWithResult(final TimeSlotAtSp slot) {
        return createShift(slot, false)
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure);
    }

    /**
     * Both zip sources must succeed before the repository call, and an error from either ends the
     * Single with that error. The mapping to ScheduledDelivery runs only on a created shift.
     */
    private Single<ScheduledDelivery> createShift(final TimeSlotAtSp slot, final Boolean isImmediate) {
        return Single.zip(
                dashDataSource.getInstantPayoutStatus(),
                userSession.getPreferredVehicle(),
                Pair::new
        )
        .subscribeOn(Schedulers.io())
        .flatMap(pair -> {
            // The payout status must be a successful outcome with a value, since its id is the
            // dasher id sent with the request.
            if (pair.first != null && pair.first.isSuccess() && pair.first.getValue() != null) {
                String dasherId = pair.first.getValue().getId();
                Vehicle vehicle = pair.second.getValue();
                // A missing preferred vehicle stops creation before any repository call.
                if (vehicle == null) {
                    return Single.error(new LocationExplanationCheckedException("DashManager", "No vehicle when creating shift"));
                }

                int vehicleId = vehicle.getId();
                // Read at each creation, so a change of the debug flag applies to the next shift
                // created.
                boolean ignoreMarketCaps = dashFeatureFlags.shouldIgnoreMarketCaps();
                return shiftRepository.createShift(dasherId, vehicleId, slot, isImmediate, ignoreMarketCaps);
            } else {
                // Otherwise the status outcome's error becomes the Single's error.
                return Single.error(pair.first.getError());
            }
        }).map(ShiftMapper2::toDomainShift);
    }
    // endregion

    /* Fetches the shifts when forced or when a refresh is needed, otherwise reads them from the cache. */
    private Single<List<ScheduledDelivery>> getShiftList(boolean forceRefresh) {
        // A forced read skips the isRefreshNeeded check and always fetches.
        if (forceRefresh) {
            return fetchShiftList();
        } else {
            return shiftRepository.isRefreshNeeded()
                    .subscribeOn(Schedulers.io())
                    .flatMap(refreshNeeded -> {
                        if (refreshNeeded) {
                            return fetchShiftList();
                        }

                        // Served from the cache without calling refreshShiftState, so the subjects
                        // are not republished on this path.
                        return shiftRepository.getAllCachedShifts()
                                .subscribeOn(Schedulers.io())
                                .map(ShiftMapper2::toDomainShifts);
                    });
        }
    }

    /**
     * Fetches every shift and, before mapping, triggers refreshShiftState so that subject
     * subscribers, the task manager and the notifier see the cached shifts. That work is delivered
     * on the io scheduler rather than awaited here.
     */
    private Single<List<ScheduledDelivery>> fetchShiftList() {
        return shiftRepository.fetchAllShifts()
                .subscribeOn(Schedulers.io())
                .map(shifts -> {
                    refreshShiftState();
                    return ShiftMapper2.toDomainShifts(shifts);
                });
    }

    /**
     * The result goes nowhere but the subjects. On success refreshShiftState runs in the
     * subscriber whether or not a fetch happened, so the cached shifts are republished either way,
     * and after a fetch it has already run once inside the map. A failure is pushed to
     * shiftsSubject.
     */
    private void refreshShifts(boolean forceRefresh) {
        // Forcing replaces the repository check with a constant true.
        final Single<Boolean> isRefreshNeeded = forceRefresh ? Single.just(true) : shiftRepository.isRefreshNeeded();
        isRefreshNeeded
                .subscribeOn(Schedulers.io())
                .flatMap(refreshNeeded -> {
                    if (refreshNeeded) {
                        return shiftRepository.fetchAllShifts()
                                .map(shifts -> {
                                    refreshShiftState();
                                    return Single.just(Outcome.success(true));
                                });
                    } else {
                        // if we don't need to refresh shifts, pretend we did and check the state from cache
                        return Single.just(Outcome.success(true));
                    }
                })
                .subscribe(refreshResult -> {
                    Logger.info("DashManager", "Successfully refreshed shifts");
                    refreshShiftState();
                }, exception -> {
                    Logger.verbose("DashManager", "Unable to get upcoming dash: %s", exception);
                    shiftsSubject.onNext(Outcome.failure(exception));
                });
    }

    /**
     * Fetches only when the repository says the cache is stale, then republishes from the cache.
     */
    public void refreshShiftsCached() {
        refreshShifts(false);
    }

    /**
     * Always fetches from the network before republishing.
     */
    public void refreshShiftsOnline() {
        refreshShifts(true);
    }

    /** Marks the current dash when a delivery gets unassigned, then refreshes the shifts. */
    public void observeUnassignEvents() {
        // Only UNASSIGN completion events with a value update the current dash's assignment; every
        // other event emits nothing.
        dashRepository.completionStream()
                .observeOn(Schedulers.io())
                .flatMapMaybe(eventOutcome -> {
                    DeliveryCompleteEvent event = eventOutcome.getValue();
                    if (event != null && event.getEventType() == DeliveryUnassignReason.UNASSIGN) {
                        return Maybe.fromSingle(requireCurrentDash()
                                .map(shift -> {
                                    // Blocks for the task list; this runs on the io scheduler
                                    // because of the observeOn above.
                                    List<Task> tasks = dashRepository.getTasks().blockingGet().getValue();
                                    // With tasks still present the shift is marked assigned to
                                    // "other" at the current time; otherwise its assignment is
                                    // cleared.
                                    if (tasks != null && !tasks.isEmpty()) {
                                        ShiftUtils.assignTo(shift, "other", new Date());
                                    } else {
                                        ShiftUtils.assignTo(shift, null, null);
                                    }
                                    // Errors, including requireCurrentDash finding no checked-in
                                    // dash, become a failure status so the stream keeps running.
                                    return OutcomeStatus.success();
                                })
                                .onErrorReturn(OutcomeStatus::failure));
                    }
                    return Maybe.empty();
                })
                .subscribe(status -> refreshShiftsOnline());
    }

    /** Updates shiftSubject, upcomingDashSubject, and current taskManager state, then signals dashNotifier to update */
    private void refreshShiftState() {
        // Reads the cached shifts once. The list, the latest cached shift and the checked-in dash
        // are then each published separately.
        shiftRepository.getAllCachedShifts()
                .observeOn(Schedulers.io())
                .subscribe(shifts -> {
                    // Update shiftSubject
                    List<ScheduledDelivery> shiftList = ShiftMapper2.toDomainShifts(shifts);
                    // Subscribers get the mapped list even when it is empty.
                    shiftsSubject.onNext(Outcome.success(shiftList));

                    // Update upcomingDashSubject
                    getCurrentDash()
                            .map(Outcome::success)
                            .onErrorReturn(Outcome::failure)
                            .subscribe(upcomingDash -> upcomingDashSubject.onNext(upcomingDash),
                                    error -> Logger.verbose("DashManager", "Failed to get recent dash from db: %s", error)
                            );


                    // Update taskManager state
                    // notify the dashnotifier if we found a dash
                    requireCurrentDash()
                            .map(Outcome::success)
                            .onErrorReturn(Outcome::failure)
                            .subscribe(dashOutcome -> {
                                        // Unlike upcomingDashSubject, which receives the latest
                                        // cached shift in any state, this uses requireCurrentDash,
                                        // which succeeds only for a checked-in dash.
                                        ScheduledDelivery recentDash = dashOutcome.getValue();

                                        dashRepository.setShift(recentDash);

                                        // The null check covers an outcome without a value; only a
                                        // checked-in dash keeps the notifier running.
                                        if (recentDash != null && ShiftUtils.isCheckedIn(recentDash)) {
                                            dashNotifier.start(recentDash.getId());
                                        } else {
                                            dashNotifier.stop();
                                        }
                                    },
                                    error -> {
                                        // If the lookup itself errors, the notifier is stopped as
                                        // well.
                                        Logger.verbose("DashManager", "Failed to get current dash: %s", error);
                                        dashNotifier.stop();
                                    });
                }, error -> Logger.verbose("DashManager", "Failed to retrieve shift list from DB: %s", error));
    }

    public void startPolling() {
        // A shut-down executor cannot take new tasks, so it is replaced. A live one has its queue
        // cleared, which drops the periodic task of an earlier call so that repeated calls keep a
        // single poll.
        if (scheduler.isShutdown()) {
            scheduler = new ScheduledThreadPoolExecutor(1);
        } else {
            scheduler.getQueue().clear();
        }

        // The first check runs at once and then every five minutes. isCurrentDashActive never
        // errors, so a tick with no checked-in dash simply does nothing.
        scheduler.scheduleAtFixedRate(() -> isCurrentDashActive()
                        .subscribe(isActive -> {
                            if (isActive) {
                                fetchUpcomingDash();
                            }
                        }),
                0, 5, TimeUnit.MINUTES);
    }

    /**
     * Whether support may be reached by chat: a remote flag, on unless the config turns it off
     * (then help goes through the web form).
     */
    public Single<Boolean> canContactSupport() {
        return Single.fromCallable(() -> remoteConfig.getCachedBoolean("android_dx_can_contact_support", true));
    }

    /**
     * Resolves with the first shiftsSubject emission after subscription, normally the one produced
     * by the cached refresh started here. A successful list is answered with whether the current
     * dash is checked in; a failure is passed on as a failure outcome.
     */
    public Single<Outcome<Boolean>> startDashManager() {
        return getShiftListSubject()
                // mergeWith runs the refresh once the subject holds the subscriber (doOnSubscribe ran it before)
                .mergeWith(Completable.fromAction(() -> {
                    Logger.warn("DashManager", "Starting DashManager.");
                    refreshShiftsCached();
                }))
                .firstOrError()
                .flatMap(shiftListOutcome -> {
                    if (shiftListOutcome.isSuccess()) {
                        return isCurrentDashActive()
                                .map(Outcome::success)
                                .onErrorReturn(Outcome::failure);
                    } else {
                        return Single.just(Outcome.failure(shiftListOutcome.getError()));
                    }
                });
    }

    /**
     * shutdownNow also interrupts a running tick and discards queued ones; the next startPolling
     * builds a fresh executor.
     */
    public void stopPolling() {
        if (!scheduler.isShutdown()) {
            scheduler.shutdownNow();
        }
    }


    /** Checks in for a shift and starts the task manager. */
    public Single<ScheduledDelivery> checkInDash(final String dashId) {
        // Without a last known location the check-in fails with LocationUnavailableException and
        // no request is sent.
        final Location location = locationManager.getLastLocation();
        if (location != null) {
            return shiftRepository.checkInForShift(dashId, location)
                    .observeOn(Schedulers.io())
                    .map(ShiftMapper2::toDomainShift)
                    .doOnSuccess(shift -> {
                        // After the server accepts the check-in, the notifier starts with the
                        // requested id. The task manager then gets the shift before it is started.
                        dashNotifier.start(dashId);
                        dashRepository.setShift(shift);
                        dashRepository.startTaskManager();
                    });
        } else {
            return Single.error(new LocationUnavailableException());
        }
    }

    /**
     * Returns nothing. The outcome arrives on checkoutSubject, and on success also on
     * dashStateSubject through onDashCheckedOut.
     */
    public void checkOutDash(final String dashId) {
        shiftRepository.checkOutShift(dashId)
                .subscribeOn(Schedulers.io())
                .subscribe(status -> {
                    if (status.isSuccess()) {
                        AnalyticsEvents.sendSimpleEvent("m_end_dash_success");
                        onDashCheckedOut(dashId);
                    } else {
                        Throwable error = status.getError();
                        String errorMessage = ErrorMessages.getMessage(error);
                        Logger.verbose("DashManager", "Unable to check out dash %s: %s", dashId, errorMessage);
                        // a dash that was already checked out is handled as a successful check out
                        if ("Dash has already been checked out".equals(errorMessage)) {
                            AnalyticsEvents.sendSimpleEvent("m_end_dash_success");
                            onDashCheckedOut(dashId);
                        } else {
                            // Any other error is reported with its message and published only on
                            // checkoutSubject.
                            AnalyticsEvents.sendReasonEvent("m_end_dash_failure", errorMessage);
                            checkoutSubject.onNext(Outcome.failure(error));
                        }
                    }
                });
    }

    public void clearCache() {
        shiftRepository.clearCache();
    }

    // 0: no dash, 1: checked in, 2: starting soon, 3: started before, 4: starts within a day, 5: anything else
    private int classifyDash(ScheduledDelivery dash) {
        // Read before the null check, so every call consults the early check-in flag; it is passed
        // only to the starting-soon test.
        boolean earlyCheckIn = remoteConfig.getCachedBoolean("android_dx_shift_check_in_early_v1", false);

        // The tests run in priority order and the first match wins. For example, a dash that is
        // not checked in, for which both isStartingSoon and startsWithinDay hold, is classed 2,
        // not 4.
        if (dash == null) {
            return 0;
        }

        if (ShiftUtils.isCheckedIn(dash)) {
            return 1;
        }

        if (ShiftUtils.isStartingSoon(dash, appConfig, earlyCheckIn)) {
            return 2;
        }

        if (ShiftUtils.isStartedBefore(dash, appConfig)) {
            return 3;
        }

        if (ShiftUtils.startsWithinDay(dash, appConfig)) {
            return 4;
        }

        return 5;
    }

    /**
     * Accepts the latest cached shift only when it is checked in (1) or starting soon (2). A dash
     * classed 4, for instance, yields InvalidStateRuntimeException.
     */
    public Single<ScheduledDelivery> getActiveDash() {
        return getCurrentDash().flatMap(dash -> {
                    int states = classifyDash(dash);
                    if ((states == 2) || (states == 1)) {
                        return Single.just(dash);
                    } else {
                        return Single.error(new InvalidStateRuntimeException());
                    }
                }
        );
    }

    public Single<Outcome<ScheduledDelivery>> getNextDash() {
        // Forces a network fetch, which also republishes the subjects through refreshShiftState.
        return getShiftList(true)
                .flatMap(shifts -> {
                    if (!shifts.isEmpty()) {
                        // Sorts a copy, earliest scheduled start first, so the mapped list itself
                        // is not reordered.
                        List<ScheduledDelivery> sortedDash = new ArrayList<>(shifts);
                        Collections.sort(sortedDash, (dash1, dash2) -> dash1.getScheduledStartTime().compareTo(dash2.getScheduledStartTime()));
                        final ScheduledDelivery shift = CollectionUtilsKt.firstMatching(sortedDash, (dash) -> {
                            // A candidate needs no estimated delivery time and a nonzero tip
                            // count, and must be classed 2, 3 or 4, so a checked-in dash (1) is
                            // never picked. For example, with a checked-in shift at 09:00 and a
                            // matching shift classed 4 at 14:00, the 14:00 shift is returned.
                            boolean isEmptyUnAssignedDash = dash.getEstimatedDeliveryTime() == null && dash.getTipCount() != 0;

                            if (isEmptyUnAssignedDash) {
                                int dashStates = classifyDash(dash);
                                return (dashStates == 2) || (dashStates == 3) || (dashStates == 4);
                            }

                            return false;
                        });

                        if (shift != null) {
                            return Single.just(shift);
                        }
                    }

                    // An empty list or no match ends as a failure outcome, never as an error of
                    // the returned Single.
                    return Single.error(new InvalidStateRuntimeException());
                })
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure);
    }

    /**
     * Lazy: the subjects are fed only when the returned Single is subscribed. A success goes to
     * pauseSubject and dashStateSubject, a failure only to pauseSubject, and the Single itself
     * never errors.
     */
    public Single<Outcome<ScheduledDelivery>> pauseDash(String dashId) {
        return shiftRepository.pauseShift(dashId)
                .map(shiftEntity -> {
                    Outcome<ScheduledDelivery> result = Outcome.success(ShiftMapper2.toDomainShift(shiftEntity));
                    pauseSubject.onNext(result);
                    dashStateSubject.onNext(result);
                    return result;
                })
                .onErrorReturn(e -> {
                    Logger.verbose("DashManager", "unable to pause the dash: %s", e);
                    final Outcome<ScheduledDelivery> result = Outcome.failure(e);
                    pauseSubject.onNext(result);
                    return result;
                });
    }

    /**
     * Mirrors pauseDash, using resumeSubject in place of pauseSubject.
     */
    public Single<Outcome<ScheduledDelivery>> resumeDash(String dashId) {
        return shiftRepository.resumeShift(dashId)
                .map(shift -> {
                    Outcome<ScheduledDelivery> result = Outcome.success(ShiftMapper2.toDomainShift(shift));
                    resumeSubject.onNext(result);
                    dashStateSubject.onNext(result);
                    return result;
                })
                .onErrorReturn(e -> {
                    Outcome<ScheduledDelivery> result = Outcome.failure(e);
                    Logger.verbose("DashManager", "Unable to resume the dash: %s", e);
                    resumeSubject.onNext(result);
                    return result;
                });
    }

    public void deleteDash(String dashId) {
        // An InvalidStateRuntimeException from the repository counts as a deletion and is reported
        // as success with the given id.
        shiftRepository.deleteShift(dashId)
                .observeOn(Schedulers.io())
                .subscribe(outcome -> {
                    if (outcome.isSuccess() || outcome.getError() instanceof InvalidStateRuntimeException) {
                        // Analytics gets the mapped shift when the outcome carries one, otherwise
                        // null.
                        if (outcome.getValue() != null) {
                            AnalyticsEvents.deleteDashEvent(ShiftMapper2.toDomainShift(outcome.getValue()));
                        } else {
                            AnalyticsEvents.deleteDashEvent(null);
                        }
                        deletedDashIdSubject.onNext(Outcome.success(dashId));
                    } else {
                        Logger.verbose("DashManager", "Unable to delete dash %s: %s", dashId, outcome.getError());
                        errorReporter.trackDeleteDashFailure();
                        deletedDashIdSubject.onNext(Outcome.failure(outcome.getError()));
                    }
                }, ex -> {
                    // An error of the Single itself is only logged; nothing is published to
                    // deletedDashIdSubject in that case.
                    Logger.logError(ex);
                });
    }

    public void editDash(String dashId, DateTime start, DateTime end) {
        // A success feeds analytics, editSubject and dashStateSubject. A failure is tracked with
        // its message and published only on editSubject.
        shiftRepository.editShift(dashId, start, end)
                .observeOn(Schedulers.io())
                .map(ShiftMapper2::toDomainShift)
                .subscribe(shift -> {
                    AnalyticsEvents.editDashEvent(shift);
                    editSubject.onNext(Outcome.success(shift));
                    dashStateSubject.onNext(Outcome.success(shift));
                }, error -> {
                    String errorMessage = ErrorMessages.getMessage(error);
                    errorReporter.trackSaveDashFailure(errorMessage);
                    Logger.verbose("DashManager", "Unable to edit the dash %s: %s", dashId, errorMessage);
                    Outcome<ScheduledDelivery> result = Outcome.failure(error);
                    editSubject.onNext(result);
                });
    }

    public void extendDash(String dashId, Date updatedEndTime) {
        // The mapping runs before observeOn, on the repository's thread; only the subscriber moves
        // to the io scheduler. Failures reach extendSubject only.
        shiftRepository.extendShift(dashId, updatedEndTime)
                .map(ShiftMapper2::toDomainShift)
                .observeOn(Schedulers.io())
                .subscribe(shift -> {
                    Outcome<ScheduledDelivery> result = Outcome.success(shift);
                    extendSubject.onNext(result);
                    dashStateSubject.onNext(result);
                }, error -> {
                    Logger.verbose("DashManager", "Unable to extend dash: %s: %s", dashId, error);
                    Outcome<ScheduledDelivery> result = Outcome.failure(error);
                    extendSubject.onNext(result);
                });
    }

    public Single<List<ScheduledDelivery>> getShifts() {
        // Serves the cache unless the repository reports a refresh is needed.
        return getShiftList(false);
    }

    public void fetchUpcomingDash() {
        // Publishes the first element of the fetched list, in the order the repository returns it.
        // An empty list publishes nothing, while an error publishes a failure.
        shiftRepository.fetchMostRecentShifts()
                .subscribeOn(Schedulers.io())
                .map(ShiftMapper2::toDomainShifts)
                .subscribe(shifts -> {
                            ScheduledDelivery upcomingDash = null;
                            if (shifts != null && !shifts.isEmpty()) {
                                upcomingDash = shifts.get(0);
                            }

                            if (upcomingDash != null) {
                                upcomingDashSubject.onNext(Outcome.success(upcomingDash));
                            }
                        },
                        throwable -> {
                            Logger.verbose("DashManager", "Unable to get upcoming dash: %s", throwable);
                            upcomingDashSubject.onNext(Outcome.failure(throwable));
                        });
    }

    public Single<Outcome<StoreClosedCheck>> fetchDashItems(String dashId) {
        return dashDataSource.isStoreClosed(dashId).subscribeOn(Schedulers.io());
    }

    public Single<List<TimeSlotAtSp>> fetchTimeSlots(final String shiftId) {
        // Zips the cached shift with the preferred vehicle and asks for slots around that shift.
        // Any error along the way is logged and replaced by an empty list.
        return Single.zip(
                shiftRepository.getCachedShiftByDashId(shiftId),
                userSession.getPreferredVehicle(),
                Pair::new
        )
        .subscribeOn(Schedulers.io())
        .flatMap(pair -> {
            ShiftEntity shift = pair.first;
            // Missing values fall back: start time to now, rank to 0, and vehicle type to null.
            // For example, a cached shift with no rank is queried with rank 0.
            Date startDate = (shift != null && shift.getStartTime() != null) ? shift.getStartTime() : new Date();
            int rank = (shift != null && shift.getRank() != null) ? shift.getRank() : 0;
            Integer vehicleTypeId = pair.second != null && pair.second.getValue() != null ? pair.second.getValue().getVehicleTypeId() : null;
            return shiftRepository.getAvailableTimeSlots(
                                    startDate, shift.getEndTime(), rank, vehicleTypeId);
        })
        .doOnError(e -> Logger.logError(e, "Unable to get TimeSlots"))
        .onErrorReturnItem(Collections.emptyList());
    }

    public void onDashCheckedOut(String dashId) {
        // Takes the shift out of the cache and publishes that outcome, success or failure, on both
        // subjects. It then clears the pay cache, clears the task manager's shift, stops its
        // polling and stops the notifier. checkOutDash calls this both on success and when the
        // dash was already checked out.
        final Outcome<ScheduledDelivery> result = shiftRepository.takeShiftFromCache(dashId);
        checkoutSubject.onNext(result);
        dashStateSubject.onNext(result);
        dashCache.clear();
        dashRepository.setShift(null);
        dashRepository.stopPolling();
        dashNotifier.stop();
    }

    public void removeShift(String shiftId) {
        // Performs the same teardown as onDashCheckedOut, but only when the shift is found in the
        // cache and without publishing anything; a lookup error is only logged.
        shiftRepository.getShiftFromCacheAsync(shiftId)
                .subscribeOn(Schedulers.io())
                .subscribe(shift -> {
                    dashCache.clear();
                    dashRepository.setShift(null);
                    dashRepository.stopPolling();
                    dashNotifier.stop();
                }, e -> {
                    Logger.verbose("DashManager", "Shift does not exist in the cache %s: %s", shiftId, ErrorMessages.getMessage(e));
                });
    }

    public Single<Boolean> isCurrentDashActive() {
        // True only for a dash that requireCurrentDash accepts and isCheckedIn confirms. Any
        // error, such as an empty list or a dash that is not checked in, becomes false.
        final Single<ScheduledDelivery> currentDash = requireCurrentDash();
        return currentDash.map(ShiftUtils::isCheckedIn)
                .onErrorReturnItem(false);
    }

    public Single<ShiftSummaryData> fetchDashSummary(final String dashId) {
        return shiftRepository.getShiftSummary(dashId).subscribeOn(Schedulers.io());
    }

    // region rx getters

    public Single<ScheduledDelivery> getCurrentDash() {
        // Latest cached shift in any state, unlike requireCurrentDash, which insists on a
        // checked-in one.
        return shiftRepository.getLatestCachedShift()
                .observeOn(Schedulers.io())
                .map(ShiftMapper2::toDomainShift);
    }

    public Single<ScheduledDelivery> getDashById(String dashId) {
        return getDash(dashId, false);
    }

    public Single<ScheduledDelivery> getDash(String shiftId, boolean remote) {
        // A null id fails at once, without touching the repository.
        if (shiftId == null) {
            return Single.error(new IllegalArgumentException("Unable to get Dash information."));
        }

        // Built here, but subscribed only on the remote path or when the id is missing from the
        // shift list.
        final Single<ShiftEntity> shiftDetail = shiftRepository
                .getShiftDetail(shiftId);

        if (remote) {
            return shiftDetail
                    .observeOn(Schedulers.io())
                    .map(ShiftMapper2::toDomainShift);
        } else {
            // Local path: look for the id in getShifts (cache unless a refresh is needed) and fall
            // back to the shift detail; the first matching id wins.
            return getShifts().flatMap(shiftList -> {
                for (final ScheduledDelivery shift : shiftList) {
                    if (shiftId.equals(shift.getId())) {
                        return Single.just(shift);
                    }
                }

                return shiftDetail.map(ShiftMapper2::toDomainShift);
            });
        }
    }

    public Single<DashState> resolveDashUiState(Task task) {
        // The dash state is driven off the task when there is one, otherwise off the current shift.
        return requireCurrentDash()
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure)
                .map(shiftOutcome -> {
                    ScheduledDelivery recentDash = shiftOutcome.getValue();

                    // Without a value in the outcome the dash is inactive, whatever the task.
                    if (recentDash == null) {
                        return DashState.DASH_STATE_INACTIVE;
                    }

                    if (task == null || task.getStore() == null) {
                        // without a current task we're looking for one, unless the dash is past:
                        // forced end of dash or dash over
                        if (ShiftUtils.isPast(recentDash)) {
                            // A past dash with a nonzero stop count and route index 0 counts as a
                            // forced end; any other past dash is over.
                            if (recentDash.getStopCount() != 0 && recentDash.getRouteIndex() == 0) {
                                return DashState.DASH_STATE_FORCED_END_DASH;
                            }
                            return DashState.DASH_STATE_OVER;
                        }

                        // if we don't have a task but the dash is claimed, manual assignment
                        if (!ShiftUtils.isUnclaimed(recentDash)) {
                            return DashState.DASH_STATE_MANUAL_ASSIGN;
                        }

                        // An unclaimed recurring dash waits for its expected assignment; an
                        // unclaimed one-off dash keeps looking.
                        if (recentDash.getRecurring()) {
                            return DashState.DASH_STATE_IS_WAITING_FOR_EXPECTED_ASSIGNMENT;
                        }

                        return DashState.DASH_STATE_LOOKING_FOR_DELIVERIES;
                    } else {
                        final Delivery delivery = task.getStore();
                        // Action 1 is resolved below from the delivery's assignment and arrival;
                        // any other action is treated as dropping off.
                        final int taskStage = task.getAction();
                        // we have a current task so output based on delivery state
                        if (taskStage == 1) {
                            // The cutoff is one hour from now. A preassigned delivery whose
                            // relevant date is 15:30 when it is 14:00 lies past the 15:00 cutoff,
                            // so the dash still shows as looking for deliveries, as does any
                            // delivery without a dasher-confirmed time.
                            final Date cutoffAssignment = DateTime.now().plusMinutes(60).toDate();
                            final Date relevantDate = DeliveryLabels.INSTANCE.getRelevantDate(delivery);
                            final boolean shouldReject = delivery.isPreassigned() && relevantDate.after(cutoffAssignment);
                            final boolean isAssigned = delivery.getDasherConfirmedTime() != null;

                            if (!isAssigned || shouldReject) {
                                return DashState.DASH_STATE_LOOKING_FOR_DELIVERIES;
                            }

                            // Once assigned, the order is: going to the restaurant, then the
                            // shadow queue for ad-shadow stores, then picking up.
                            if (!task.getHasDasherArrivedAtRestaurant()) {
                                return DashState.DASH_STATE_GOING_TO_RESTAURANT;
                            }

                            if (task.getStore().isAdShadow()) {
                                return DashState.DASH_STATE_SHADOW_QUEUE;
                            }

                            return DashState.DASH_STATE_PICKING_UP;
                        }
                        return DashState.DASH_STATE_DROPPING_OFF;
                    }
                });
    }

    public Single<List<ScheduledDelivery>> getDashesInRange(DateTime tomorrow) {

        // Keeps cached shifts whose scheduled start falls strictly after DateUtils.endOfDay and
        // strictly before DateUtils.endOfNextDay of the given date; any error yields an empty
        // list.
        return shiftRepository.getAllCachedShifts()
                .observeOn(Schedulers.io())
                .map(ShiftMapper2::toDomainShifts)
                .map(shifts -> {
                    final Date startSelectDate = DateUtils.endOfDay(tomorrow.toDate());
                    final Date endSelectDate = DateUtils.endOfNextDay(tomorrow.toDate());
                    final List<ScheduledDelivery> result = new ArrayList<>();
                    for (final ScheduledDelivery shift : shifts) {
                        if (shift.getScheduledStartTime().after(startSelectDate) && shift.getScheduledStartTime().before(endSelectDate)) {
                            result.add(shift);
                        }
                    }
                    return result;
                })
                .onErrorReturnItem(Collections.emptyList());
    }

    public Observable<Outcome<List<ScheduledDelivery>>> getShiftListSubject() {
        // Serialized wrapper over the hot shift subject; a subscriber sees only lists published
        // after it subscribes.
        return shiftsSubject.serialize();
    }

    public Single<ScheduledDelivery> requireCurrentDash() {
        // Only the first valid shift of the list is considered, and it must be classed 1. For
        // example, a first valid shift that starts soon but is not checked in (class 2) fails with
        // "No current dash found".
        return getShifts().flatMap(shifts -> {
            if (shifts.isEmpty()) {
                return Single.error(new IllegalStateMsgException("No current dash in an empty list"));
            } else {
                ScheduledDelivery shift = ShiftUtils.firstValidShift(shifts);
                if (shift == null) {
                    return Single.error(new IllegalStateMsgException("No current dash found"));
                } else if (classifyDash(shift) == 1) {
                    return Single.just(shift);
                } else {
                    return Single.error(new IllegalStateMsgException("No current dash found"));
                }
            }
        });
    }

    // region rx subjects

    public Single<DashState> getDashUiState() {
        // Without a checked-in dash the state is INACTIVE. Otherwise active deliveries and the
        // current task are combined, and any failure in fetching or resolving them falls back to
        // LOOKING_FOR_DELIVERIES.
        return requireCurrentDash()
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure)
                .flatMap(shiftOutcome -> {
                            if (shiftOutcome.isSuccess()) {
                                return Single.zip(
                                        dashRepository.getActiveDeliveries(),
                                        dashRepository.getCurrentTaskSingle(),
                                        (activeDeliveries, activeTask) -> resolveDashState(activeTask, activeDeliveries)
                                ).onErrorReturn(ex -> {
                                            Logger.verbose("DashManager", "Failed to retrieve dash deliveries or task.");
                                            return DashState.DASH_STATE_LOOKING_FOR_DELIVERIES;
                                        }
                                );
                            } else {
                                return Single.just(DashState.DASH_STATE_INACTIVE);
                            }
                        }
                );
    }

    private DashState resolveDashState(Task task, List<Delivery> activeDeliveries) {
        // A task without a delivery is logged as an error and reported as inactive.
        Delivery delivery = task.getStore();
        if (delivery == null) {
            Logger.logError(new IllegalStateException("delivery " +
                    "cannot be null"));
            return DashState.DASH_STATE_INACTIVE;
        }
        final Date relevantDate = DeliveryLabels.INSTANCE.getRelevantDate(delivery);
        final boolean isAssigned = delivery.getDasherConfirmedTime() != null;
        // Unassigned deliveries, and preassigned ones more than an hour away, show as looking for
        // deliveries, as in resolveDashUiState.
        final boolean shouldReject = isAssigned && delivery.isPreassigned()
                && relevantDate.after(DateTime.now().plusMinutes(60).toDate());

        if (!isAssigned || shouldReject) {
            return DashState.DASH_STATE_LOOKING_FOR_DELIVERIES;
        }

        // Any count other than one, zero included, is reported as the multiple-deliveries
        // self-help state.
        if (activeDeliveries.size() != 1) {
            return DashState.DASH_SELF_HELP_STATE_MULTIPLE_DELIVERIES;
        }

        // Action 3 takes precedence over the pickup checks.
        if (task.getAction() == 3) {
            return DashState.DASH_STATE_DROPPING_OFF_GOING_TO_RETURN;
        }

        // After pickup, a confirmed time at the consumer means the dasher is at the customer.
        // Before pickup, the state is picking up.
        if (delivery.hasActualPickupTime()) {
            if (delivery.getDasherConfirmedAtConsumerTime() != null) {
                return DashState.DASH_STATE_DROPPING_OFF_AT_CUSTOMER;
            }

            return DashState.DASH_STATE_DROPPING_OFF_GOING_TO_CUSTOMER;
        }
        return DashState.DASH_STATE_PICKING_UP;
    }


    /**
     * The getters below return the raw subjects typed as Observable, not serialized as in
     * getShiftListSubject.
     */
    public Observable<Outcome<ScheduledDelivery>> getUpcomingDashSubject() {
        return upcomingDashSubject;
    }

    public Observable<Outcome<ScheduledDelivery>> getEditSubject() {
        return editSubject;
    }

    public Observable<Outcome<ScheduledDelivery>> getExtendSubject() {
        return extendSubject;
    }

    public Observable<Outcome<ScheduledDelivery>> getResumeSubject() {
        return resumeSubject;
    }

    public Observable<Outcome<ScheduledDelivery>> getCheckoutSubject() {
        return checkoutSubject;
    }

    public Observable<Outcome<String>> getDeletedDashIdSubject() {
        return deletedDashIdSubject;
    }

    public Observable<Outcome<ScheduledDelivery>> getDashStateSubject() {
        return dashStateSubject;
    }
    // endregion
}
