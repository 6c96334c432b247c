/*
 * Serves the default debit card and the fast pay status by reading a local database cache first
 * and falling back to the network API. A cached row becomes an Outcome tagged with whether it is
 * older than 60 seconds. Unless that outcome is a success that is not done, a network call
 * follows. Its response is written back into the database in a transaction and the value is
 * re-read from the cache, so callers may get a stale item and then a fresh one. Network and
 * database failures become Outcome.error, except in requestInstantPayout, which returns the raw
 * response Single.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.entities.DebitCardEntity
import com.brarilio.driverapp.core.database.entities.FastPayStatusEntity
import com.brarilio.driverapp.core.models.network.response.FastPayStatusResponse
import com.brarilio.driverapp.core.models.network.response.PaymentAmountResponse
import com.brarilio.driverapp.core.models.network.response.PaymentCardResponse
import com.brarilio.driverapp.delivery.errors.MessageRuntimeEightException
import com.brarilio.driverapp.delivery.errors.MessageRuntimeSevenException
import com.brarilio.driverapp.mapper.FastPayMapper
import com.brarilio.driverapp.util.DasherCurrencyUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import java.util.Date

/**
 * Holds no in-memory state; the database tables are the only state shared between calls.
 */
class FastPayRepository constructor(private val dasherApi: DasherService, private val dasherDatabase: DasherDatabase) {

    companion object {
        private const val TAG = "FastPayRepository"
    }

    /**
     * Emits one item when the cached card is a success that is not done; otherwise emits the
     * cached outcome, which may be an error for an empty table, followed by the result of fetching
     * all cards.
     */
    fun getDefaultCard(): Observable<Outcome<DebitCardEntity>> {
        return getDefaultCardFromCache().flatMapObservable {
            if (it.isSuccess && !it.isDone()) {
                Observable.just(it)
            } else {
                fetchDebitCards()
                        .toObservable()
                        .startWith(it)
            }
        }
    }

    /**
     * @param forceRefresh Always fetch from network to check the status if true. Otherwise, check if the fast pay
     *                     status cache is expired, and fetch from the network if required.
     */
    fun getFastPayStatus(forceRefresh: Boolean): Observable<Outcome<FastPayStatusEntity>> {
        // With forceRefresh the cache is skipped and only the network result is emitted.
        return if (forceRefresh) {
            getFastPayStatusAsync().toObservable()
        } else {
            getFastPayStatusFromCache().flatMapObservable {
                if (it.isSuccess && !it.isDone()) {
                    Observable.just(it)
                } else {
                    getFastPayStatusAsync()
                            .toObservable()
                            .startWith(it)
                }
            }
        }
    }

    /**
     * The new card replaces every cached card, then the default is read back from the cache, so
     * the emitted outcome is an error if the mapped entity is not stored as the default.
     */
    fun createDebitCard(stripeTokeId: String): Single<Outcome<DebitCardEntity>> {
        return dasherApi.addPayoutCard(stripeTokeId)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    val cardEntity = FastPayMapper.toDebitCardEntity(it)
                    replaceDebitCards(listOf(cardEntity))
                    getDefaultCardFromCache()
                }
                .onErrorReturn {
                    Outcome.error(it)
                }
    }

    /**
     * Errors are not turned into Outcome here and reach the subscriber directly; the cache is only
     * written on success.
     */
    fun requestInstantPayout(amountCents: Int): Single<PaymentAmountResponse> {
        return dasherApi.requestInstantPayout(amountCents)
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    // Set status to already transferred (i.e. to existing transfer or the dasher just
                    // requested an instant payout)
                    val existingEntity = dasherDatabase.fastPayStatusDao.getStatus()
                    // The balance is zeroed and the previous fee kept, or null when no status row
                    // was cached, so cached reads reflect the payout until the next network fetch.
                    val fastPayStatusEntity = FastPayStatusEntity(
                            status = "transfer_not_available_due_to_previous_transfer",
                            fastPayFee = existingEntity?.fastPayFee,
                            availableBalance = 0
                    )
                    replaceFastPayStatus(fastPayStatusEntity)
                }
    }

    /**
     * Returns before the deletion runs and reports the result only through the log.
     */
    fun clearCache() {
        Completable
                .fromAction {
                    // Both tables are cleared in one transaction, so a failure leaves both intact.
                    dasherDatabase.beginTransaction()
                    try {
                        dasherDatabase.debitCardDao.deleteAll()
                        dasherDatabase.fastPayStatusDao.deleteAll()
                        dasherDatabase.setTransactionSuccessful()
                    } finally {
                        dasherDatabase.endTransaction()
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            Logger.info(TAG, "Successfully cleared cache")
                        },
                        {
                            Logger.logError(it)
                        })
    }

    /**
     * Gets the default card from the cache, along with whether the cached value has expired
     */
    private fun getDefaultCardFromCache(): Single<Outcome<DebitCardEntity>> {
        return Single
                .fromCallable {
                    // A missing row becomes an error outcome rather than an empty stream, which
                    // the public reads treat as a cache miss and follow with a fetch.
                    dasherDatabase.debitCardDao.getDefault()?.let {
                        Outcome.success(it, isCacheExpired(it.cachedUpdatedTime, cacheLimit = 60))
                    } ?: run {
                        Logger.info(TAG, "Default Debit card information is null.")
                        Outcome.error(MessageRuntimeEightException("Default debit card information is null."))
                    }
                }
                .subscribeOn(Schedulers.io())
                .onErrorReturn {
                    Outcome.error(it)
                }
    }

    private fun getFastPayStatusFromCache(): Single<Outcome<FastPayStatusEntity>> {
        return Single
                .fromCallable {
                    dasherDatabase.fastPayStatusDao.getStatus()?.let {
                        Outcome.success(it, isCacheExpired(cacheUpdatedTime = it.cachedUpdatedTime, cacheLimit = 60))
                    } ?: run {
                        Logger.info(TAG, "Fast pay status is null.")
                        Outcome.error(MessageRuntimeEightException("Fast pay status is null"))
                    }
                }
                .subscribeOn(Schedulers.io())
                .onErrorReturn {
                    Outcome.error(it)
                }
    }

    /**
     * Replaces the whole card table with the response list and then reads the default back, so an
     * empty response clears the cache and yields the null-default error.
     */
    private fun fetchDebitCards(): Single<Outcome<DebitCardEntity>> {
        return dasherApi.getPayoutCards()
                .subscribeOn(Schedulers.io())
                .flatMap {
                    val cardEntities = toDebitCardEntities(it)
                    replaceDebitCards(cardEntities)
                    getDefaultCardFromCache()
                }
                .onErrorReturn {
                    Outcome.error(it)
                }
    }

    private fun getFastPayStatusAsync(): Single<Outcome<FastPayStatusEntity>> {
        return dasherApi.getInstantPayoutStatus()
                .subscribeOn(Schedulers.io())
                .flatMap { response: FastPayStatusResponse ->
                    // Retrieve only the Currency Code from running session in DB.
                    val currencyCode = DasherCurrencyUtils.getCurrencyCodeFromEntity(dasherDatabase.dasherDao().getPayout())
                    // The currency code comes from the cached payout row, not from the network
                    // response.
                    val fastPayStatusEntity = FastPayMapper.toFastPayStatusEntity(response, currencyCode)
                    replaceFastPayStatus(fastPayStatusEntity)
                    // Reading back through the cache gives the same outcome shape as a cache hit,
                    // including its expiry check.
                    getFastPayStatusFromCache()
                }
                .onErrorReturn {
                    Outcome.error(it)
                }
    }

    /**
     * Null elements are dropped; for example three responses with one null give two entities and
     * log an error because 2 differs from 3. An empty list passes with no log.
     */
    private fun toDebitCardEntities(list: List<PaymentCardResponse>): List<DebitCardEntity> {
        val debitCardEntityList = list
                .asSequence()
                .filterNotNull()
                .map {
                    FastPayMapper.toDebitCardEntity(it)
                }
                .toList()

        if (debitCardEntityList.size != list.size) {
            Logger.logError(MessageRuntimeSevenException("Debit card response contains null or no values"))
        }
        return debitCardEntityList
    }

    /**
     * A null timestamp counts as expired. Otherwise expiry is the update time plus cacheLimit
     * seconds: updated at T with limit 60 expires at T+60s, so a check at T+90s returns true and
     * one at T+30s returns false.
     */
    private fun isCacheExpired(cacheUpdatedTime: Date?, cacheLimit: Int): Boolean {
        return if (cacheUpdatedTime == null) {
            true
        } else {
            val expiryTime = DateTime(cacheUpdatedTime).plusSeconds(cacheLimit)
            expiryTime.isBeforeNow
        }
    }

    /**
     * Delete and insert run in one transaction; if either throws, endTransaction runs without the
     * success mark and the old cards stay.
     */
    private fun replaceDebitCards(cards: List<DebitCardEntity>) {
        dasherDatabase.beginTransaction()
        try {
            dasherDatabase.debitCardDao.deleteAll()
            dasherDatabase.debitCardDao.insertAll(cards)
            dasherDatabase.setTransactionSuccessful()
        } finally {
            dasherDatabase.endTransaction()
        }
    }

    /**
     * Same pattern for the status table, which holds a single row after a successful call.
     */
    private fun replaceFastPayStatus(fastPayStatus: FastPayStatusEntity) {
        dasherDatabase.beginTransaction()
        try {
            dasherDatabase.fastPayStatusDao.deleteAll()
            dasherDatabase.fastPayStatusDao.insert(fastPayStatus)
            dasherDatabase.setTransactionSuccessful()
        } finally {
            dasherDatabase.endTransaction()
        }
    }
}
