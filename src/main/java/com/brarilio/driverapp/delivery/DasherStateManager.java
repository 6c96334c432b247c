/*
 * Coordinates dasher account state on top of DasherStateRepository and ShiftRepository. Most
 * public methods wrap a single repository call subscribed on the io scheduler. fetchDasherState
 * publishes each dasher fetch into dasherStateSubject and sends errors through handleError, which
 * may clear the cache. A polling cycle started by scheduleForcedRefresh fetches the rest
 * requirement, emits the outcome on dasherStateEvents and asks PollingHelper to run again: one
 * minute later on failure, or at a takeover's rest-until time. One-shot refreshes keep a
 * Disposable each and dispose the previous one before starting a new one.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.analytics.AppUtils;
import com.brarilio.driverapp.api.errors.DetailedException;
import com.brarilio.driverapp.api.errors.StateException;
import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.core.models.domain.DasherRating;
import com.brarilio.driverapp.core.models.domain.DasherRestRequirement;
import com.brarilio.driverapp.core.models.domain.DasherRewardsStatus;
import com.brarilio.driverapp.core.models.domain.ProjectedUnassignRating;
import com.brarilio.driverapp.core.models.domain.StoreClosedPay;
import com.brarilio.driverapp.core.models.domain.Takeover;
import com.brarilio.driverapp.core.models.domain.datamodel.PromoPushNotification;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.core.models.network.response.CommentResponse;
import com.brarilio.driverapp.core.models.network.response.DasherTipsResponse;
import com.brarilio.driverapp.core.models.network.response.PayAmountResponse;
import com.brarilio.driverapp.core.models.network.response.RatingDetailResponse;
import com.brarilio.driverapp.delivery.errors.WrappedStateException;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.delivery2.ShiftRepository;
import com.brarilio.driverapp.util.PollingHelper;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.joda.time.DateTime;

public class DasherStateManager {

    private final DasherStateRepository dasherApi;
    private final PollingHelper workScheduler;
    private final DeliveryRepository stateCache;
    private final ShiftRepository timeSlotApi;
    private final AlternativeMessagingService locationTracker;
    /**
     * Each of these three holds the latest subscription for refresh, refreshLocale or
     * forceRefresh. Replacing it disposes the earlier request, so only the newest result is
     * logged.
     */
    private Disposable refreshDisposable = null;
    private Disposable localeDisposable = null;
    private Disposable forceRefreshDisposable = null;
    private final PublishSubject<Outcome<Dasher>> dasherStateSubject = PublishSubject.create();
    /**
     * Receives every rest-requirement outcome from scheduleRefresh, success or failure. It does
     * not replay, so late subscribers miss earlier polls.
     */
    private final PublishSubject<Outcome<DasherRestRequirement>> stateEventSubject = PublishSubject.create();
    /**
     * set() disposes the previous polling subscription, so at most one rest-requirement fetch from
     * scheduleRefresh is live at a time.
     */
    private final SerialDisposable disposables = new SerialDisposable();

    /**
     * 60 seconds, used as the retry interval after a failed or empty poll.
     */
    private static final long REFRESH_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(1);

    public DasherStateManager(DasherStateRepository dasherStateRepository,
                              ShiftRepository timeSlotRepository,
                              PollingHelper scheduler,
                              AlternativeMessagingService locationTracker,
                              DeliveryRepository cache) {
        this.dasherApi = dasherStateRepository;
        this.timeSlotApi = timeSlotRepository;
        this.workScheduler = scheduler;
        this.locationTracker = locationTracker;
        this.stateCache = cache;
    }

    /**
     * Sends the current language tag to the server. The outcome is only logged. It is called only
     * from startDasherState after a successful fetch.
     */
    private void refreshLocale() {
        Logger.warn("DasherStateManager", "refreshCurrentLocale()");
        if (this.localeDisposable != null) {
            this.localeDisposable.dispose();
        }
        this.localeDisposable = this.dasherApi.updateUserLocale(AppUtils.getLanguageTag())
                .subscribeOn(Schedulers.io())
                .subscribe(outcomeStatus -> {
                    if (outcomeStatus.isSuccess()) {
                        Logger.info("DasherStateManager", "Locale patched successfully");
                    } else {
                        Logger.logError(outcomeStatus.getError(), "Locale patch error");
                    }
                });
    }

    /**
     * A StateException, or a WrappedStateException caused by a DetailedException, leaves the cache
     * as it is. Any other error type calls clearCache.
     */
    private void handleError(Throwable error) {
        boolean statusError = error instanceof StateException;
        boolean wrappedError = (error instanceof WrappedStateException) && ((WrappedStateException) error).getCause() instanceof DetailedException;
        if (!statusError && !wrappedError) {
            clearCache();
        }
    }

    /**
     * One polling cycle: fetch, schedule the next run, then emit. A successful outcome with no
     * takeover or no rest-until time schedules nothing, so polling stops until
     * scheduleForcedRefresh is called again.
     */
    private void scheduleRefresh() {
        this.disposables.set(this.getRestRequirement()
                .subscribe(outcome -> {
                    DasherRestRequirement restRequirement = outcome.getValue();
                    if (!outcome.isSuccess() || restRequirement == null) {
                        // A failure, or a success without a value, retries with no target time and
                        // the one-minute interval as the last argument.
                        workScheduler.schedule(this::scheduleRefresh, false, null, DasherStateManager.REFRESH_INTERVAL_SECONDS);
                    } else {
                        Takeover takeover = restRequirement.getTakeover();
                        if (takeover != null && takeover.getRestUntilTime() != null) {
                            // With a takeover, the next run is pinned to its rest-until time and
                            // no interval is given.
                            workScheduler.schedule(this::scheduleRefresh, false, takeover.getRestUntilTime(), null);
                        }
                    }
                    // The outcome is emitted after the next run is scheduled, whatever its result.
                    this.stateEventSubject.onNext(outcome);
                }));
    }

    /**
     * A cold Single: each subscription sends a new request. On a successful fetch with a value, it
     * emits success and returns the dasher. Otherwise it runs handleError, emits the failure and
     * ends the Single with that error.
     */
    private Single<Dasher> fetchDasherState() {
        return dasherApi.getInstantPayoutStatus()
                .subscribeOn(Schedulers.io())
                .flatMap(publicOutcome -> {
                    if (publicOutcome.isSuccess() && publicOutcome.getValue() != null) {
                        this.dasherStateSubject.onNext(Outcome.success(publicOutcome.getValue()));

                        return Single.just(publicOutcome.getValue());
                    } else {
                        Throwable error = publicOutcome.getError();
                        handleError(error);
                        this.dasherStateSubject.onNext(Outcome.failure(error));

                        return Single.error(error);
                    }
                });
    }

    /**
     * A failed fetch still reports success when the repository has a cached dasher. For example, a
     * network error becomes a failure status, then hasCachedDasher returns true, and the caller
     * gets success and carries on with cached data. The locale is refreshed only after a live
     * fetch succeeds.
     */
    public Single<OutcomeStatus> startDasherState() {
        return fetchDasherState()
                .doOnSuccess(dasher -> {
                    Logger.warn("DasherStateManager", "Starting DasherStateManager.");
                    refreshLocale();
                })
                .map(dasher -> OutcomeStatus.success())
                .onErrorReturn(OutcomeStatus::failure)
                .flatMap(outcomeStatus -> {
                    if (outcomeStatus.isSuccess()) {
                        return Single.just(outcomeStatus);
                    }
                    return dasherApi.hasCachedDasher().map(hasCached -> {
                        if (hasCached) {
                            return OutcomeStatus.success();
                        } else {
                            return outcomeStatus;
                        }
                    });
                });
    }

    /**
     * Only stops the PollingHelper. A poll already subscribed through disposables is not disposed
     * here.
     */
    public void stopRefresh() {
        this.workScheduler.stop();
    }

    @Deprecated
    public Single<Dasher> getDasherState() {
        return fetchDasherState();
    }

    /**
     * Turns fetch errors into Outcome.failure after logging them, so this Single does not signal
     * an error from the fetch.
     */
    public Single<Outcome<Dasher>> getDasherStateOrError() {
        return fetchDasherState()
                .map(Outcome::success)
                .onErrorReturn(error -> {
                    Logger.logError(error);
                    return Outcome.failure(error);
                });
    }

    /**
     * observeOn moves only the downstream delivery to io. Where the request itself runs is up to
     * the repository.
     */
    public Single<OutcomeStatus> verifyCard(String accountNumber, String billingZip) {
        return this.dasherApi.verifyCard(accountNumber, billingZip)
                .observeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> setCard(String internalId, String intentionId) {
        return this.dasherApi.setCard(internalId, intentionId)
                .subscribeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> checkDeliveryStatus(String deliveryId) {
        return this.dasherApi.checkDeliveryStatus(deliveryId)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<String>> fetchLocale() {
        return this.dasherApi.deleteCard()
                .subscribeOn(Schedulers.io());
    }

    /**
     * The subscribeOn at the end also moves the cache lookup in fromCallable onto io. With a
     * cached delivery, it calls deactivateDasher with that delivery's restaurant id and the fixed
     * "tomorrow" value. Without one, it returns the lookup's error as a failure and makes no
     * request.
     */
    public Single<Outcome<StoreClosedPay>> uploadDocument(File documentImage, String anchorDeliveryId) {
        return Single.fromCallable(() -> stateCache.getCachedDelivery(anchorDeliveryId))
                .flatMap(cachedDelivery -> {
                    if (cachedDelivery.getValue() != null) {
                        return this.dasherApi.deactivateDasher(documentImage,
                                cachedDelivery.getValue().getRestaurantId(), anchorDeliveryId, "tomorrow");
                    } else {
                        return Single.just(Outcome.<StoreClosedPay>failure(cachedDelivery.getError()));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * A failed dasher fetch is logged and answered with false instead of an error.
     */
    public Single<Boolean> shouldShowDeliveryIssues() {
        return this.getDasherState()
                .map(dasher -> dasher.getHasUrgentIssue())
                .onErrorReturn(error -> {
                    Logger.logError(error, "failed to fetch Dasher to check if shouldShowDeliveryIssues");
                    return Boolean.FALSE;
                });
    }

    /**
     * Emits the dasher's needs-supplemental-onboarding flag. A failed fetch gives false.
     */
    public Single<Boolean> isOnboarded() {
        return this.getDasherState()
                .map(dasher -> dasher.getNeedsSupplementalOnboardingUserExperience())
                .onErrorReturn(error -> {
                    Logger.logError(error, "failed to fetch Dasher to check whether is onboarded");
                    return Boolean.FALSE;
                });
    }

    public Single<Outcome<PayAmountResponse>> deactivateDasherWithImage(File documentImage,
                                                           String anchorDeliveryId,
                                                           String deactivateInformation,
                                                           String dashId,
                                                           String documentId) {
        return this.dasherApi.deactivateDasherWithImage(documentImage,
                anchorDeliveryId, deactivateInformation, dashId, documentId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Starts a polling cycle right away, with the flag set to true and no time or interval. After
     * that, scheduleRefresh reschedules itself.
     */
    public void scheduleForcedRefresh() {
        workScheduler.schedule(this::scheduleRefresh, true, null, null);
    }

    /**
     * Like verifyCard, this uses observeOn, so only result delivery is moved to io.
     */
    public Single<Outcome<Boolean>> getDasherAvailability() {
        return this.dasherApi.getDasher2()
                .observeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> updateDasherDetails(int workerCohort) {
        return this.dasherApi.updateDasherDetails(workerCohort)
                .subscribeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> updateDasherPickup(String name, String phoneName) {
        return this.dasherApi.updateDasherPickup(name, phoneName)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<DasherRating>> getDasherStatus() {
        return this.dasherApi.getCurrentDasher()
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<DasherRewardsStatus>> getDasherRequirements() {
        return dasherApi.getRewardsStatus()
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<DasherRestRequirement>> getRestRequirement() {
        return dasherApi.getDasherQuery()
                .subscribeOn(Schedulers.io());
    }

    /**
     * The update is sent only when the fetched dasher still needs to view the reward tier update.
     * Otherwise it succeeds without a request. A fetch failure becomes a failure status rather
     * than an error.
     */
    public Single<OutcomeStatus> markRewardsDetailsShown(DateTime lastSeenTimeSlot) {
        return getDasherState()
            .subscribeOn(Schedulers.io())
            .flatMap(dasher -> {
                if (dasher.getNeedsToViewRewardTierUpdate()) {
                    return dasherApi.markRewardsDetailsShown(lastSeenTimeSlot);
                } else {
                    return Single.just(OutcomeStatus.success());
                }
            })
            .onErrorReturn(OutcomeStatus::failure);
    }

    public Single<OutcomeStatus> updateDasherPushToken(String token) {
        return this.dasherApi.updateDasherPushToken(token)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<Dasher>> updateDasherUser(String phone, String firstName, String lastName) {
        return this.dasherApi.updateDasherUser(phone, firstName, lastName)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fire-and-forget: the result reaches others only through dasherStateSubject and the logs.
     * fetchDasherState already subscribes on io.
     */
    public void refresh() {
        Logger.warn("DasherStateManager", "Refresh");
        if (this.refreshDisposable != null) {
            this.refreshDisposable.dispose();
        }
        this.refreshDisposable = fetchDasherState()
                .subscribe(
                        dasher -> Logger.info("DasherStateManager", "Cache successfully updated: %s", dasher),
                        error -> Logger.logError(error, "DasherStateManager cache update failed")
                );
    }

    public void forceRefresh() {
        Logger.warn("DasherStateManager", "Force refresh");
        if (this.forceRefreshDisposable != null) {
            this.forceRefreshDisposable.dispose();
        }
        // Unlike refresh, this bypasses fetchDasherState, so nothing is emitted on
        // dasherStateSubject and handleError is not called.
        this.forceRefreshDisposable = this.dasherApi.getDasherFromService2()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        dasher -> Logger.info("DasherStateManager", "Cache successfully updated: %s", dasher),
                        error -> Logger.logError(error, "DasherStateManager cache update failed")
                );
    }

    public Observable<Outcome<DasherRestRequirement>> dasherStateEvents() {
        return stateEventSubject.serialize();
    }

    public Single<Outcome<List<TimeSlotAtSp>>> getAvailableTimeSlotsForPoints(Collection<Integer> locationIds,
                                                                               Integer duration,
                                                                               DateTime startTime,
                                                                               DateTime endTime,
                                                                               Boolean includeWorkerCohort) {
        // The repository takes the two times first, so the arguments are reordered here. Keep this
        // call in step if either signature changes.
        return this.timeSlotApi.getAvailableTimeSlotsForPoints(startTime, endTime, locationIds, duration, includeWorkerCohort)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<ProjectedUnassignRating>> getProjectedRatingDetails(String deliveryUuid) {
        return this.dasherApi.getProjectedRatingDetails(deliveryUuid)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<CommentResponse>> getRatingComments(int offset, int limit) {
        return this.dasherApi.getRatingComments2(offset, limit)
                .subscribeOn(Schedulers.io());
    }

    public Single<OutcomeStatus> flagRatingComment(String token) {
        return this.dasherApi.flagRatingComment2(token)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Delegates to the repository's dasherMe. handleError also reaches it for errors outside the
     * state types.
     */
    public void clearCache() {
        this.dasherApi.dasherMe();
    }

    public Single<Outcome<RatingDetailResponse>> getRatingDetail() {
        return this.dasherApi.getRestRequirement()
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<DasherTipsResponse>> getDasherTips(String tippingUrl) {
        return this.dasherApi.getDash(tippingUrl)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<Boolean>> getCardStatus(String internalId, boolean isNewTokenRequired) {
        return this.dasherApi.getCardStatus(internalId, isNewTokenRequired)
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<Boolean>> getOnlineStatus() {
        return this.dasherApi.isDasherOnLatestTosVersion()
                .subscribeOn(Schedulers.io());
    }

    public Single<Outcome<PromoPushNotification>> updatePromoPushWithExperiment(boolean enablePromoPush) {
        return this.dasherApi.updatePromoPushWithExperiment(enablePromoPush)
                .doOnSuccess(outcome -> {
                    if (outcome.isSuccess()) {
                        PromoPushNotification value = outcome.getValue();
                        if (value == null || value.getHasEnabledPromoPushNotification() != Boolean.TRUE) {
                            locationTracker.stop();
                        } else {
                            locationTracker.start();
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
