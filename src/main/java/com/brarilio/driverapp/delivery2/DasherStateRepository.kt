/*
 * Loads, caches and refreshes the dasher's profile, rating and rewards status by combining the
 * dasher services with the local database. Profile reads go through getInstantPayoutStatus. It
 * asks hasCacheExpired whether the cached row is older than thirty minutes, fetches from the
 * service when the row is stale or absent, stores it through cacheDasher and maps it to the domain
 * model. The in-memory cacheUpdatedAt timestamp and the database rows are shared state: writes set
 * the timestamp, and dasherMe and updateDasherUser clear it together with the cached profile and
 * rewards rows, so the next read refetches. Rewards status follows a similar cache-then-network
 * path with its own expiry rule, and many public methods turn errors into failure Outcome or
 * OutcomeStatus values instead of letting the Single fail.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.DasherAnalytics
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.api.DasherApi
import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.api.errors.DetailedException
import com.brarilio.driverapp.api.errors.ErrorCodeException
import com.brarilio.driverapp.api.errors.StateException
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.aggregate.RewardsAggregate
import com.brarilio.driverapp.core.database.entities.DasherEntity
import com.brarilio.driverapp.core.extensions.display.toIso8601UtcString
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DasherRating
import com.brarilio.driverapp.core.models.domain.DasherRestRequirement
import com.brarilio.driverapp.core.models.domain.DasherRewardsStatus
import com.brarilio.driverapp.core.models.domain.ProjectedUnassignRating
import com.brarilio.driverapp.core.models.domain.StoreClosedCheck
import com.brarilio.driverapp.core.models.domain.StoreClosedPay
import com.brarilio.driverapp.core.models.domain.datamodel.PromoPushNotification
import com.brarilio.driverapp.core.models.network.response.CommentResponse
import com.brarilio.driverapp.core.models.network.response.DasherResponse
import com.brarilio.driverapp.core.models.network.response.DasherRewardsStatusResponse
import com.brarilio.driverapp.core.models.network.response.DasherTipsResponse
import com.brarilio.driverapp.core.models.network.response.PayAmountResponse
import com.brarilio.driverapp.core.models.network.response.RatingDetailResponse
import com.brarilio.driverapp.mapper.DasherMapper
import com.brarilio.driverapp.mapper.DasherMapper2
import com.brarilio.driverapp.mapper.DasherStatsMapper
import com.brarilio.driverapp.delivery.errors.IllegalStateDetailException
import com.brarilio.driverapp.delivery.errors.IllegalStateEmptyException
import com.brarilio.driverapp.delivery.errors.MessageRuntimeSixException
import com.brarilio.driverapp.delivery.errors.NullableCauseException
import com.brarilio.driverapp.delivery.errors.WrappedStateException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.util.DateProvider
import com.brarilio.driverapp.util.NetworkErrorChecker
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import retrofit2.HttpException
import java.io.File
import java.io.InterruptedIOException
import java.util.concurrent.atomic.AtomicReference

/**
 * Repository for the dasher's profile, rating and rewards state, backed by the
 * local [DasherDatabase] and the dasher services.
 */
class DasherStateRepository(
    private val networkHelper: NetworkErrorChecker,
    private val database: DasherDatabase,
    private val dasherApi: DasherService,
    private val drsApi: DasherApi,
    private val dateProvider: DateProvider,
    private val experimentHelper: DasherExperimentHelper
) {
    /**
     * Time of the last dasher cache write. Null means unknown, and hasCacheExpired then falls back
     * to the database. It is set in cacheDasher and hasCacheExpired and cleared in dasherMe and
     * updateDasherUser.
     */
    val cacheUpdatedAt: AtomicReference<DateTime> = AtomicReference<DateTime>()

    companion object {

        // HTTP status codes that count as the service being down. For example, a 503 from
        // getLatestDash becomes a WrappedStateException around a DetailedException saying the
        // service is unavailable, while a 404 is wrapped directly.
        private val serverErrorRange = (500..599)

        private const val TAG = "DasherStateRepository"

        // Age in minutes after which the cached dasher is stale. A row written at 10:00 is still
        // fresh at 10:29 and counts as expired once 10:30 has passed.
        private const val EXPIRY_MINUTES = 30
    }

    /**
     * Picks the endpoint on each call from the boolean experiment. Only a value of exactly true
     * uses getDasherMe; false or null falls back to getDasher2. The chosen call is retried up to
     * two more times, so at most three attempts, unless shouldRetry rejects the error, and only
     * the final error is logged before it reaches callers.
     */
    private fun getLatestDash(): Single<DasherResponse> =
        experimentHelper.getBooleanExperiment("android_dx_use_v3_dasher_endpoint_e3")
            .flatMap { experimentOutcome ->
                (if (experimentOutcome.value == true) dasherApi.getDasherMe()
                else dasherApi.getDasher2())
                    .retry(2, ::shouldRetry)
                    .doOnError { t ->
                        Logger.verbose(TAG, "getDasherFromService() failed: $t")
                    }
            }

    /**
     * Every error except InterruptedIOException, which in Java includes socket timeouts, is
     * retried, so interrupted or timed-out requests fail at once. The also block only logs and
     * returns the same flag.
     */
    private fun shouldRetry(t: Throwable): Boolean {
        return (t !is InterruptedIOException)
            .also {
                if (it) {
                    Logger.verbose(TAG, "getDasherFromService() retrying... $t")
                }
            }
    }

    /**
     * The DAO query runs inside map, so it happens on subscription rather than when the Single is
     * built. A missing profile counts as expired through the nullable receiver of
     * isRewardsStatusExpired.
     */
    private fun isRewardsStatusCacheExpired(): Single<Boolean> = Single.just(database)
        .map { it.deliveryPayDao.getProfile().isRewardsStatusExpired() }

    /**
     * Maps the cached rewards aggregate to the domain status. An empty table yields a failure
     * Outcome carrying NullableCauseException rather than an error signal.
     */
    private fun getStartingPoints(): Single<Outcome<DasherRewardsStatus>> = Single.just(database)
        .map {
            val hasRewardsData = it.deliveryPayDao.getProfile()

            hasRewardsData?.let { dataAggregate ->
                Outcome.success(DasherStatsMapper.toDomainStats(dataAggregate))
            } ?: Outcome.failure(NullableCauseException("there is no dasher rewards status cached in DB"))
        }

    /**
     * Returns the cached DasherEntity unless the row is missing or hasCacheExpired reports it
     * stale; in that case it fetches, caches and rereads the row. The DAO read comes after
     * observeOn(io), so it runs off the caller's thread. Any error, including one from
     * hasCacheExpired or the DAO, ends as a failure Outcome through the final onErrorReturn.
     */
    private fun getCachedOrRemoteDasher(): Single<Outcome<DasherEntity>> = hasCacheExpired()
        .observeOn(Schedulers.io())
        .flatMap { expired ->
            val cache = database.dasherDao().getPayout()
            when {
                // A stale row is treated like a missing one. Both go to the network, and a fetch
                // failure is returned as a failure rather than falling back to the old row.
                cache == null || expired -> getLatestDash()
                    .map { cacheDasher(it) }
                    .onErrorReturn { throwable ->
                        val error = when {
                            // Connectivity errors are checked first and become StateException.
                            // Server-range HTTP errors, for example 502, get the unavailable
                            // message, and anything else, for example a 401, is wrapped as is.
                            networkHelper.isConnectivityError(throwable) -> StateException(cause = throwable)
                            throwable is HttpException && throwable.code() in serverErrorRange ->
                                WrappedStateException(DetailedException("Dasher Service is unavailable at the moment", throwable))
                            else -> WrappedStateException(throwable)
                        }
                        Outcome.failure(error)
                    }
                else -> Single.just(Outcome.success(cache))
            }
        }.onErrorReturn { Outcome.failure(it) }

    /**
     * Uses the in-memory timestamp when one is set. Otherwise it loads the last sync date from the
     * dasher table and stores it in cacheUpdatedAt so later calls skip the query. With neither a
     * timestamp nor a sync date the cache counts as expired. The memory check runs when this
     * method is called, while the database path runs when the Single is subscribed.
     */
    fun hasCacheExpired(): Single<Boolean> {
        return cacheUpdatedAt.get()?.let { cachedAt ->
            Single.just(cachedAt.isCacheExpired())
        } ?: Single.just(database.dasherDao()).flatMap {
            it.getLastSyncDate()?.run {
                val dateTime = DateTime(this.time)
                cacheUpdatedAt.set(dateTime)
                Single.just(dateTime.isCacheExpired())
            } ?: Single.just(true)
        }
    }

    /**
     * The cached rewards status is stale when it was created more than two hours ago, or when its
     * nextRewardsStartDate has passed or is missing; a null aggregate is always stale. Example: a
     * status created at 09:00 with its next start tomorrow is fresh at 10:59 and stale after
     * 11:00, and with a next start of 10:00 it is stale after 10:00.
     */
    fun RewardsAggregate?.isRewardsStatusExpired(): Boolean =
        this?.let { rewardsAggregate ->
            val rewardsStatusEntity = rewardsAggregate.dasherRewardsStatusEntity
            val statusCreatedAt = DateTime(rewardsStatusEntity.statusCreatedAtTime)
            val expireOneHourLater = statusCreatedAt.plusHours(2).isBeforeNow()
            val nextRewardsStartDate = rewardsStatusEntity.nextRewardsStartDate
            val rewardsStatusASC =
                nextRewardsStartDate?.let { next -> DateTime(next).isBeforeNow() } ?: true
            rewardsStatusASC || expireOneHourLater
        } ?: true

    /**
     * Checks only that a dasher row exists and ignores its age. Any DAO error reads as false.
     */
    fun hasCachedDasher(): Single<Boolean> =
        Single.just(database)
            .flatMap { Single.just(it.dasherDao().getPayout() != null) }
            .onErrorReturn { false }

    /**
     * Unlike the Outcome-returning methods, a failed or empty lookup surfaces here as an error on
     * the Single, carrying the Outcome's error. On success the answer is whether the dasher has a
     * payment account.
     */
    fun hasDasher(): Single<Boolean> =
        getInstantPayoutStatus()
            .flatMap {
                val dasher = it.value
                when {
                    !it.isSuccess || dasher == null -> Single.error<Boolean>(it.error)
                    else -> Single.just(dasher.paymentAccount != null)
                }
            }

    private fun DateTime.isCacheExpired(): Boolean =
        plusMinutes(EXPIRY_MINUTES).isBeforeNow()

    /**
     * Called after a failed profile update to report which requested values already match the
     * cached dasher. The phone is compared as the string form of DasherMapper.toLocation against
     * the raw phone argument.
     */
    private fun logDasherMismatch(
        dasher: DasherEntity,
        dasherFirstName: String,
        dasherLastName: String,
        dasherPhone: String
    ) {
        DasherAnalytics.accountUpdate(
            wasAccountUpdateRequired = false,
            isSavedFirstName = dasher.firstName == dasherFirstName,
            isSavedLastName = dasher.lastName == dasherLastName,
            isSavedPhone = DasherMapper.toLocation(dasher).toString() == dasherPhone,
        )
    }

    /**
     * Reports which fields an update left unchanged. Each isSaved flag is true when the old and
     * new values are equal, and the phone is compared through DasherMapper.toLocation results.
     */
    private fun logDasherChange(old: DasherEntity, new: DasherEntity) {
        DasherAnalytics.accountUpdate(
            wasAccountUpdateRequired = true,
            isSavedFirstName = old.firstName == new.firstName,
            isSavedLastName = old.lastName == new.lastName,
            isSavedPhone = DasherMapper.toLocation(old) == DasherMapper.toLocation(new),
        )
    }

    /**
     * Writes the response row and sets cacheUpdatedAt inside one transaction, then rereads the row
     * instead of using the mapped entity. A successful reread also registers the dasher with
     * analytics and the logger, sending null names and email as empty strings. If no row comes
     * back, the result is a failure with WrappedStateException.
     */
    private fun cacheDasher(response: DasherResponse): Outcome<DasherEntity> {
        database.runInTransaction(Runnable {
            // The same instant is used for the stored entity and for cacheUpdatedAt.
            val now = dateProvider.getNow()

            database.dasherDao().insertPayout(DasherMapper.toEntity(response, now))
            cacheUpdatedAt.set(DateTime(now.time))
        })

        return database.dasherDao().getPayout()
            ?.also { dasher ->
                val dasherId = dasher.id
                val firstName = dasher.firstName ?: ""
                val lastName = dasher.lastName ?: ""
                val email = dasher.email ?: ""
                DasherAnalytics.setDasherDetails(dasherId, firstName, lastName, email)
                Logger.setUser(dasherId, email)
            }
            ?.let { Outcome.success(it) }
            ?: Outcome.failure(WrappedStateException())
    }

    /**
     * Runs only after the server call succeeds. It then changes just the promo flag on the cached
     * row and reports the requested value rather than a server echo. Without a cached dasher it
     * returns WrappedStateException, although the request has already completed at that point.
     */
    private fun updatePromoPushV2(enabled: Boolean): Single<Outcome<PromoPushNotification>> =
        dasherApi.updatePromoPushNotification(enabled)
            .map {
                database.dasherDao().getPayout()?.let { dasher ->
                    val dasherNew = dasher.copy(enablePromoPushNotification = enabled)
                    logDasherChange(dasher, dasherNew)
                    database.dasherDao().updatePayout(dasherNew)
                    Outcome.success(PromoPushNotification(enabled))
                } ?: Outcome.failure(WrappedStateException())
            }.onErrorReturn { Outcome.failure(it) }

    /**
     * Here the service returns an Outcome. The cached flag follows the server's
     * enabledPromoPushNotifications, with null treated as false. A missing cached row is skipped
     * and the result still succeeds. Failure Outcomes and thrown errors are both logged and
     * returned as failures.
     */
    private fun updatePromoPushV3(enabled: Boolean): Single<Outcome<PromoPushNotification>> =
        dasherApi.updatePromoPushSetting(enabled).map {
            val response = it.value
            if (response != null) {
                database.dasherDao().getPayout()?.let { dasher ->
                    val dasherNew =
                        dasher.copy(enablePromoPushNotification = response.enabledPromoPushNotifications == true)
                    database.dasherDao().updatePayout(dasherNew)
                }
                Outcome.success(DasherMapper.toPromoPushNotification(response))
            } else {
                Logger.logError(it.error)
                Outcome.failure(it.error)
            }
        }.onErrorReturn {
            Logger.logError(it)
            Outcome.failure(it)
        }

    /**
     * Maps the response to the status entity first, then stamps the items and fields with its
     * statusCreatedAtTime so they belong to that status.
     */
    private fun persistRewards(rewardsResponse: DasherRewardsStatusResponse) {
        val rewardsStatusEntity = DasherStatsMapper.toStatsEntity(rewardsResponse)
        val rewardsItemsEntity =
            DasherStatsMapper.toRewardEntities(rewardsResponse, rewardsStatusEntity.statusCreatedAtTime)
        val qualificationFiledsEntity =
            DasherStatsMapper.toRatingEntities(rewardsResponse, rewardsStatusEntity.statusCreatedAtTime)
        // Replace the cached rewards status, items and fields in one transaction
        database.beginTransaction()
        // The finally block ends the transaction even when clearing or inserting throws.
        try {
            with(database.deliveryPayDao) {
                clearProfile()
                insertProfile(rewardsStatusEntity)
                insertProfileItems(rewardsItemsEntity)
                insertProfileFields(qualificationFiledsEntity)
            }
            // Success is marked only after all four DAO calls. If any of them throws,
            // endTransaction rolls the work back and the previous rewards rows stay in place.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * rewardTierStatus is a Single property. A network error is wrapped with a fixed message and
     * kept as the cause.
     */
    private fun fetchRewardsStatus(): Single<Outcome<DasherRewardsStatusResponse>> = dasherApi.rewardTierStatus
        .map { tierStatus -> Outcome.success(tierStatus) }
        .onErrorReturn { ex -> Outcome.failure(NullableCauseException("failed to fetch dasher rewards from network", ex)) }

    /**
     * Always goes to the network and skips hasCacheExpired, but still writes through cacheDasher,
     * so the row and the timestamp are refreshed. Connectivity errors become StateException. Every
     * other thrown error, including one raised while caching, becomes WrappedStateException.
     */
    fun getDasherFromService2(): Single<Outcome<Dasher>> =
        getLatestDash()
            .observeOn(Schedulers.io())
            .map {
                val outcome = cacheDasher(it)
                // The cached value is used only when the Outcome reports success. A failed reread
                // passes its own error through unchanged.
                outcome.value?.takeIf { outcome.isSuccess }
                    ?.let { cachedDasher -> Outcome.success(DasherMapper.toDomainDasher(cachedDasher)) }
                    ?: Outcome.failure(outcome.error)
            }.onErrorReturn {
                val error = when {
                    networkHelper.isConnectivityError(it) -> StateException(cause = it)
                    else -> WrappedStateException(it)
                }
                Outcome.failure(error)
            }

    /**
     * Passes the server's boolean through as the value. Errors are logged and returned as
     * failures.
     */
    fun isDasherOnLatestTosVersion(): Single<Outcome<Boolean>> =
        dasherApi.isOnLatestTos()
            .map { onLatestTosResponse -> Outcome.success(onLatestTosResponse) }
            .onErrorReturn { error ->
                Logger.logError(error, message = "Failed to fetch dasherIsOnLatestTosVersion")
                Outcome.failure(error)
            }

    /**
     * Fetches the rating, replaces the cached rating row tied to the cached dasher's id, and
     * returns what is read back from the table. If the call or the write fails, the last cached
     * rating is returned as a success, so callers may receive older data; the error comes through
     * only when no rating is cached. Without a cached dasher, the fetched rating is not stored and
     * WrappedStateException is returned.
     */
    fun getCurrentDasher(): Single<Outcome<DasherRating>> =
        dasherApi.getRating(true)
            .map { dasherRatingResponse ->
                val dasher = database.dasherDao().getPayout()
                if (dasher == null) {
                    Outcome.failure(WrappedStateException())
                } else {
                    val ratingEntity = DasherMapper2.toEntity(dasher.id, dasherRatingResponse)
                    with(database) {
                        dasherRatingDao().clearRating()
                        dasherRatingDao().insertRating(ratingEntity)
                    }
                    val cachedRatingEntity = database.dasherRatingDao().getRating()
                    cachedRatingEntity?.let { Outcome.success(DasherMapper2.entityToDomain(it)) } ?: Outcome.failure(
                        IllegalStateEmptyException()
                    )
                }
            }.onErrorReturn {
                val cache = database.dasherRatingDao().getRating()
                cache?.let {
                    Outcome.success(DasherMapper2.entityToDomain(it))
                } ?: Outcome.failure(it)
            }

    fun getProjectedRatingDetails(deliveryId: String): Single<Outcome<ProjectedUnassignRating>> =
        dasherApi.getProjectedUnassignRating(deliveryId)
            .map { response -> Outcome.success(DasherMapper2.toDomainLocation(response)) }
            .onErrorReturn { throwable ->
                Logger.logError(throwable, "Failed to retrieve dasher projected rating details: $deliveryId")
                Outcome.failure(throwable)
            }

    fun getRatingComments2(
        page: Int,
        pageSize: Int
    ): Single<Outcome<CommentResponse>> =
        dasherApi.getRatingComments(page, pageSize)
            .map { response -> Outcome.success(response) }
            .onErrorReturn { error ->
                Logger.logError(error, "Failed to fetch getRatingComments")
                Outcome.failure(error)
            }

    /**
     * Passes the getRatingDetail response through unchanged. Errors are logged and returned as
     * failures.
     */
    fun getRestRequirement(): Single<Outcome<RatingDetailResponse>> =
        dasherApi.getRatingDetail()
            .map { restRequirementResponse -> Outcome.success(restRequirementResponse) }
            .onErrorReturn { error ->
                Logger.logError(error, "Failed to fetch getRatingDetails")
                Outcome.failure(error)
            }

    /**
     * ratingId may be null and goes straight to getRatingTips.
     */
    fun getDash(ratingId: String?): Single<Outcome<DasherTipsResponse>> =
        dasherApi.getRatingTips(ratingId)
            .map { response -> Outcome.success(response) }
            .onErrorReturn { throwable ->
                Logger.logError(throwable, "Failed to fetch getRatingTips")
                Outcome.failure(throwable)
            }

    /**
     * The service takes virtualTerminal before jobId. The Outcome carries the response's success
     * flag.
     */
    fun getCardStatus(jobId: String, virtualTerminal: Boolean): Single<Outcome<Boolean>> =
        dasherApi.getPurchaseCardJobStatus(virtualTerminal, jobId)
            .map { response -> Outcome.success(response.success) }
            .onErrorReturn { Outcome.failure(it) }

    /**
     * Serves the cached rewards status while isRewardsStatusExpired says it is fresh. Otherwise it
     * fetches, replaces the cached rows through persistRewards and reads them back through
     * getStartingPoints. A network failure returns the fetch's failure without falling back to the
     * cached rows. An exception from the expiry check, persisting or reading the database arrives
     * as an error on the Single.
     */
    fun getRewardsStatus(): Single<Outcome<DasherRewardsStatus>> {
        return isRewardsStatusCacheExpired().flatMap { cacheExpired ->
            if (cacheExpired) {
                fetchRewardsStatus()
                    .flatMap { rewardsResponseResult ->
                        rewardsResponseResult.value?.takeIf { rewardsResponseResult.isSuccess }?.let {
                            persistRewards(it)
                            getStartingPoints()
                        } ?: Single.just(Outcome.failure(rewardsResponseResult.error))
                    }
            } else {
                getStartingPoints()
            }
        }
    }

    /**
     * The service already returns an Outcome. Only a success with a value is mapped; otherwise its
     * error is forwarded. Errors thrown by the call itself reach the subscriber as errors.
     */
    fun isStoreClosed(storeId: String): Single<Outcome<StoreClosedCheck>> =
        dasherApi.isStoreClosed(storeId).map { result ->
            result.value?.takeIf { result.isSuccess }?.let {
                Outcome.success(DasherMapper.toSupportFlag(it))
            } ?: Outcome.failure(result.error)
        }

    /**
     * Success needs a non-empty jobId in the response. A null or empty id becomes
     * IllegalStateDetailException, with the id in its message.
     */
    fun deleteCard(): Single<Outcome<String>> =
        dasherApi.removePurchaseCard().map {
            if (!FormatUtils.isNullOrEmpty(it.jobId)) {
                Outcome.success(it.jobId)
            } else {
                val message = "Failed attempt to mark card lost: Job ID ${it.jobId}"
                val exception = IllegalStateDetailException(message)
                Outcome.failure(exception)
            }
        }.onErrorReturn { error ->
            Outcome.failure(error)
        }

    /**
     * Sends the time as an ISO-8601 UTC string. On completion, dasherMe clears the cached dasher
     * and rewards so the next reads refetch them. That clear is started before the success value
     * is emitted, but it finishes on the io scheduler.
     */
    fun markRewardsDetailsShown(shownAt: DateTime): Single<OutcomeStatus> {
        val isoDateString = shownAt.toIso8601UtcString()
        return dasherApi.updateTierViewedAt(isoDateString)
            .doOnComplete { dasherMe() }
            .toSingleDefault(OutcomeStatus.success())
            .onErrorReturn { throwable -> OutcomeStatus.failure(throwable) }
    }

    /**
     * Needs the dasher id, so it first resolves the dasher through getInstantPayoutStatus, which
     * can hit the network if the cache is stale. The image may be null. The report's own Outcome
     * is mapped with DasherMapper.toSupportChat.
     */
    fun deactivateDasher(
        image: File?,
        storeId: String,
        deliveryId: String,
        deactivateUntil: String
    ): Single<Outcome<StoreClosedPay>> =
        getInstantPayoutStatus()
            .flatMap { dasher ->
                dasher.value?.let { value ->
                    drsApi.reportStoreClosed(value.id, image, storeId, deliveryId, deactivateUntil)
                        .map { result ->
                            result.value?.takeIf { result.isSuccess }?.let {
                                Outcome.success(DasherMapper.toSupportChat(it))
                            } ?: Outcome.failure(result.error)
                        }.onErrorReturn { Outcome.failure(it) }
                } ?: Single.just(Outcome.failure(dasher.error))
            }

    /**
     * Same flow as deactivateDasher, except the image is required and both the until string and
     * deactivateUntilDt are sent. The raw response is returned as the value.
     */
    fun deactivateDasherWithImage(
        image: File,
        storeId: String,
        deliveryId: String,
        deactivateUntil: String,
        deactivateUntilDt: String
    ): Single<Outcome<PayAmountResponse>> =
        getInstantPayoutStatus()
            .flatMap { dasherOutcome ->
                dasherOutcome.value?.let { dasher ->
                    drsApi.reportStoreClosedWithDate(dasher.id, image, storeId, deliveryId, deactivateUntil, deactivateUntilDt)
                        .map { result -> Outcome.success(result) }
                        .onErrorReturn { Outcome.failure(it) }
                } ?: Single.just(Outcome.failure(dasherOutcome.error))
            }

    /**
     * Any response counts as success. Errors become failure statuses.
     */
    fun setCard(delightNumber: String, lastFourOnCard: String): Single<OutcomeStatus> =
        dasherApi.purchaseCard(delightNumber, lastFourOnCard)
            .map { OutcomeStatus.success() }
            .onErrorReturn { OutcomeStatus.failure(it) }

    fun updateUserLocale(languageTag: String): Single<OutcomeStatus> =
        dasherApi.updateLocalePreference(languageTag)
            .map { OutcomeStatus.success() }
            .onErrorReturn { OutcomeStatus.failure(it) }

    /**
     * On completion, dasherMe drops the cached profile and rewards, so the next
     * getInstantPayoutStatus or getRewardsStatus call refetches the updated values. Failures are
     * logged.
     */
    fun updateDasherDetails(constraint: Int): Single<OutcomeStatus> =
        dasherApi.updateStartingPoint(constraint)
            .doOnComplete { dasherMe() }
            .toSingleDefault(OutcomeStatus.success())
            .onErrorReturn { throwable ->
                Logger.logError(throwable)
                OutcomeStatus.failure(throwable)
            }

    /**
     * Returns the service's Single as is, with no error mapping, as does updateDasherPushToken.
     */
    fun updateDasherPickup(deliveryId: String, equipmentStatus: String): Single<OutcomeStatus> =
        dasherApi.updateEquipStatus(deliveryId, equipmentStatus)

    fun updateDasherPushToken(fcmToken: String): Single<OutcomeStatus> =
        dasherApi.updateDasherDevice(fcmToken)

    /**
     * On success the changes are logged, caches are cleared in place, and the result comes
     * from a fresh getInstantPayoutStatus rather than from the local copy.
     */
    fun updateDasherUser(
        firstName: String,
        lastName: String,
        phone: String
    ): Single<Outcome<Dasher>> =
        dasherApi.updateProfile(firstName, lastName, phone).map {
            // Without a cached dasher the server update has still happened, but the result is a
            // WrappedStateException failure.
            database.dasherDao().getPayout()?.let { dasher ->
                val dasherNew = dasher.copy(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    phoneNumberCountryCode = it.phoneNumberComponents.countryCode,
                    phoneNumberNationalNumber = it.phoneNumberComponents.nationalNumber,
                    countryShortName = it.phoneNumberComponents.countryShortName
                )
                logDasherChange(dasher, dasherNew)

                // Clearing the timestamp and both tables makes getCachedOrRemoteDasher find no row
                // and fetch again. That reload runs with blockingGet, so the mapping thread waits
                // for the network call and any retries.
                cacheUpdatedAt.set(null)
                database.dasherDao().deleteAll()
                database.deliveryPayDao.clearProfile()
                getInstantPayoutStatus().blockingGet()
            } ?: Outcome.failure(WrappedStateException())
        }.onErrorReturn { throwable ->
            if (throwable !is ErrorCodeException) {
                database.dasherDao().getPayout()?.also {
                    logDasherMismatch(it, firstName, lastName, phone)
                }
            }
            Outcome.failure(throwable)
        }

    /**
     * Only an experiment value of exactly true selects the V3 path; false or null uses V2.
     */
    fun updatePromoPushWithExperiment(enabled: Boolean): Single<Outcome<PromoPushNotification>> {
        return experimentHelper.getBooleanExperiment("android_dx_app_iterable_migration_v2")
            .flatMap { experimentResponse ->
                if (experimentResponse.value == true) {
                    updatePromoPushV3(enabled)
                } else {
                    updatePromoPushV2(enabled)
                }
            }
    }

    /**
     * Requires a successful dasher lookup to get the id. Errors from the card update become
     * failure statuses, and a failed lookup forwards its own error.
     */
    fun verifyCard(delightNumber: String, last4: String): Single<OutcomeStatus> =
        getInstantPayoutStatus().observeOn(Schedulers.io()).flatMap { outcome ->
            outcome.value?.takeIf { outcome.isSuccess }?.let { dasher ->
                drsApi.updatePurchaseCard(dasher.id, delightNumber, last4)
                    .onErrorReturn { OutcomeStatus.failure(it) }
            } ?: Single.just(OutcomeStatus.failure(outcome.error))
        }

    /**
     * The showAvailableBalance Single is subscribed on the io scheduler, and its boolean is
     * wrapped in an Outcome.
     */
    fun getDasher2(): Single<Outcome<Boolean>> =
        dasherApi.showAvailableBalance
            .subscribeOn(Schedulers.io())
            .map { response -> Outcome.success(response) }
            .onErrorReturn { Outcome.failure(it) }

    /**
     * Unlike verifyCard, this checks only that a dasher value is present, not isSuccess.
     * getFundings supplies the resulting status directly.
     */
    fun checkDeliveryStatus(deliveryId: String): Single<OutcomeStatus> =
        getInstantPayoutStatus()
            .observeOn(Schedulers.io())
            .flatMap { result ->
                result.value?.let { dasher ->
                    drsApi.getFundings(dasher.id, deliveryId)
                        .onErrorReturn { OutcomeStatus.failure(it) }
                } ?: Single.just(OutcomeStatus.failure(result.error))
            }

    /**
     * Resets the in-memory timestamp at once, so hasCacheExpired falls back to the database. The
     * dasher row and the rewards profile are then deleted on the io scheduler after this method
     * returns, and the subscription is not kept. A read made immediately afterwards may still see
     * the old rows. Once they are gone, hasCacheExpired reports expired and getRewardsStatus
     * refetches.
     */
    fun dasherMe() {
        Logger.info(TAG, "Clear cache.")
        cacheUpdatedAt.set(null)
        Single.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe {
                it.dasherDao().deleteAll()
                it.deliveryPayDao.clearProfile()
            }
    }

    /**
     * A rest requirement is accepted whenever there is no takeover, so preventiveRestRequirement
     * never changes the result. With a takeover, both its restUntilTime and the takeover screen's
     * restUntilTimestamp must be present. Example: a takeover with restUntilTime set but a null
     * restUntilTimestamp gives a MessageRuntimeSixException failure.
     */
    fun getDasherQuery(): Single<Outcome<DasherRestRequirement>> = dasherApi.getRestRequirement()
        .map { result ->
            val restRequirement = DasherMapper.toRestState(result)
            val takeover = restRequirement.takeover

            val restOutcome: Outcome<DasherRestRequirement> =
                if (takeover == null && restRequirement.preventiveRestRequirement == null) {
                    Outcome.success(restRequirement)
                } else {
                    when {
                        takeover == null -> Outcome.success(restRequirement)
                        takeover.restUntilTime == null || takeover.takeoverScreen.restUntilTimestamp == null -> Outcome.failure(
                            MessageRuntimeSixException("DasherStateRepository RestRequirement response is invalid")
                        )
                        else -> Outcome.success(restRequirement)
                    }
                }

            restOutcome
        }.onErrorReturn { error ->
            Logger.logError(error, message = "Failed to retrieve dasher rest requirement")
            Outcome.failure(error)
        }

    /**
     * The response body is ignored, and completion of the call counts as success.
     */
    fun flagRatingComment2(commentId: String?): Single<OutcomeStatus> =
        dasherApi.flagRatingComment(commentId)
            .map { result -> OutcomeStatus.success() }
            .onErrorReturn { error ->
                Logger.logError(error, message = "Failed to fetch flagRatingComment")
                OutcomeStatus.failure(error)
            }

    /**
     * Main entry point for reading the dasher. It goes through the cache check in
     * getCachedOrRemoteDasher and maps the entity to the domain Dasher. Cache and fetch errors
     * arrive as a failure Outcome whose error is forwarded unchanged.
     */
    fun getInstantPayoutStatus(): Single<Outcome<Dasher>> = getCachedOrRemoteDasher().map { result ->
        result.value?.takeIf { result.isSuccess }?.let { dasher ->
            Outcome.success(DasherMapper.toDomainDasher(dasher))
        } ?: Outcome.failure(result.error)
    }
}
