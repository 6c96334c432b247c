/*
 * Keeps a driver's delivery tasks in step with the server and turns repository calls into reactive
 * results. It polls for changed active deliveries on a single-thread scheduler and watches
 * location to confirm arrivals automatically, and it passes most other calls straight to the
 * repositories on the io scheduler. The main path is poll or refreshCache, then
 * refreshActiveDeliveries, then fetchActiveDeliveries, then fetchDelivery for each id. Each result
 * is routed to handleActiveDelivery, notifyDeliveryUpdate or completeDelivery, and these publish
 * on the subjects below and refresh the task notification. The shared state is the
 * refreshInProgress guard, lastUpdated and cacheReadySubject. setShift must mark the cache ready
 * before refreshCache or startManager does any work.
 */
package com.brarilio.driverapp.delivery;

import android.location.Location;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.errors.DeliveryAgreementException;
import com.brarilio.driverapp.core.errors.DeliveryUnassignException;
import com.brarilio.driverapp.core.expansion.CollectionUtilsKt;
import com.brarilio.driverapp.core.models.domain.ActiveDeliveryIdSets;
import com.brarilio.driverapp.core.models.domain.CateringSetupData;
import com.brarilio.driverapp.core.models.domain.CommunicationLog;
import com.brarilio.driverapp.core.models.domain.DeliveriesPaySummary;
import com.brarilio.driverapp.core.models.domain.DeliveryAddress;
import com.brarilio.driverapp.core.models.domain.DeliveryCompleteEvent;
import com.brarilio.driverapp.core.models.domain.DeliveryReturnInfo;
import com.brarilio.driverapp.core.models.domain.DropoffAdditionalInstructions;
import com.brarilio.driverapp.core.models.domain.DropoffAddressImages;
import com.brarilio.driverapp.core.models.domain.LocationCoordinate;
import com.brarilio.driverapp.core.models.domain.PostAssignmentStatus;
import com.brarilio.driverapp.core.models.domain.PostDeliveryFeedbackCategory;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.core.models.domain.SurveyQuestionChoiceData;
import com.brarilio.driverapp.core.models.domain.UnattendedDeliveryPhotoData;
import com.brarilio.driverapp.core.models.enums.DeliveryUnassignReason;
import com.brarilio.driverapp.core.models.enums.PickupStage;
import com.brarilio.driverapp.core.models.network.response.DeliveryGeofenceCheckResponse;
import com.brarilio.driverapp.delivery.errors.DeliveryErrorType;
import com.brarilio.driverapp.delivery.errors.DeliveryFetchException;
import com.brarilio.driverapp.delivery.errors.DropoffCheckException;
import com.brarilio.driverapp.delivery.errors.MessageOnlyException;
import com.brarilio.driverapp.delivery.errors.MessageRuntimeFourException;
import com.brarilio.driverapp.delivery.errors.StoreConfirmationException;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.v1.DriverAppErrorException;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.PhotoCaptureLocation;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.delivery2.BypassStateRepository;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.delivery2.DropoffAddressImagesRepository;
import com.brarilio.driverapp.delivery2.DropoffAddressInstructionsRepository;
import com.brarilio.driverapp.delivery2.NavigationRepository;
import com.brarilio.driverapp.task.mapping.TaskMapperKt;
import com.brarilio.driverapp.tasks.Task;
import com.brarilio.driverapp.tasks.enums.StepStatus;
import com.brarilio.driverapp.mapper.ListMapperKt;
import com.brarilio.driverapp.ui.onDash.LeaveOrderPhotoEventsInfo;
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType;
import com.brarilio.driverapp.util.LocationRadiusChecker;
import com.brarilio.driverapp.util.NotificationHelper;
import com.brarilio.driverapp.dasher.tracking.CustomTrace;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

/**
 * Manages tasks and their deliveries
 */
public class TaskManager {

    /**
     * FETCH_NEW fetches only the ids the server reports as newly assigned, and is what each poll
     * uses. FETCH_ALL refetches every active id, and is what refreshCache uses.
     */
    enum RefreshMode {
        FETCH_NEW, FETCH_ALL
    }

    private static final String TAG = "TaskManager";
    /**
     * Name of the event recorded when a fetched, already confirmed delivery also has its at-store
     * confirmation time set.
     */
    private static final String EVENT_NOTIFY_DX_AT_MX = "on_new_delivery_dx_at_mx";

    /**
     * Runs pollForChanges on one thread. stopPolling shuts it down, and a shut-down executor
     * cannot schedule again, so startPolling builds a new one in that case.
     */
    private ScheduledThreadPoolExecutor pollExecutor = new ScheduledThreadPoolExecutor(1);

    /**
     * Subscription to location updates. startLocationWatch replaces it and stopPolling disposes it
     * and sets it back to null.
     */
    @Nullable
    private Disposable locationSubscription = null;
    /**
     * Only the auto-confirm run for the latest location is kept. Each new location disposes the
     * previous run before starting its own.
     */
    @Nullable
    private Disposable autoConfirmSubscription = null;
    @Nullable
    private Disposable deliverySubscription = null;

    /**
     * Set while a refresh chain is running, so only one chain runs at a time.
     * refreshActiveDeliveries claims it with getAndSet and its doFinally clears it.
     */
    private AtomicBoolean refreshInProgress = new AtomicBoolean();

    private final @NonNull
    DeliveryRepository deliveryRepository;
    private final @NonNull
    DropoffAddressInstructionsRepository orderRepository;
    private final @NonNull
    DropoffAddressImagesRepository cartRepository;
    private final @NonNull
    BypassStateRepository statusRepository;
    private final @NonNull
    LocationTracker locationProvider;
    private final @NonNull
    DasherExperimentHelper featureFlags;
    private final @NonNull
    GlobalVariableManager config;
    private final @NonNull
    NavigationRepository deliveryTracker;

    /**
     * syncTasks uses this to show the active task's update, or to cancel the contact notification
     * when the task read fails.
     */
    private NotificationHelper taskNotifier;

    /**
     * Time of the last successful fetch of active id sets. Null means none has happened yet or
     * clearCache reset it, and isCacheExpired then reports true. getLastUpdated does not read this
     * field.
     */
    private @Nullable DateTime lastUpdated;
    /**
     * Ids of deliveries the dasher has not yet confirmed, from handleActiveDelivery and
     * emitDeliveryIds. As a PublishSubject it does not replay, so subscribers only get ids emitted
     * after they subscribe.
     */
    private final @NonNull PublishSubject<String> deliveryIdSubject =
            PublishSubject.create();
    /**
     * Gets one status per refresh attempt that passes the guards: failure when there is no shift,
     * success once the id sets arrive, or failure with the repository error. startManager takes
     * the first of these.
     */
    private final @NonNull PublishSubject<OutcomeStatus> refreshResultSubject =
            PublishSubject.create();
    /**
     * Ids whose state changed after the repository resynced its active deliveries.
     * notifyStateUpdate and notifyStateUpdates emit here.
     */
    private final @NonNull PublishSubject<Outcome<String>> stateUpdateSubject =
            PublishSubject.create();
    /**
     * Ids whose delivery data changed without a state resync. notifyDeliveryUpdate emits here.
     */
    private final @NonNull PublishSubject<Outcome<String>> deliveryUpdateSubject =
            PublishSubject.create();
    /**
     * Results of escalateCustomerUnavailable: the escalated delivery on success, or the error.
     * deliveryStream exposes it.
     */
    private final @NonNull PublishSubject<Outcome<Delivery>> customerUnavailableSubject =
            PublishSubject.create();
    /**
     * One success event per delivery removed from the cache, carrying the reason the delivery
     * ended.
     */
    private final @NonNull PublishSubject<Outcome<DeliveryCompleteEvent>> completionSubject =
            PublishSubject.create();
    /**
     * Starts false. setShift sets it true and clearCache sets it false. Because a BehaviorSubject
     * replays its latest value, refreshCache proceeds at once when it is already true and
     * otherwise waits.
     */
    private final @NonNull
    BehaviorSubject<Boolean> cacheReadySubject =
            BehaviorSubject.createDefault(false);
    /** The task ids the dasher picked as current (see setCurrentTask). */
    private final @NonNull PublishSubject<String> currentTaskChoices = PublishSubject.create();

    /**
     * Only stores its collaborators. Polling and location watching begin with startTaskManager,
     * and refreshing begins with startManager or refreshCache.
     */
    public TaskManager(@NonNull GlobalVariableManager config,
                       @NonNull NotificationHelper taskNotifier,
                       @NonNull DeliveryRepository deliveryRepository,
                       @NonNull DropoffAddressInstructionsRepository orderRepository,
                       @NonNull DropoffAddressImagesRepository cartRepository,
                       @NonNull BypassStateRepository statusRepository,
                       @NonNull LocationTracker locationProvider,
                       @NonNull DasherExperimentHelper featureFlags,
                       @NonNull NavigationRepository deliveryTracker) {
        this.config = config;
        this.taskNotifier = taskNotifier;
        this.deliveryRepository = deliveryRepository;
        this.orderRepository = orderRepository;
        this.cartRepository = cartRepository;
        this.statusRepository = statusRepository;
        this.locationProvider = locationProvider;
        this.featureFlags = featureFlags;
        this.deliveryTracker = deliveryTracker;
    }

    public Observable<Outcome<DeliveryCompleteEvent>> completionStream() {
        // Each call returns a serialized wrapper around the same subject. Subscribers only see
        // completion events emitted after they subscribe.
        return completionSubject.serialize();
    }

    public Observable<String> deliveryIdStream() {
        return deliveryIdSubject;
    }

    public Observable<OutcomeStatus> refreshResultStream() {
        return refreshResultSubject.serialize();
    }

    public Observable<Outcome<String>> deliveryUpdateStream() {
        return deliveryUpdateSubject.serialize();
    }

    public Observable<Outcome<String>> stateUpdateStream() {
        return stateUpdateSubject.serialize();
    }

    public Observable<Outcome<Delivery>> deliveryStream() {
        // Carries the escalation outcomes from customerUnavailableSubject, not general delivery
        // updates.
        return customerUnavailableSubject;
    }

    /**
     * Blocking call to get delivery
     *
     * @param deliveryId The id to get delivery for
     * @return outcome of delivery fetch
     */
    @Deprecated
    private @NonNull
    Outcome<Delivery> getDelivery(@NonNull final String deliveryId) {
        return deliveryRepository.getCachedDelivery(deliveryId);
    }

    /**
     * Picks the ids to fetch by mode, fetches each one in parallel on io, and waits for all of
     * them with zip. fetchDelivery turns every error into a failed Outcome, so one failed fetch
     * cannot cut the zip short. Example with FETCH_ALL, active ids {a,b,c} and new ids {c}: a gets
     * an update notice, c is handled as a new assignment, and if b fails the result is failure
     * because 2 succeeded out of 3.
     */
    private Single<OutcomeStatus> fetchActiveDeliveries(@NonNull RefreshMode mode, @NonNull String workId, @NonNull ActiveDeliveryIdSets idSets) {
        final Set<String> newDeliveryIds = idSets.getNewIds();
        Set<String> fetchIds;
        // FETCH_NEW and any other value fall through to the new ids.
        switch (mode) {
            case FETCH_ALL:
                fetchIds = idSets.getActiveIds();
                break;
            case FETCH_NEW:
            default:
                fetchIds = newDeliveryIds;
        }

        // An empty set returns success without calling zip. In RxJava, zip over an empty list
        // signals NoSuchElementException instead of emitting a value.
        if (fetchIds.isEmpty()) {
            return Single.just(OutcomeStatus.success());
        }

        final List<Single<Outcome<Delivery>>> deliveryStatuses = new ArrayList<>();
        for (final String id : fetchIds) {
            // Each fetch gets its own subscribeOn, so the requests run at the same time and not
            // one after another.
            deliveryStatuses.add(fetchDelivery(workId, id).subscribeOn(Schedulers.io()));
        }

        // Effectively final copy so the anonymous zip function can read the chosen set.
        final Set<String> finalFetchIds = fetchIds;
        return Single.zip(deliveryStatuses, new Function<Object[], OutcomeStatus>() {
            @Override
            public OutcomeStatus apply(Object[] deliveries) {
                final List<Outcome<Delivery>> successful = new ArrayList<>();
                for (Object item : deliveries) {
                    // Every element is an Outcome returned by fetchDelivery. Failed outcomes have
                    // no value, so they are skipped here but still count against the total below.
                    if (item instanceof Outcome) {
                        Outcome<Delivery> outcome = (Outcome<Delivery>) item;
                        Delivery delivery = outcome.getValue();
                        if (delivery != null) {
                            // Ids the server lists as new go through the assignment handling.
                            // Others were already known and only get a delivery update.
                            if (newDeliveryIds.contains(delivery.getId())) {
                                handleActiveDelivery(delivery);
                            } else {
                                notifyDeliveryUpdate(delivery.getId());
                            }

                            successful.add(outcome);
                        }
                    }
                }

                // only consider the result a success if all were fetched
                if (successful.size() == finalFetchIds.size()) {
                    return OutcomeStatus.success();
                } else {
                    return OutcomeStatus.failure(new MessageOnlyException("Error fetching deliveries"));
                }
            }
        });
    }

    /**
     * Ends a single delivery locally. The cached delivery is deleted before syncTasks starts its
     * asynchronous task read, and only then do the tracker and completionSubject hear of it.
     */
    private void completeDelivery(@NonNull String id, @NonNull DeliveryUnassignReason reason) {
        Logger.info(TAG, "onDeliveryComplete called for delivery with id: " + id);
        deliveryRepository.deleteCachedDelivery(id);
        syncTasks();

        DeliveryCompleteEvent event = new DeliveryCompleteEvent(id, reason);
        deliveryTracker.onDeliveryCompleted(event);
        completionSubject.onNext(Outcome.success(event));
    }

    /**
     * Batch form of completeDelivery. It does one cache deletion and one task sync for all ids,
     * then sends one tracker call and one completion event per id, in list order.
     */
    private void completeDeliveries(@NonNull List<String> ids, @NonNull DeliveryUnassignReason reason) {
        Logger.info(TAG, "onDeliveryComplete called for %d deliveries: %s", ids.size(), ids);
        deliveryRepository.deleteCachedDeliveries(ids);
        syncTasks();

        for (String id : ids) {
            DeliveryCompleteEvent event = new DeliveryCompleteEvent(id, reason);
            deliveryTracker.onDeliveryCompleted(event);
            completionSubject.onNext(Outcome.success(event));
        }
    }

    private void clearDeliveries(List<String> ids) {
        // Only logs the ids and passes them to deliveryTracker.addDeliveryIds. Nothing is removed
        // from the cache here.
        Logger.info(TAG, "Delivery" + TextUtils.join(", ", ids));
        deliveryTracker.addDeliveryIds(ids);
    }

    /**
     * Asks the repository to resync active deliveries and refreshes the task notification before
     * emitting. Callers run it inside io operators, so it executes on the io thread.
     */
    private void notifyStateUpdate(@NonNull String id) {
        Logger.info(TAG, "onDeliveryStateUpdate called for delivery with id: " + id);
        deliveryRepository.syncActiveDeliveries();
        syncTasks();
        stateUpdateSubject.onNext(Outcome.success(id));
    }

    /**
     * Resyncs and refreshes the notification once for the whole list, then emits each id in list
     * order.
     */
    private void notifyStateUpdates(@NonNull List<String> deliveryIds) {
        Logger.info(TAG, "onDeliveryStateUpdate called for %d deliveries : %s", deliveryIds.size(), deliveryIds);
        deliveryRepository.syncActiveDeliveries();
        syncTasks();
        for (String deliveryId : deliveryIds) {
            stateUpdateSubject.onNext(Outcome.success(deliveryId));
        }
    }

    /**
     * Emits only. Unlike notifyStateUpdate it does not resync the repository or the notification.
     */
    private void notifyDeliveryUpdate(@NonNull String id) {
        Logger.info(TAG, "onDeliveryUpdate called for delivery with id: " + id);
        deliveryUpdateSubject.onNext(Outcome.success(id));
    }

    /**
     * Chooses exactly one case, in this order. If the dasher has not confirmed yet, the id is
     * announced and the assignment is recorded with the shift's starting point, which is null when
     * there is no shift info. A confirmed return delivery gets a state update. A confirmed
     * delivery whose at-store time is set is recorded and gets a state update. Any other confirmed
     * delivery is left alone.
     */
    private void handleActiveDelivery(@NonNull Delivery delivery) {
        DeliveryRepository.RepoShiftInfo shiftInfo;
        if (delivery.getDasherConfirmedTime() == null) {
            deliveryIdSubject.onNext(delivery.getId());
            shiftInfo = deliveryRepository.getLastShiftInfo();
            // Also reports whether the app instance is in the background when the assignment
            // arrives.
            AnalyticsEvents.receivedAssignmentEvent(
                    delivery,
                    shiftInfo != null ? shiftInfo.getStartingPointId() : null,
                    DoorDashApp.getInstance().isAppBackgrounded());
        } else if (delivery.isReturnDelivery() == true) {
            Logger.info(TAG, "Return delivery with id:%s assigned" + delivery.getId());
            notifyStateUpdate(delivery.getId());
        } else if (DeliveryLabels.isDateSet(delivery.getDasherConfirmedAtStoreTime())) {
            // The event's properties hold only the delivery id and are built by the supplied
            // lambda.
            Logger.recordEvent(EVENT_NOTIFY_DX_AT_MX, true, () -> {
                HashMap<String, String> props = new HashMap<>();
                props.put("delivery_id", delivery.getId());
                return props;
            });
            Logger.info(TAG, "Dx is at the Merchant for delivery with id:%s" + delivery.getId());
            notifyStateUpdate(delivery.getId());
        }
    }

    /**
     * Changes the given tasks in place. Each task's delivery id is looked up in the blocking cache
     * read and the delivery is attached with setStore. A task whose delivery is not cached keeps
     * what it had. Callers call it inside io operators because of the blocking read.
     */
    private void attachDeliveries(@NonNull List<Task> tasks) {
        for (Task task : tasks) {
            @Nullable Delivery delivery = getDelivery(task.getDeliveryId()).getValue();
            if (delivery != null) {
                task.setStore(delivery);
            }
        }
    }

    /**
     * Each id the server reports as deleted is completed with MISSING_FETCH. Every id triggers its
     * own cache deletion, task sync and completion event. An empty set does nothing.
     */
    private void markMissingDeliveries(@NonNull Set<String> ids) {
        for (String missingId : ids) {
            completeDelivery(missingId, DeliveryUnassignReason.MISSING_FETCH);
        }
    }

    /**
     * Fire-and-forget, and the disposable is not kept. On success the active task's update
     * notification is shown. Any error, including having no active task, cancels the contact
     * notification.
     */
    private void syncTasks() {
        getCurrentTaskSingle()
                .subscribe(taskNotifier::showDeliveryUpdate, error -> taskNotifier.cancelContactNotification());
    }

    @Deprecated
    public @NonNull
    Single<Task> getCurrentTaskSingle() {
        // Maps the repository's active task to a Task and attaches its cached delivery. A failed
        // outcome or a null value becomes an error signal carrying the repository's error.
        return deliveryRepository.getActiveTask()
                .subscribeOn(Schedulers.io())
                .flatMap(taskOutcome -> {
                    Task task;
                    if (taskOutcome.isSuccess() && taskOutcome.getValue() != null) {
                        task = TaskMapperKt.toTask(taskOutcome.getValue());
                        attachDeliveries(Collections.singletonList(task));
                        return Single.just(task);
                    } else {
                        return Single.error(taskOutcome.getError());
                    }
                });
    }

    /**
     * Disposes any earlier subscription first, so calling startTaskManager again does not leave
     * two location watchers feeding auto-confirm.
     */
    private void startLocationWatch() {
        if (locationSubscription != null) {
            locationSubscription.dispose();
        }

        locationSubscription = locationProvider.getLocationSubject()
                .subscribeOn(Schedulers.io())
                .subscribe(locationOutcome -> {
                    Location location = locationOutcome.getValue();
                    // Outcomes without a location are ignored, and the previous auto-confirm run
                    // is left running.
                    if (location == null) {
                        return;
                    }

                    // A new location cancels the run started for the previous location, so only
                    // the newest run goes on.
                    if (autoConfirmSubscription != null) {
                        autoConfirmSubscription.dispose();
                    }

                    // Failed results are only logged. The disposable is kept so the next location
                    // or stopPolling can cancel the run.
                    autoConfirmSubscription = autoConfirmDeliveries(location).subscribe(result -> {
                        if (result.isSuccess() == false) {
                            Logger.warn(TAG, "autoConfirmDeliveries error %s", result.getError());
                        }
                    });
                });
    }

    /**
     * Reads the cached map of delivery id to address and confirms every delivery whose address
     * LocationRadiusChecker finds within radius of this location. These confirmations go through
     * confirmDelivery as drop-offs, not bypassed and forced. Example: with three cached addresses
     * of which one is in range, one confirmation runs. With none in range, the result is success
     * at once.
     */
    private Single<OutcomeStatus> autoConfirmDeliveries(@NonNull Location location) {
        return deliveryRepository.getCachedDeliveryMap()
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Outcome<Map<String, DeliveryAddress>>, Single<OutcomeStatus>>() {
                    @Override
                    public Single<OutcomeStatus> apply(final Outcome<Map<String, DeliveryAddress>> outcome) {
                        final Map<String, DeliveryAddress> deliveryMap = outcome.getValue();
                        // No map means the cache read failed, and that error is passed on as the
                        // status.
                        if (deliveryMap == null) {
                            return Single.just(OutcomeStatus.failure(outcome.getError()));
                        } else {
                            final List<Single<OutcomeStatus>> autoConfirms = new ArrayList<>();

                            for (Map.Entry<String, DeliveryAddress> entry : deliveryMap.entrySet()) {
                                DeliveryAddress address = entry.getValue();
                                final String deliveryId = entry.getKey();
                                if (LocationRadiusChecker.isWithinRadius(location, address)) {
                                    // The arguments select the drop-off path without bypass: the
                                    // geofence mark is made, then arrival is confirmed, and
                                    // analytics record the run as forced.
                                    final Single<OutcomeStatus> confirmSingle = confirmDelivery(deliveryId, location, true, false, true);
                                    autoConfirms.add(confirmSingle);
                                }
                            }

                            Logger.warn(TAG, "autoconfirm found %d deliveries for location %s", autoConfirms.size(), location);

                            // No deliveries in range returns success directly, which also keeps
                            // zip away from an empty list.
                            if (autoConfirms.size() == 0) {
                                return Single.just(OutcomeStatus.success());
                            } else {
                                // The zipped values are ignored, so the status is success even
                                // when some confirmations failed. Each failure is recorded by
                                // confirmDelivery's own analytics.
                                return Single.zip(autoConfirms, new Function<Object[], OutcomeStatus>() {
                                    @Override
                                    public OutcomeStatus apply(Object[] values) {
                                        Logger.warn(TAG, "autoconfirm completed");
                                        return OutcomeStatus.success();
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * A shut-down executor is replaced. A live one has its queue cleared first, which removes the
     * earlier periodic job, so a restart never leaves two pollers running.
     */
    private void startPolling() {
        Logger.warn(TAG, "startPollingNewDeliveries() isShutdown=%b", pollExecutor.isShutdown());
        if (pollExecutor.isShutdown()) {
            pollExecutor = new ScheduledThreadPoolExecutor(1);
        } else {
            pollExecutor.getQueue().clear();
        }

        // First poll after 5 seconds, then one every configured period. For example, a period of
        // 30 polls at 5, 35 and 65 seconds. A period of zero or less makes scheduleAtFixedRate
        // throw IllegalArgumentException. If a run throws, the executor suppresses all later runs.
        pollExecutor.scheduleAtFixedRate(
                this::pollForChanges,
                5L,
                config.getTaskPollingPeriodSeconds(),
                TimeUnit.SECONDS);
    }

    /**
     * Runs the server geofence check for this location together with the cached bypass state, and
     * zip subscribes to both. With a check response, its allowed flag decides between confirming
     * arrival and failing with DropoffCheckException. With no response, bypass true still
     * confirms, and anything else fails with the check's error.
     */
    private Single<OutcomeStatus> confirmArrivalAtLocation(@NonNull String deliveryId, @NonNull Location currentLocation, boolean forced) {
        return getDeliveryLocation(deliveryId, currentLocation)
                .zipWith(statusRepository.getCachedBypassState(), new BiFunction<Outcome<DeliveryGeofenceCheckResponse>, Outcome<Boolean>, Pair<Outcome<DeliveryGeofenceCheckResponse>, Outcome<Boolean>>>() {
                    @Override
                    public Pair<Outcome<DeliveryGeofenceCheckResponse>, Outcome<Boolean>> apply(
                            Outcome<DeliveryGeofenceCheckResponse> checkOutcome,
                            Outcome<Boolean> outcome) {
                        return new Pair<>(checkOutcome, outcome);
                    }
                }).flatMap(new Function<Pair<Outcome<DeliveryGeofenceCheckResponse>, Outcome<Boolean>>, Single<OutcomeStatus>>() {
                    @Override
                    public Single<OutcomeStatus> apply(Pair<Outcome<DeliveryGeofenceCheckResponse>, Outcome<Boolean>> outcome) {
                        Single<OutcomeStatus> confirmStatusSingle;
                        Outcome<DeliveryGeofenceCheckResponse> locationOutcome = outcome.first;
                        DeliveryGeofenceCheckResponse checkResponse = locationOutcome.getValue();
                        if (checkResponse != null) {
                            // Recorded only when the server answered, with the allowed flag it
                            // returned and the forced flag from the caller.
                            AnalyticsEvents.dropOffCheckEvent(deliveryId, currentLocation, checkResponse.getAllowed(), forced, false, true);
                            if (checkResponse.getAllowed()) {
                                confirmStatusSingle = confirmDasherArrival(deliveryId);
                            } else {
                                confirmStatusSingle = Single.just(OutcomeStatus.failure(new DropoffCheckException()));
                            }
                        } else {
                            // no check result: confirm only if the dasher is bypassed
                            Outcome<Boolean> bypassOutcome = outcome.second;
                            // A null or failed bypass read counts as not bypassed.
                            if (Boolean.TRUE.equals(bypassOutcome.getValue())) {
                                confirmStatusSingle = confirmDasherArrival(deliveryId);
                            } else {
                                confirmStatusSingle = Single.just(OutcomeStatus.failure(locationOutcome.getError()));
                            }
                        }

                        return confirmStatusSingle;
                    }
                });
    }

    /**
     * Drop-off and bypassed confirms arrival directly. Drop-off and not bypassed marks the
     * delivery handled and then confirms whatever the mark returned. Not a drop-off needs a
     * location and goes through the server geofence in confirmArrivalAtLocation. Example:
     * autoConfirmDeliveries calls (id, loc, true, false, true) and so takes the second path.
     * confirmArrival always passes forced false.
     */
    private Single<OutcomeStatus> confirmDelivery(@NonNull String deliveryId, @Nullable Location currentLocation, boolean isDropoff, boolean isBypassed, boolean forced) {
        Single<OutcomeStatus> confirmStatusSingle;
        if (isDropoff) {
            if (isBypassed) {
                confirmStatusSingle = confirmDasherArrival(deliveryId);
            } else {
                if (currentLocation != null && currentLocation.isFromMockProvider()) {
                    AnalyticsEvents.mockLocationDetected();
                }

                // isDropoff is true here and is passed where the allowed result goes, since no
                // server check happens on this path.
                AnalyticsEvents.dropOffCheckEvent(deliveryId, currentLocation, isDropoff, forced, true, true);

                confirmStatusSingle =
                        deliveryRepository.markDeliveryHandled(deliveryId)
                                .flatMap(new Function<OutcomeStatus, Single<OutcomeStatus>>() {
                                    @Override
                                    public Single<OutcomeStatus> apply(OutcomeStatus outcome) {
                                        if (outcome.isSuccess() == false) {
                                            Logger.warn(TAG, "markDropoffGeofenceAllowed failed continuing to confirm arrival");
                                        }

                                        // Arrival is confirmed even when marking the delivery
                                        // failed. That failure is only logged.
                                        return confirmDasherArrival(deliveryId);
                                    }
                                });
            }
        } else {
            if (currentLocation == null) {
                // Without a location the geofence check cannot run, so this path fails at once
                // without a request.
                confirmStatusSingle = Single.just(OutcomeStatus.failure(new DriverAppErrorException("Unexpected unknown location")));
            } else {
                if (currentLocation.isFromMockProvider()) {
                    AnalyticsEvents.mockLocationDetected();
                }
                confirmStatusSingle = confirmArrivalAtLocation(deliveryId, currentLocation, forced);
            }
        }

        // Records success or failure analytics for whichever path ran. An error signal, as opposed
        // to a failed status, skips this.
        return confirmStatusSingle
                .doOnSuccess(new Consumer<OutcomeStatus>() {
                    @Override
                    public void accept(OutcomeStatus outcomeStatus) {
                        if (outcomeStatus.isSuccess()) {
                            AnalyticsEvents.confirmArrivalAtCxSuccess(deliveryId, currentLocation, forced);
                        } else {
                            AnalyticsEvents.confirmArrivalAtCxFailed(deliveryId, currentLocation, forced, outcomeStatus.getError());
                        }
                    }
                });
    }

    /**
     * Runs on the poll thread. The refresh it starts subscribes on io, so the poll thread returns
     * quickly.
     */
    private void pollForChanges() {
        Logger.warn(TAG, "pollForChanges()");
        refreshActiveDeliveries(RefreshMode.FETCH_NEW);
    }

    /**
     * shutdownNow stops future polls and interrupts a poll already running. Each subscription is
     * disposed and set to null, so calling this twice is harmless and startTaskManager can start
     * everything again afterwards.
     */
    public void stopPolling() {
        Logger.warn(TAG, "stopPolling() isShutdown=%b", pollExecutor.isShutdown());
        if (!pollExecutor.isShutdown()) {
            pollExecutor.shutdownNow();
        }

        if (locationSubscription != null) {
            locationSubscription.dispose();
            locationSubscription = null;
        }

        if (autoConfirmSubscription != null) {
            autoConfirmSubscription.dispose();
            autoConfirmSubscription = null;
        }

        if (deliverySubscription != null) {
            deliverySubscription.dispose();
            deliverySubscription = null;
        }
    }

    /**
     * @param deliveryId the id of the delivery to fetch
     * @return the {@link PostAssignmentStatus} of the delivery
     */
    public @NonNull
    Single<Outcome<PostAssignmentStatus>> getDeliveryStatus(@NonNull final String deliveryId) {
        return deliveryRepository.getPostAssignmentDetails(deliveryId).subscribeOn(Schedulers.io());
    }

    public Single<Outcome<DeliveriesPaySummary>> getPaySummary(String id, boolean forDeliveries) {
        return (forDeliveries && featureFlags.getCachedBoolean("android_dx_enable_deliveries_pay_summary", false)
                ? deliveryRepository.getDeliveryPay(id)
                : deliveryRepository.getDeliveryPay(id))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fetches the given delivery and checks that it still belongs to the given shift.
     *
     * @param shiftId    shift the delivery should belong to
     * @param deliveryId delivery id to fetch
     * @return delivery on success or an error
     */
    public @NonNull
    Single<Outcome<Delivery>> fetchDelivery(@NonNull String shiftId, @NonNull final String deliveryId) {
        // Maps the repository result into three cases. A delivery on another shift is deleted from
        // the cache and fails with SHIFT_REASSIGNED. A delivery on the given shift passes through
        // unchanged. A missing delivery fails with the repository error wrapped. No scheduler is
        // set here, and callers add subscribeOn.
        Logger.warn(TAG, "fetchDelivery %s shiftId: %s", deliveryId, shiftId);
        return deliveryRepository.getDelivery(deliveryId)
                .map(new Function<Outcome<Delivery>, Outcome<Delivery>>() {
                    @Override
                    public Outcome<Delivery> apply(@NonNull Outcome<Delivery> deliveryOutcome) {
                        final @Nullable Delivery delivery = deliveryOutcome.getValue();
                        if (delivery != null) {
                            // equals is false for a null shift id, so a delivery without one is
                            // treated as reassigned too. Example: shiftId "s1" with a delivery on
                            // "s2" is deleted and fails.
                            if (shiftId.equals(delivery.getShiftId()) == false) {
                                // delivery has been reassigned to another shift
                                deliveryRepository.deleteCachedDelivery(deliveryId);
                                return Outcome.failure(new DeliveryFetchException(deliveryId, DeliveryErrorType.SHIFT_REASSIGNED));
                            } else {
                                return deliveryOutcome;
                            }
                        } else {
                            // failed to fetch
                            return Outcome.failure(new DeliveryFetchException(deliveryId, deliveryOutcome.getError()));
                        }
                    }
                })
                .onErrorReturn(new Function<Throwable, Outcome<Delivery>>() {
                    // Stream errors become failed outcomes, so fetchDelivery never signals
                    // onError. fetchActiveDeliveries and handleNewAssignment depend on this.
                    @Override
                    public Outcome<Delivery> apply(Throwable error) {
                        return Outcome.failure(new DeliveryFetchException(deliveryId, error));
                    }
                });
    }

    public Single<Boolean> isDeliveryPaid(String deliveryId) {
        // Unwraps the flag. A successful outcome with a value emits the Boolean, and anything else
        // becomes an error signal with the repository's error.
        return deliveryRepository.getDeliveryFlag(deliveryId)
                .subscribeOn(Schedulers.io())
                .flatMap(booleanOutcome -> booleanOutcome.isSuccess() && booleanOutcome.getValue() != null ?
                        Single.just(booleanOutcome.getValue()) : Single.error(booleanOutcome.getError()));
    }

    public Single<Outcome<List<LocationCoordinate>>> getDeliveryPrice(String deliveryId) {
        return deliveryRepository.getDeliveryLineItems(deliveryId)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<CateringSetupData>> getDeliveryTimeline(String deliveryId) {
        return deliveryRepository.getCateringDetails(deliveryId)
                .subscribeOn(Schedulers.io());
    }

    public void deleteDelivery(String deliveryId) {
        // Only records the id as the repository's last delivery id, the same write that
        // setCurrentTask makes.
        deliveryRepository.setLastDeliveryId(deliveryId);
    }

    public Single<List<Delivery>> getDeliveriesForShift(String shiftId) {
        return deliveryRepository.getBatchedDeliveriesForRestaurant(shiftId)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<List<Delivery>>> getShiftDeliveries(String shiftId) {
        return deliveryRepository.getBatchedDeliveriesOutcomeForRestaurant(shiftId)
                .subscribeOn(Schedulers.io());
    }

    public Completable acceptDelivery(@NonNull String deliveryId) {
        return deliveryRepository.verifyDeliveryLocationShown(deliveryId)
                .subscribeOn(Schedulers.io());
    }

    public Completable declineDelivery(@NonNull String deliveryId) {
        return deliveryRepository.countDeliveryRecords(deliveryId)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<List<String>>> getDropoffIds(String deliveryId, boolean succeded, String confirmationCode) {
        // Confirms the agreement for this one delivery. On success its id is wrapped in a
        // one-element list, the same shape getPickupIds returns for a batch.
        return deliveryRepository.confirmAgreement(deliveryId, succeded, confirmationCode)
                .map(
                        outcome -> outcome.isSuccess() ?
                                Outcome.<List<String>>success(Collections.singletonList(deliveryId))
                                : Outcome.<List<String>>failure(outcome.getError())
                ).subscribeOn(Schedulers.io());
    }

    public Single<List<Delivery>> getActiveDeliveries() {
        // Never fails. A failed outcome, a null list or a stream error all give an empty list, so
        // callers cannot tell "no deliveries" from a failed read.
        return deliveryRepository.getAllCachedDeliveries()
                .subscribeOn(Schedulers.io())
                .map(deliveryListOutcome -> {
                    if (deliveryListOutcome.isSuccess() && deliveryListOutcome.getValue() != null) {
                        return deliveryListOutcome.getValue();
                    } else {
                        return Collections.<Delivery>emptyList();
                    }
                }).onErrorReturn(throwable -> Collections.<Delivery>emptyList());
    }

    public Single<Outcome<Delivery>> getDeliveryOnce(final String deliveryId) {
        // Moves the blocking cache read onto an io thread. The read runs again for each
        // subscription.
        return Single.fromCallable(
                new Callable<Outcome<Delivery>>() {
                    @Override
                    public Outcome<Delivery> call() throws Exception {
                        return getDelivery(deliveryId);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    public Completable setDeliveryNote(String deliveryId, String rating, boolean showUserFeedback, List<Integer> feedbackIds, String feedbackText) {
        return deliveryRepository.postDeliveryRatings(deliveryId, rating, showUserFeedback, feedbackIds, feedbackText)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<List<SurveyQuestionChoiceData>>> getDeliveryItemsList(@NonNull final String deliveryId) {
        return deliveryRepository.getDxWaitTimes(deliveryId)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<List<PostDeliveryFeedbackCategory>>> getDeliveryItems() {
        return deliveryRepository.getDasherRatings()
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<DeliveryGeofenceCheckResponse>> getDeliveryLocation(String deliveryId, Location location) {
        return deliveryRepository.updateDeliveryLocation(deliveryId, location)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<DeliveryReturnInfo>> getDeliveryCharges(String workId) {
        return deliveryRepository.getDeliveryStatus(workId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * getAllTasks gives a single result, so this emits one list, with cached deliveries attached,
     * and completes. A failed outcome or null list becomes an error signal.
     */
    public Observable<List<Task>> observeTasks() {
        return deliveryRepository.getAllTasks()
                .subscribeOn(Schedulers.io())
                .flatMap(taskListOutcome -> {
                    if (taskListOutcome.isSuccess() && taskListOutcome.getValue() != null) {
                        final List<Task> converted = ListMapperKt.toDomainList(taskListOutcome.getValue());
                        attachDeliveries(converted);
                        return Single.just(converted);
                    } else {
                        return Single.error(taskListOutcome.getError());
                    }
                })
                .toObservable();
    }

    /**
     * Subscribes to observeTasks as soon as it is called, not when the returned Single is
     * subscribed. The AsyncSubject keeps the result, so every subscriber gets the same task or
     * error. When several tasks share the id, the last one in the list wins. A missing id fails
     * with MessageRuntimeFourException.
     */
    public Single<Task> findTask(String taskId) {
        final AsyncSubject<Task> subject = AsyncSubject.create();
        observeTasks().subscribe(tasks -> {
            Task tempTask = null;
            for (Task item : tasks) {
                if (item.getId().equals(taskId)) {
                    tempTask = item;
                }
            }
            if (tempTask != null) {
                subject.onNext(tempTask);
                subject.onComplete();
            } else {
                subject.onError(new MessageRuntimeFourException("Task Id didn't exist"));
            }
        }, error -> {
            // Read errors are rewrapped with only their message, so the original exception type is
            // lost.
            subject.onError(new MessageRuntimeFourException(error.getMessage()));
        });
        return subject.singleOrError();
    }


    public Single<Outcome<List<Task>>> getTasks() {
        // Same mapping as observeTasks but for pending tasks, and a failure comes back as a failed
        // Outcome, not an error signal.
        return deliveryRepository.getPendingTasks()
                .subscribeOn(Schedulers.io())
                .map(
                        outcome -> {
                            List<Task> converted;
                            if (outcome.isSuccess() && outcome.getValue() != null) {
                                converted = ListMapperKt.toDomainList(outcome.getValue());
                                attachDeliveries(converted);
                                return Outcome.success(converted);
                            } else {
                                return Outcome.failure(outcome.getError());
                            }
                        }
                );
    }

    /**
     * Timing starts on subscription and stops when the fetch ends in any way. A fetched delivery
     * always goes through handleActiveDelivery, so an unconfirmed one is announced on
     * deliveryIdStream. One the dasher already confirmed is still handled, for example a return
     * delivery gets its state update, but the caller gets ALREADY_CONFIRMED.
     */
    public Single<Outcome<Delivery>> handleNewAssignment(@NonNull String dasherId, @NonNull String shiftId, @NonNull final String deliveryId) {
        Logger.warn(TAG, "onNewDeliveryAssigned dasher: %s, shift: %s, delivery:%s", dasherId, shiftId, deliveryId);
        final CustomTrace trace = new CustomTrace("accept_modal_fetchNewPushDelivery");
        return fetchDelivery(shiftId, deliveryId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        trace.start();
                    }
                })
                .map(
                        deliveryOutcome -> {
                            final Delivery delivery = deliveryOutcome.getValue();
                            if (deliveryOutcome.isSuccess() && delivery != null) {
                                handleActiveDelivery(delivery);
                                if (delivery.getDasherConfirmedTime() != null) {
                                    return Outcome.<Delivery>failure(new DeliveryFetchException(deliveryId, DeliveryErrorType.ALREADY_CONFIRMED));
                                }
                            }
                            return deliveryOutcome;
                        }
                )
                .doFinally(trace::stop)
                .onErrorReturn(throwable -> Outcome.failure(new DeliveryFetchException(deliveryId, throwable)));
    }

    public Single<Outcome<DropoffAdditionalInstructions>> getDeliveryOrder(String workId) {
        return orderRepository.getInstructions(workId)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<DropoffAddressImages>> getProductList(String deliveryId, int height, int width,
                                                                int productCount, int imageQuantity, String productList) {
        // Passes the image size, counts and product list to the drop-off image repository
        // unchanged.
        final Single<Outcome<DropoffAddressImages>> storeImages = cartRepository.getDropoffAddressImages(
                deliveryId,
                height,
                width,
                productCount,
                imageQuantity,
                productList);
        return storeImages.subscribeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> updateDeliveryPhoto(String deliveryId, String imageUrl, String photoType, String photoParcel) {
        return deliveryRepository.postDasherReport(deliveryId, imageUrl, photoType, photoParcel)
                .subscribeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> acceptPackage(@NonNull String packageId) {
        // When the repository returns the package's delivery ids, all of them get a state update
        // and are handed to the tracker. A missing list fails with the repository error, and
        // stream errors become failures.
        return deliveryRepository.acceptPackage(packageId)
                .subscribeOn(Schedulers.io())
                .map(outcome -> {
                    final List<String> deliveryIds;
                    if (outcome.getValue() != null) {
                        deliveryIds = outcome.getValue();
                        notifyStateUpdates(deliveryIds);
                        clearDeliveries(deliveryIds);
                        return OutcomeStatus.success();
                    } else {
                        return OutcomeStatus.failure(outcome.getError());
                    }
                })
                .onErrorReturn(OutcomeStatus::failure);
    }

    public Single<Boolean> isDeliveryHandled(String deliveryId, PickupStage stage) {
        // True when more than one same-store delivery is at the given stage. For example, two ids
        // give true and one id gives false.
        return deliveryRepository.getSameStoreDeliveryIds(deliveryId, stage).subscribeOn(Schedulers.io()).map(deliveryIds -> deliveryIds.size() > 1);
    }

    /**
     * Shift info is stored only when the schedule exists, has an estimated delivery time and a
     * non-zero tip count. For example, a tip count of 0 clears it even when the time is set.
     * Cleared info makes refreshActiveDeliveries fail with no shift. Either way the cache is then
     * marked ready, which releases any refreshCache that is waiting.
     */
    public void setShift(@Nullable ScheduledDelivery schedule) {
        if (schedule != null && schedule.getEstimatedDeliveryTime() != null && schedule.getTipCount() != 0) {
            deliveryRepository.updateShiftInfo(new DeliveryRepository.RepoShiftInfo(
                    schedule.getId(),
                    schedule.getEstimatedDeliveryTime(),
                    schedule.getTipCount()));
        } else {
            deliveryRepository.updateShiftInfo(null);
        }

        cacheReadySubject.onNext(true);
    }

    /**
     * Needs current shift info, or it logs an IllegalStateException and returns. Only deliveries
     * the repository reports as marked are fetched against the shift, and the rest fail as
     * INACTIVE. Fire-and-forget: success emits a delivery update and failure is logged.
     */
    public void refreshDelivery(String deliveryId) {
        DeliveryRepository.RepoShiftInfo shiftInfo = deliveryRepository.getLastShiftInfo();
        if (shiftInfo == null) {
            String error =
                    String.format("refreshDelivery for id: %s failed as there is no valid shift", deliveryId);
            Logger.logError(new IllegalStateException(error));
            return;
        }

        deliveryRepository.isDeliveryMarked(deliveryId)
                .subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<Boolean, Single<Outcome<Delivery>>>() {
                            @Override
                            public Single<Outcome<Delivery>> apply(Boolean isMarked) {
                                if (isMarked) {
                                    return fetchDelivery(shiftInfo.getId(), deliveryId);
                                } else {
                                    return Single.just(Outcome.failure(new DeliveryFetchException(deliveryId, DeliveryErrorType.INACTIVE)));
                                }
                            }
                        })
                .subscribe(
                        new Consumer<Outcome<Delivery>>() {
                            @Override
                            public void accept(Outcome<Delivery> deliveryOutcome) {
                                final Delivery delivery;
                                if (deliveryOutcome.isSuccess() && deliveryOutcome.getValue() != null) {
                                    delivery = deliveryOutcome.getValue();
                                    notifyDeliveryUpdate(delivery.getId());
                                    Logger.info(TAG, "Delivery refresh successful for id: " + deliveryId);
                                } else {
                                    final Throwable error = deliveryOutcome.getError();
                                    Logger.logError(error, error.getMessage());
                                }
                            }
                        }
                );
    }

    public @NonNull
    Single<Outcome<Delivery>> getDeliveryById(String taskId) {
        // taskId is a task id. The matching task's attached delivery is returned. A task with none
        // fails with IllegalStateException, and findTask errors become failed outcomes.
        return findTask(taskId)
                .subscribeOn(Schedulers.io())
                .flatMap(task -> {
                    Delivery delivery = task.getStore();
                    if (delivery == null) {
                        return Single.just(Outcome.<Delivery>failure(new IllegalStateException("Delivery not found")));
                    } else {
                        return Single.just(Outcome.success(delivery));
                    }
                })
                .onErrorReturn(Outcome::failure);
    }

    public Single<OutcomeStatus> getOrderStatus(String deliveryId) {
        return deliveryRepository.postCateringCheckIn(deliveryId)
                .subscribeOn(Schedulers.io());
    }

    /** Claims placing the order of a delivery whose order the store has not placed. */
    public Single<Outcome<Delivery>> claimOrder(String deliveryId) {
        return deliveryRepository.claimDelivery(deliveryId)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<Delivery>> loadDelivery(String deliveryId) {
        return deliveryRepository.confirmOrderPlaced(deliveryId)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<CateringSetupData>> getCustomerInfo(String deliveryId, String qrCode, String signatureImageParcel) {
        return deliveryRepository.uploadDeliveryImage(deliveryId, qrCode, signatureImageParcel)
                .subscribeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> markPickedUp(String deliveryId) {
        // Success needs both a success flag and a value. Then the delivery gets a state update and
        // is handed to the tracker, and anything else fails with the repository error.
        return deliveryRepository.confirmDelivery(deliveryId)
                .subscribeOn(Schedulers.io())
                .map(
                        outcome -> {
                            if (outcome.isSuccess() && outcome.getValue() != null) {
                                notifyStateUpdate(deliveryId);
                                clearDeliveries(Collections.singletonList(deliveryId));
                                return OutcomeStatus.success();
                            } else {
                                return OutcomeStatus.failure(outcome.getError());
                            }
                        }
                );
    }

    public Single<Outcome<Task>> getCurrentTask() {
        // Same mapping as getCurrentTaskSingle, but the failure comes back as a failed Outcome.
        // Only the value is checked, not the success flag.
        return deliveryRepository.getActiveTask()
                .subscribeOn(Schedulers.io())
                .flatMap(
                        outcome -> {
                            if (outcome.getValue() != null) {
                                final Task task = TaskMapperKt.toTask(outcome.getValue());
                                attachDeliveries(Collections.singletonList(task));
                                return Single.just(Outcome.success(task));
                            } else {
                                return Single.just(Outcome.failure(outcome.getError()));
                            }
                        }
                );
    }

    /**
     * Makes the given task the active one: the repository reports it as the active task from now
     * on, and observeCurrentTask emits it.
     */
    public void setCurrentTask(String taskId) {
        // The id is stored before the choice is emitted, because observeCurrentTask reads the
        // active task as soon as it sees the emission and must find the new id in place.
        deliveryRepository.setLastDeliveryId(taskId);
        currentTaskChoices.onNext(taskId);
    }

    /** The active task now and again after each setCurrentTask; errors when there is none. */
    public Observable<Task> observeCurrentTask() {
        // startWith triggers one read at subscription, and each later choice triggers another. The
        // emitted id itself is ignored. flatMapSingle passes results on in the order the reads
        // finish, and a failed read ends the whole stream.
        return currentTaskChoices.startWith("").flatMapSingle(ignored -> getCurrentTaskSingle());
    }

    public Single<Task> getTask(String taskId) {
        // Looks up one task by id, attaches its cached delivery, and signals an error when the
        // outcome fails or has no value.
        return deliveryRepository.getDeliveryTask(taskId)
                .subscribeOn(Schedulers.io())
                .flatMap(taskOutcome -> {
                    if (taskOutcome.isSuccess() && taskOutcome.getValue() != null) {
                        final Task task = TaskMapperKt.toTask(taskOutcome.getValue());
                        attachDeliveries(Collections.singletonList(task));
                        return Single.just(task);
                    } else {
                        return Single.error(taskOutcome.getError());
                    }
                });
    }

    public Single<OutcomeStatus> cancelDelivery(String deliveryId) {
        return deliveryRepository.fetchCachedDelivery(deliveryId).subscribeOn(Schedulers.io());
    }

    public Single<Outcome<Delivery>> getCurrentDelivery() {
        // A failed task lookup passes straight through. On success, the task's delivery id is read
        // from the cache.
        return getCurrentTask()
                .subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<Outcome<Task>, Single<Outcome<Delivery>>>() {
                            @Override
                            public Single<Outcome<Delivery>> apply(@NonNull Outcome<Task> taskOutcome) {
                                if (taskOutcome.isSuccess()) {
                                    return getDeliveryOnce(taskOutcome.getValue().getDeliveryId());
                                } else {
                                    return Single.just(Outcome.failure(taskOutcome.getError()));
                                }
                            }
                        }
                );
    }

    /**
     * Starts polling, then location-driven auto-confirm. Both can be started again after
     * stopPolling.
     */
    public void startTaskManager() {
        startPolling();
        startLocationWatch();
    }

    /**
     * Confirms arrival at the merchant for every delivery of the work id and waits for all of
     * them. Each success gets a state update, and the batch succeeds if at least one did. Example:
     * three deliveries with one success give one update and success. No successes fail with
     * StoreConfirmationException. An empty list makes zip signal NoSuchElementException, which
     * onErrorReturn turns into a failure.
     */
    public Single<OutcomeStatus> confirmAllDeliveries(final @NonNull String workId) {
        return deliveryRepository.getBatchedDeliveriesForRestaurant(workId)
                .flatMap(
                        new Function<List<Delivery>, Single<OutcomeStatus>>() {
                            @Override
                            public Single<OutcomeStatus> apply(@NonNull List<Delivery> deliveries) {
                                List<Single<Outcome<String>>> deliveryConfirms = new ArrayList<>();
                                for (Delivery delivery : deliveries) {
                                    deliveryConfirms.add(confirmDashArrival(delivery.getId()));
                                }

                                return Single
                                        .zip(
                                                deliveryConfirms,
                                                new Function<Object[], OutcomeStatus>() {
                                                    @Override
                                                    public OutcomeStatus apply(Object[] results) {
                                                        List<Outcome<String>> successList = new ArrayList<>();
                                                        for (Object result : results) {
                                                            if (result instanceof Outcome) {
                                                                Outcome<String> outcome = (Outcome<String>) result;
                                                                if (outcome.isSuccess()) {
                                                                    successList.add(outcome);
                                                                    notifyStateUpdate(outcome.getValue());
                                                                }
                                                            }
                                                        }
                                                        if (successList.size() > 0) {
                                                            return OutcomeStatus.success();
                                                        } else {
                                                            return OutcomeStatus.failure(new StoreConfirmationException());
                                                        }
                                                    }
                                                }
                                        );
                            }
                        })
                .onErrorReturn(OutcomeStatus::failure)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads the cached delivery, then confirms the agreement for each delivery of its restaurant
     * still at the going-to-store stage. Any failed confirmation is thrown, which ends the whole
     * batch, and that becomes a single failure. Otherwise the result is the confirmed ids in the
     * order they completed. Example: ids [a,b] with b failing give a failure wrapping
     * DeliveryAgreementException. No same-store ids give success with an empty list.
     */
    public Single<Outcome<List<String>>> getPickupIds(@NonNull final String deliveryId, boolean agreed, String confirmationCode) {
        return getDeliveryOnce(deliveryId).flatMap(
                new Function<Outcome<Delivery>, Single<Outcome<List<String>>>>() {
                    @Override
                    public Single<Outcome<List<String>>> apply(@NonNull Outcome<Delivery> deliveryOutcome) {
                        final Delivery delivery = deliveryOutcome.getValue();
                        if (deliveryOutcome.isSuccess() && delivery != null) {
                            return deliveryRepository.getSameStoreDeliveryIdsFiltered(delivery.getRestaurantId(), PickupStage.PICKING_UP_GOING_TO_STORE)
                                    .flattenAsObservable(ids -> ids)
                                    .flatMap(
                                            new Function<String, ObservableSource<Outcome<String>>>() {
                                                @Override
                                                public ObservableSource<Outcome<String>> apply(@NonNull String sameStoreId) {
                                                    return deliveryRepository.confirmAgreement(sameStoreId, agreed, confirmationCode)
                                                            .map(
                                                                    new Function<OutcomeStatus, Outcome<String>>() {
                                                                        @Override
                                                                        public Outcome<String> apply(@NonNull OutcomeStatus outcome) {
                                                                            return outcome.isSuccess()
                                                                                    ? Outcome.success(sameStoreId)
                                                                                    : Outcome.failure(outcome.getError());
                                                                        }
                                                                    })
                                                            .toObservable()
                                                            .map(outcome -> {
                                                                // a failed agreement fails the whole batch
                                                                if (!outcome.isSuccess()) {
                                                                    throw new DeliveryAgreementException(
                                                                            String.format("failed to confirm delivery agreement, id: %s, agreed: %b",
                                                                                    sameStoreId, agreed),
                                                                            outcome.getError());
                                                                }
                                                                return outcome;
                                                            });
                                                }
                                            }
                                    )
                                    .toList()
                                    .onErrorReturn(
                                            new Function<Throwable, List<Outcome<String>>>() {
                                                @Override
                                                public List<Outcome<String>> apply(@NonNull Throwable throwable) {
                                                    // After an error the ids already confirmed are
                                                    // dropped, and only the failure reaches the next
                                                    // step.
                                                    return Collections.singletonList(Outcome.failure(throwable));
                                                }
                                            }
                                    )
                                    .map(
                                            new Function<List<Outcome<String>>, Outcome<List<String>>>() {
                                                @Override
                                                public Outcome<List<String>> apply(@NonNull List<Outcome<String>> list) {
                                                    // The first failure decides the result. Otherwise
                                                    // the non-null ids form the success list.
                                                    final @Nullable Outcome<String> firstFailure =
                                                            CollectionUtilsKt.firstMatching(list, outcome -> !outcome.isSuccess());
                                                    final List<String> ids = CollectionUtilsKt.filterThenMap(
                                                            list,
                                                            outcome -> outcome.getValue() != null,
                                                            Outcome::getValue);

                                                    return firstFailure == null
                                                            ? Outcome.success(ids)
                                                            : Outcome.failure(firstFailure.getError());
                                                }
                                            }
                                    );
                        } else {
                            return Single.just(Outcome.failure(deliveryOutcome.getError()));
                        }
                    }
                }
        );
    }

    public Single<OutcomeStatus> confirmDasherArrival(@NonNull final String deliveryId) {
        // The repository status is returned as it is. Only a success triggers a state update,
        // which resyncs the repository and refreshes the notification.
        return deliveryRepository.confirmArrivedAtCustomer(deliveryId)
                .subscribeOn(Schedulers.io())
                .map(outcome -> {
                    if (outcome.isSuccess()) {
                        notifyStateUpdate(deliveryId);
                        return outcome;
                    } else {
                        Logger.verbose(TAG, "Unable to confirm dasher arrival for delivery %s", deliveryId);
                        return outcome;
                    }
                });
    }

    public Single<OutcomeStatus> confirmArrival(@NonNull String deliveryId, @Nullable Location currentLocation, boolean isDropoff, boolean isBypassed) {
        // The public entry always passes forced false, so analytics tell it apart from
        // auto-confirm.
        return confirmDelivery(deliveryId, currentLocation, isDropoff, isBypassed, false);
    }

    public Single<Outcome<String>> confirmDashArrival(@NonNull final String deliveryId) {
        // Only records analytics. The state update after a merchant arrival is left to callers
        // such as confirmAllDeliveries.
        return deliveryRepository.confirmArrivedAtMerchant(deliveryId)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(
                        new Consumer<Outcome<String>>() {
                            @Override
                            public void accept(Outcome<String> deliveryEvent) {
                                if (deliveryEvent.isSuccess()) {
                                    AnalyticsEvents.goToRestaurantSlideAfterArrivalSuccess(true, deliveryId);
                                } else {
                                    final Throwable error = deliveryEvent.getError();
                                    Logger.logError(error, "Unable to confirm dasher arrival for dash");
                                    AnalyticsEvents.goToRestaurantSlideAfterArrivalFailure(true, error.getMessage());
                                }
                            }
                        }
                );
    }

    public Single<Boolean> hasPickupsPending(String shiftId) {
        // True when the repository returns any ids at the going-to-store stage for the given key.
        // A read error gives false.
        return deliveryRepository.getSameStoreDeliveryIdsFiltered(shiftId, PickupStage.PICKING_UP_GOING_TO_STORE)
                .subscribeOn(Schedulers.io())
                .map(list -> !list.isEmpty())
                .onErrorReturn(throwable -> Boolean.FALSE);
    }


    public Single<OutcomeStatus> updateDeliveryAddress(String workId, String locationDescription,
                                                       String accessCode, boolean leaveWithLobby) {
        // A successful send emits a delivery update for the work id. Failures are passed through
        // without an update.
        return deliveryRepository.sendParkingDetails(workId, locationDescription, accessCode, leaveWithLobby)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(
                        new Consumer<OutcomeStatus>() {
                            @Override
                            public void accept(OutcomeStatus status) {
                                if (status.isSuccess() == true) {
                                    notifyDeliveryUpdate(workId);
                                }
                            }
                        });
    }

    public Single<OutcomeStatus> postDasherSupportRequest(String deliveryId, String category, String reason, String otherDetails) {
        return deliveryRepository.postDasherReport(deliveryId, category, reason, otherDetails)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<DeliveryGeofenceCheckResponse>> getRouteTo(String deliveryId, Location location) {
        return deliveryRepository.confirmInLocation(deliveryId, location)
                .subscribeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> unassignShift(final @NonNull String shiftId, String reason) {
        // The package is declined first. Only after a successful decline are its delivery ids
        // fetched and completed with UNASSIGN. A failed decline is returned as it is, and an error
        // while reading the ids becomes a failure even though the decline went through.
        return deliveryRepository.declinePackage(shiftId, reason)
                .subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<OutcomeStatus, Single<OutcomeStatus>>() {
                            @Override
                            public Single<OutcomeStatus> apply(OutcomeStatus outcome) {
                                final Single<OutcomeStatus> unassigned;
                                if (outcome.isSuccess()) {
                                    unassigned = deliveryRepository.getDeliveryIdsForPackage(shiftId)
                                            .map(new Function<Outcome<List<String>>, OutcomeStatus>() {
                                                @Override
                                                public OutcomeStatus apply(Outcome<List<String>> listOutcome) {
                                                    final List<String> deliveryIds = listOutcome.getValue();
                                                    if (deliveryIds != null) {
                                                        completeDeliveries(deliveryIds, DeliveryUnassignReason.UNASSIGN);
                                                    }
                                                    // Success even when no id list came back, in which
                                                    // case nothing is completed.
                                                    return OutcomeStatus.success();
                                                }
                                            })
                                            .onErrorReturn(OutcomeStatus::failure);
                                } else {
                                    unassigned = Single.just(outcome);
                                }
                                return unassigned;
                            }
                        }
                );
    }


    public Single<Outcome<CommunicationLog>> getDeliveryDetails(@NonNull String workId) {
        return deliveryRepository.getCommunityDetails(workId)
                .subscribeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> escalateCustomerUnavailable(@NonNull String workId) {
        // The escalation outcome is published on customerUnavailableSubject whether it succeeded
        // or failed. Only a success goes on to remove the delivery from the cache, and that
        // removal's status becomes the result.
        return deliveryRepository.escalateDelivery(workId)
                .subscribeOn(Schedulers.io())
                .flatMap(deliveryOutcome -> {
                    Delivery delivery = deliveryOutcome.getValue();
                    if (deliveryOutcome.isSuccess() && delivery != null) {
                        customerUnavailableSubject.onNext(Outcome.success(delivery));
                        return Single.just(OutcomeStatus.success());
                    } else {
                        Logger.verbose(TAG, "Unable to escalate customer unavailable for delivery: %s:", workId);
                        Throwable error = deliveryOutcome.getError();
                        customerUnavailableSubject.onNext(Outcome.failure(error));
                        return Single.just(OutcomeStatus.failure(error));
                    }
                })
                .flatMap(status -> {
                    final Single<OutcomeStatus> notified;
                    if (status.isSuccess()) {
                        notified = resolveCustomerUnavailable(workId);
                    } else {
                        notified = Single.just(status);
                    }
                    return notified;
                });
    }

    public Single<OutcomeStatus> resolveCustomerUnavailable(@NonNull String workId) {
        return deliveryRepository.removeDeliveryFromCache(workId)
                .subscribeOn(Schedulers.io());
    }

    public void emitDeliveryIds() {
        // Emits every unconfirmed id again on deliveryIdSubject, so subscribers that missed
        // earlier emissions can catch up. Fire-and-forget, and a missing list emits nothing.
        deliveryRepository.getUnconfirmedDeliveryIds()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Outcome<List<String>>>() {
                    @Override
                    public void accept(Outcome<List<String>> outcome) {
                        List<String> deliveryIds = outcome.getValue();
                        if (deliveryIds != null) {
                            for (String id : deliveryIds) {
                                deliveryIdSubject.onNext(id);
                            }
                        }
                    }
                });
    }

    public Single<OutcomeStatus> unassignDeliveries(List<String> uuids, String text) {
        // Sends every unassign request at the same time, with no scheduler set here. The first
        // failure is thrown, which ends the batch and disposes the requests still in flight, and
        // it comes back as that failure. Unlike unassignDelivery, nothing is completed locally. An
        // empty list gives success.
        return Observable.fromIterable(uuids)
                .flatMap(
                        new Function<String, ObservableSource<OutcomeStatus>>() {
                            @Override
                            public ObservableSource<OutcomeStatus> apply(@NonNull String workId) {
                                return deliveryRepository.unassignDelivery(workId, text)
                                        .toObservable()
                                        .map(status -> {
                                            // a failed unassign fails the whole batch
                                            if (!status.isSuccess()) {
                                                throw new DeliveryUnassignException(status.getError().getLocalizedMessage(), status.getError());
                                            }
                                            return status;
                                        });
                            }
                        }
                )
                .toList()
                .onErrorReturn(
                        new Function<Throwable, List<OutcomeStatus>>() {
                            @Override
                            public List<OutcomeStatus> apply(@NonNull Throwable error) {
                                return Collections.singletonList(OutcomeStatus.failure(error));
                            }
                        }
                )
                .map(
                        new Function<List<OutcomeStatus>, OutcomeStatus>() {
                            @Override
                            public OutcomeStatus apply(@NonNull List<OutcomeStatus> list) {
                                final @Nullable OutcomeStatus firstFailure =
                                        CollectionUtilsKt.firstMatching(list, result -> !result.isSuccess());
                                final OutcomeStatus status = firstFailure == null ?
                                        OutcomeStatus.success() : firstFailure;
                                return status;
                            }
                        }
                );
    }

    public Single<Outcome<UnattendedDeliveryPhotoData>> submitRating(String deliveryId, LeaveOrderPhotoEventsInfo eventsInfo,
                                                                     String imageUrl, PhotoCaptureLocation location, String storeId) {
        return deliveryRepository.submitLeaveOrderPhoto(deliveryId, eventsInfo, imageUrl, location, storeId)
                .subscribeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> unassignDelivery(String deliveryId, String reason) {
        // Analytics get a timeout flag that is true only when the reason is exactly "timeout". A
        // success completes the delivery locally with UNASSIGN, and stream errors become failures.
        return deliveryRepository.unassignDelivery(deliveryId, reason)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(
                        outcome -> {
                            if (outcome.isSuccess() == true) {
                                AnalyticsEvents.unassignedEventSuccess(
                                        deliveryId,
                                        reason.equals("timeout") ? true : false);

                                completeDelivery(deliveryId, DeliveryUnassignReason.UNASSIGN);
                            } else {
                                Logger.verbose(TAG, "Unable to unassign delivery %s: %s", deliveryId, outcome.getError());
                                AnalyticsEvents.unassignedEventFailure(
                                        deliveryId,
                                        reason.equals("timeout") ? true : false);
                            }
                        }
                )
                .onErrorReturn(OutcomeStatus::failure);
    }

    public Single<OutcomeStatus> reassignDelivery(final @NonNull String deliveryId) {
        // Makes no server call. It only completes the delivery locally with AUTO_REASSIGN on io,
        // and any exception becomes a failure.
        return Single.fromCallable(new Callable<OutcomeStatus>() {
                    @Override
                    public OutcomeStatus call() {
                        completeDelivery(deliveryId, DeliveryUnassignReason.AUTO_REASSIGN);
                        return OutcomeStatus.success();
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new Function<Throwable, OutcomeStatus>() {
                    @Override
                    public OutcomeStatus apply(@NonNull Throwable throwable) {
                        return OutcomeStatus.failure(throwable);
                    }
                });
    }


    public Single<OutcomeStatus> createAlert(String uuid) {
        return deliveryRepository.createAlert(uuid)
                .subscribeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> abandonDelivery(final @NonNull String deliveryId) {
        // A successful abandon completes the delivery locally with ABANDON. A failure is logged
        // and returned as it is.
        return deliveryRepository.abandonDelivery(deliveryId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<OutcomeStatus, Single<OutcomeStatus>>() {
                    @Override
                    public Single<OutcomeStatus> apply(OutcomeStatus outcome) {
                        if (outcome.isSuccess() == true) {
                            completeDelivery(deliveryId, DeliveryUnassignReason.ABANDON);
                        } else {
                            Logger.verbose(TAG, "Failed to abandon delivery %s", deliveryId);
                        }
                        return Single.just(outcome);
                    }
                });
    }

    public Single<OutcomeStatus> completeDropOff(String deliveryId, AlcoholEventType eventType) {
        return deliveryRepository.createAlertForEvent(deliveryId, eventType)
                .subscribeOn(Schedulers.io());
    }


    public Single<OutcomeStatus> markDeliveryDone(String deliveryId) {
        // The repository outcome is not checked. Every emitted outcome gives a delivery update and
        // success, and only an error signal from the repository passes through.
        return deliveryRepository.markDeliveryViewed(deliveryId)
                .subscribeOn(Schedulers.io())
                .map(
                        outcome -> {
                            notifyDeliveryUpdate(deliveryId);
                            return OutcomeStatus.success();
                        }
                );
    }

    public String getShiftKey() {
        return deliveryRepository.getLastDeliveryIdPref();
    }

    public Single<Outcome<Delivery>> pickUpDelivery(final String deliveryId) {
        // onErrorReturn comes before map, so stream errors also go through the failure branch
        // below. A success gets a state update and moves the tracker to PICKING_UP.
        return deliveryRepository.confirmPickUp(deliveryId)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(Outcome::failure)
                .map(new Function<Outcome<Delivery>, Outcome<Delivery>>() {
                    @Override
                    public Outcome<Delivery> apply(@NonNull Outcome<Delivery> outcome) {
                        final Outcome<Delivery> picked;
                        if (outcome.isSuccess() == true) {
                            notifyStateUpdate(deliveryId);
                            deliveryTracker.onDeliveryStateChanged(StepStatus.PICKING_UP);
                            picked = Outcome.success(outcome.getValue());
                        } else {
                            picked = Outcome.failure(outcome.getError());
                        }
                        return picked;
                    }
                });
    }

    public DateTime getLastUpdated() {
        // Reads the repository's timestamp, not the lastUpdated field.
        return deliveryRepository.getLastDeliveryUpdate();
    }

    /**
     * Resets lastUpdated so the cache counts as expired, and marks the cache not ready so
     * refreshCache waits for the next setShift. It then asks the repository to refresh its active
     * deliveries, and the result is only logged.
     */
    public void clearCache() {
        lastUpdated = null;
        cacheReadySubject.onNext(false);
        deliveryRepository.refreshActiveDeliveries()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<OutcomeStatus>() {
                    @Override
                    public void accept(OutcomeStatus status) {
                        Logger.info(TAG, "Successfully cleared cache");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.verbose(TAG, "Failed to clear cache");
                    }
                });
    }

    public Single<Outcome<List<Delivery>>> getCachedDeliveries() {
        return deliveryRepository.getUnconfirmedDeliveries()
                .subscribeOn(Schedulers.io());
    }

    /**
     * The shift check comes before the guard, so a missing shift reports failure without claiming
     * refreshInProgress. getAndSet checks and claims in one step, so a poll and a refreshCache
     * arriving together start only one chain. The one that loses returns without emitting on
     * refreshResultSubject. The final status is only logged.
     */
    void refreshActiveDeliveries(@NonNull final RefreshMode mode) {
        Logger.warn(TAG, "refreshActiveDeliveries %s expired: %s, last update: %s", mode, isCacheExpired(), lastUpdated);

        DeliveryRepository.RepoShiftInfo shiftInfo = deliveryRepository.getLastShiftInfo();
        if (shiftInfo == null) {
            final Throwable error = new IllegalStateException("refreshActiveDeliveries with no shift");
            Logger.verbose(TAG, error.getMessage());
            refreshResultSubject.onNext(OutcomeStatus.failure(error));
            return;
        } else if (refreshInProgress.getAndSet(true) == true) {
            Logger.verbose(TAG, "refreshActiveDeliveries already in progress");
            return;
        }

        final String workId = shiftInfo.getId();
        deliveryRepository.getActiveDeliveries(workId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Outcome<ActiveDeliveryIdSets>, Single<OutcomeStatus>>() {
                    @Override
                    public Single<OutcomeStatus> apply(@NonNull Outcome<ActiveDeliveryIdSets> outcome) {
                        final ActiveDeliveryIdSets activeDeliveryIds = outcome.getValue();
                        final Single<OutcomeStatus> status;
                        if (activeDeliveryIds != null && outcome.isSuccess() == true) {
                            // Deliveries the server reports as deleted are completed before any
                            // fetch begins.
                            final Set<String> missing = activeDeliveryIds.getDeletedIds();
                            markMissingDeliveries(missing);
                            lastUpdated = DateTime.now();
                            // Success is announced once the id sets arrive, before the delivery
                            // fetches finish, so startManager completes at this point.
                            refreshResultSubject.onNext(OutcomeStatus.success());
                            status = fetchActiveDeliveries(mode, workId, activeDeliveryIds);
                        } else {
                            final OutcomeStatus failure = OutcomeStatus.failure(outcome.getError());
                            refreshResultSubject.onNext(failure);
                            status = Single.just(failure);
                        }
                        return status;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // Runs after the whole chain, including the per-delivery fetches, so a new
                        // refresh cannot start while fetches are still running.
                        refreshInProgress.set(false);
                    }
                })
                .subscribe(
                        status -> {
                            Logger.warn(TAG, "refreshActiveDeliveries success");
                        },
                        error -> {
                            Logger.logError(error, "Unexpected error in refreshActiveDeliveries");
                        }
                );
    }

    /**
     * @return true if the last cache call was made outside the timeout window
     */
    public boolean isCacheExpired() {
        // Expired when lastUpdated is unset or older than one polling period. Example with a 30
        // second period: 31 seconds ago is expired and exactly 30 seconds ago is not.
        return lastUpdated == null
                || Seconds.secondsBetween(lastUpdated, DateTime.now()).getSeconds()
                > config.getTaskPollingPeriodSeconds();
    }

    /**
     * Gives the first refresh status emitted after subscribing, whichever refresh produced it.
     * refreshCache waits for cacheReadySubject, so the Single does not complete until setShift has
     * marked the cache ready. It may also give a failure when no shift info is stored.
     */
    public Single<OutcomeStatus> startManager() {
        // mergeWith runs the refresh once the subject holds the subscriber (doOnSubscribe ran it
        // before the subscription reached the subject on the io thread).
        return refreshResultStream()
                .mergeWith(Completable.fromAction(
                        new Action() {
                            @Override
                            public void run() {
                                Logger.warn(TAG, "Starting TaskManager.");
                                refreshCache();
                            }
                        }))
                .subscribeOn(Schedulers.io())
                .firstOrError();
    }

    /** Marks the drop-off parking prompt of the delivery as shown (cancelDelivery does the pickup's). */
    public Single<OutcomeStatus> retryDelivery(String deliveryId) {
        return deliveryRepository.markDeliveryUpdated(deliveryId).subscribeOn(Schedulers.io());
    }

    /**
     * Keeps where and how the order was left (the drop-off location and its description) on the
     * cached delivery; dropOffDelivery sends them with the drop-off.
     */
    public Single<OutcomeStatus> saveSignature(String deliveryId, String deliveryLocation, String deliveryLocationDescription) {
        return deliveryRepository.updateDeliveryNotes(deliveryId, deliveryLocation, deliveryLocationDescription)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads the cached delivery to get its contactless flag, stored drop-off location, description
     * and shown flag, then sends the drop-off. No cached delivery fails without a request. A
     * successful drop-off first completes the delivery with DROP_OFF, removing it from the cache
     * and emitting completion, and then moves the tracker to DROPPING_OFF. Errors become failures.
     */
    public Single<OutcomeStatus> dropOffDelivery(final @NonNull String deliveryId) {
        return getDeliveryOnce(deliveryId)
                .subscribeOn(Schedulers.io())
                .flatMap(deliveryOutcome -> {
                    final Delivery delivery = deliveryOutcome.getValue();
                    if (deliveryOutcome.isSuccess() && delivery != null) {
                        return deliveryRepository.confirmDropOff(
                                deliveryId,
                                delivery.isContactlessDelivery(),
                                delivery.getDeliveryLocation(),
                                delivery.getDeliveryLocationDescription(),
                                delivery.isLeaveDeliveryLocationShown());

                    } else {
                        return Single.just(OutcomeStatus.failure(deliveryOutcome.getError()));
                    }
                })
                .flatMap(dropOffOutcome -> {
                    final Single<OutcomeStatus> dropOffStatus;
                    if (dropOffOutcome.isSuccess() == true) {
                        completeDelivery(deliveryId, DeliveryUnassignReason.DROP_OFF);
                        dropOffStatus = Single.just(dropOffOutcome);
                    } else {
                        dropOffStatus = Single.just(dropOffOutcome);
                    }

                    return dropOffStatus;
                })
                .doOnSuccess(
                        outcomeStatus -> {
                            if (outcomeStatus.isSuccess() == true) {
                                deliveryTracker.onDeliveryStateChanged(StepStatus.DROPPING_OFF);
                            }
                        }
                )
                .onErrorReturn(OutcomeStatus::failure);
    }

    /**
     * Waits until the cache is ready, which happens at once if it already is, runs one FETCH_ALL
     * refresh, and take(1) ends the subscription. Calls made before ready each queue a refresh.
     * Any that overlap a running one are dropped by the in-progress guard.
     */
    public void refreshCache() {
        Logger.info(TAG, "refreshCache called");
        cacheReadySubject
                .filter(ready -> ready)
                .take(1)
                .subscribeOn(Schedulers.io())
                .subscribe(ready -> refreshActiveDeliveries(RefreshMode.FETCH_ALL));
    }
}

// Members that wait for calls no file holds yet (another version of the classes they call);
// each moves back into the class above when its calls come in.
//     public Single<OutcomeStatus> acceptTraining(String deliveryId) {
//         return deliveryRepository.verifyDeliveryViewed(deliveryId)
//                 .subscribeOn(Schedulers.io())
//                 .map(
//                         outcome -> {
//                             final Delivery delivery = outcome.getValue();
//                             if (outcome.isSuccess() && delivery != null) {
//                                 notifyDeliveryUpdate(delivery.getId());
//                                 return OutcomeStatus.success();
//                             } else {
//                                 return OutcomeStatus.failure(outcome.getError());
//                             }
//                         }
//                 );
//     }
