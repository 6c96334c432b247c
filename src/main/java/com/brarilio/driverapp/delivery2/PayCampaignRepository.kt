/*
 * Caches pay campaigns and their rules in the database, refreshed from the pay campaign API. A
 * "valid until" timestamp kept in preferences decides whether cached data counts as fresh.
 * fetchCampaigns replaces the cached rows, stores the response's next update time, then reads the
 * aggregates back. observeCampaigns emits the cached aggregates first and then the fetched result.
 * The methods returning Outcome deliver failures as error outcomes, and their success outcomes
 * carry hasValidCache(). clearCache empties both tables and stamps the current time, so later
 * reads report stale data until the next fetch.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.PayCampaignApi
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.aggregate.PayCampaignAggregate
import com.brarilio.driverapp.core.models.network.response.PayCampaignResponse
import com.brarilio.driverapp.core.models.network.response.ProactivePayCampaignResponse
import com.brarilio.driverapp.mapper.RuleSetMapper
import com.brarilio.driverapp.delivery.errors.CauseMessageException
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.joda.time.DateTime

class PayCampaignRepository(
    private val payCampaignApi: PayCampaignApi,
    private val sharedPreferencesHelper: PreferenceStore,
    private val dasherDatabase: DasherDatabase
) {

    /**
     * Gets the campaigns from the pay campaign api, stores them with their rules into the database
     * and then reads them back from the database
     * @return Outcome<List<PayCampaignAggregate>> the aggregates of campaigns and their rules, or an error Outcome on failure
     */
    fun fetchCampaigns(): Single<Outcome<List<PayCampaignAggregate>>> =
        payCampaignApi.getStartingPoints()
            .doOnSuccess { response -> storeCampaignResponse(response) }
            .flatMap { loadCachedCampaigns() }
            .onErrorReturn(ThrowableToOutcome)

    /**
     * Reads the database only, with no network call. A missing row becomes a CauseMessageException
     * error outcome, while a DAO exception is wrapped by CampaignByIdErrorToOutcome.
     */
    fun getCampaignById(campaignId: Int): Single<Outcome<PayCampaignAggregate>> =
        Single.just(dasherDatabase)
            .map {
                val campaign = it.payCampaignDao.getPayCampaignById(campaignId)
                if (campaign != null) {
                    Outcome.success(campaign, hasValidCache())
                } else {
                    Outcome.error(CauseMessageException("No pay campaign found with that id"))
                }
            }
            .onErrorReturn(CampaignByIdErrorToOutcome)


    /**
     * Both blockingGet calls block the subscribing thread, for the database read and then the
     * network request. A failed cache read is not emitted, so subscribers see one or two items.
     * For example, cached rows followed by a network failure give a success and then an error
     * outcome before completion.
     */
    fun observeCampaigns(): Observable<Outcome<List<PayCampaignAggregate>>> =
        Observable.create<Outcome<List<PayCampaignAggregate>>> { source ->
            // Get from cache and use it, even if it's expired
            val cacheOutcome = loadCachedCampaigns().blockingGet()
            if (cacheOutcome.isSuccess) {
                source.onNext(cacheOutcome)
            }

            val campaignsOutcome = fetchCampaigns().blockingGet()
            source.onNext(campaignsOutcome)
            source.onComplete()
        }.onErrorReturn(EmptyCacheErrorToOutcome)

    /**
     * The stored value is trimmed before validation. A missing or invalid value is removed from
     * preferences as a side effect, and null is returned.
     */
    fun getValidUntilDate(): DateTime? {
        val validUntilString = sharedPreferencesHelper.getString3(KEY_VALID_UNTIL_DATE)?.trim()
        return if (DateUtils.isValidDate(validUntilString)) {
            DateTime.parse(validUntilString)
        } else {
            sharedPreferencesHelper.remove(KEY_VALID_UNTIL_DATE)
            null
        }
    }

    fun clearCache(): Completable =
        Single.just(dasherDatabase)
            .map {
                it.payCampaignDao.deletePayCampaigns()
                it.payCampaignDao.deletePayCampaignRules()
                // A timestamp of now makes hasValidCache false right away, since isAfterNow fails
                // for a past instant. An absent key, by contrast, would count as valid.
                saveValidUntil(DateTime.now().toString()) // Use current date as validUntil date
            }
            .ignoreElement()
            .doOnError(ErrorLogger)
            .onErrorComplete()

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.logError(error)
        }
    }

    private object ThrowableToOutcome : Function<Throwable, Outcome<List<PayCampaignAggregate>>> {
        override fun apply(error: Throwable): Outcome<List<PayCampaignAggregate>> =
            Outcome.error(error)
    }

    private object CacheErrorToOutcome : Function<Throwable, Outcome<List<PayCampaignAggregate>>> {
        override fun apply(error: Throwable): Outcome<List<PayCampaignAggregate>> =
            Outcome.error(error)
    }

    private object CampaignByIdErrorToOutcome : Function<Throwable, Outcome<PayCampaignAggregate>> {
        override fun apply(error: Throwable): Outcome<PayCampaignAggregate> =
            Outcome.error(error)
    }

    private object EmptyCacheErrorToOutcome : Function<Throwable, Outcome<List<PayCampaignAggregate>>> {
        override fun apply(error: Throwable): Outcome<List<PayCampaignAggregate>> =
            Outcome.error(CauseMessageException("No pay campaign found"))
    }

    fun fetchCampaignDetails(): Single<List<PayCampaignResponse>> {
        return payCampaignApi.getPayCampaigns()
    }

    fun fetchCampaignList(): Single<List<PayCampaignResponse>> {
        return payCampaignApi.getActivePayCampaigns()
    }

    /**
     * Mapping happens before the transaction opens, so a mapping exception leaves the tables
     * untouched. Both deletes and inserts commit together or, if setTransactionSuccessful is not
     * reached, roll back in endTransaction. saveValidUntil runs only after a commit. An exception
     * here escapes doOnSuccess and becomes an error outcome through ThrowableToOutcome.
     */
    private fun storeCampaignResponse(proactivePayCampaignResponse: ProactivePayCampaignResponse) {
        val payCampaignRuleSets = RuleSetMapper.toRuleSetEntities(proactivePayCampaignResponse)
        val payCampaignRuleEntities = RuleSetMapper.toRuleEntities(proactivePayCampaignResponse)
        dasherDatabase.beginTransaction()
        try {
            dasherDatabase.payCampaignDao.deletePayCampaigns()
            dasherDatabase.payCampaignDao.insertPayCampaigns(payCampaignRuleSets)
            dasherDatabase.payCampaignDao.deletePayCampaignRules()
            dasherDatabase.payCampaignDao.insertPayCampaignRules(payCampaignRuleEntities)
            dasherDatabase.setTransactionSuccessful()
        } finally {
            dasherDatabase.endTransaction()
        }
        saveValidUntil(proactivePayCampaignResponse.nextUpdateTime)
    }

    private fun loadCachedCampaigns(): Single<Outcome<List<PayCampaignAggregate>>> =
        Single.just(dasherDatabase)
            .map {
                val campaignsAggregates = it.payCampaignDao.getPayCampaignAggregates()
                // An empty or null table is reported as an error, not an empty success, which is
                // why observeCampaigns emits nothing for it.
                if (campaignsAggregates.isNullOrEmpty()) {
                    Outcome.error(CauseMessageException("No pay campaign found in cache"))
                } else {
                    Outcome.success(campaignsAggregates, hasValidCache())
                }
            }.onErrorReturn(CacheErrorToOutcome)

    /**
     * An invalid timestamp is only logged, and the previously stored value stays in place, so
     * freshness keeps following the old date.
     */
    private fun saveValidUntil(validUntil: String?) {
        if (DateUtils.isValidDate(validUntil)) {
            sharedPreferencesHelper.putString2(KEY_VALID_UNTIL_DATE, validUntil)
        } else {
            Logger.error(TAG, "Invalid validUntil timestamp: $validUntil")
        }
    }

    /**
     * For example, a stored time one hour ahead gives true, one hour ago gives false, and a
     * missing or unparseable value gives true.
     */
    private fun hasValidCache(): Boolean {
        val validUntil = sharedPreferencesHelper.getString3(KEY_VALID_UNTIL_DATE)
        return if (DateUtils.isValidDate(validUntil)) {
            DateTime.parse(validUntil).isAfterNow
        } else {
            // When valid until date is not set then cache is always valid
            true
        }
    }

    companion object {
        private const val TAG = "PayCampaignRepository"
        private const val KEY_VALID_UNTIL_DATE = "pay_campaigns_valid_until_date"
    }
}
