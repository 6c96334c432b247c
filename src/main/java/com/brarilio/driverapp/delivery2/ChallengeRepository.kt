/*
 * Keeps a local cache of challenge data in sync with the challenge API and exposes it as Rx
 * streams. The observe methods concatenate a cache read with a network fetch, so subscribers get
 * the stored value first and then the refreshed one. Each fetch maps the response into entity rows
 * and swaps them into the database in one transaction. It then re-reads the cache, so both
 * emissions come from the same query. Database work runs lazily inside map or flatMap on whatever
 * thread subscribes.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.ChallengeApi
import com.brarilio.driverapp.checkout.error.ChainedRuntimeException
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.aggregate.ChallengeAggregate
import com.brarilio.driverapp.core.database.entities.ChallengeEntity
import com.brarilio.driverapp.core.database.entities.ChallengeLocationEntity
import com.brarilio.driverapp.core.database.entities.ChallengeRuleEntity
import com.brarilio.driverapp.mapper.DeliveryMapper
import com.brarilio.driverapp.util.DasherCurrencyUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

class ChallengeRepository(
    private val challengesApi: ChallengeApi,
    private val database: DasherDatabase
) {

    /**
     * Fetch an observable challenge that starts with data from the database, then finishes with
     * an up-to-date challenge from the api.
     */
    fun observeChallenge(challengeId: Int): Observable<Outcome<ChallengeAggregate>> {
        // Single.concat subscribes to the fetch only after the cached read has emitted. A missing
        // cache row is a failure Outcome rather than an error, so the fetch still runs. Errors
        // from fetchChallenge are not converted and reach the subscriber as stream errors.
        return Single.concat(
            getCachedChallenge(challengeId),
            fetchChallenge(challengeId)
        )
            .toObservable()
    }

    fun observeChallenges(dasherId: Int): Observable<Outcome<List<ChallengeAggregate>>> {
        // Same cache-then-network order as observeChallenge, with the dasher id passed on as the
        // challengeId argument of loadCachedChallenges.
        return Single.concat(
            loadCachedChallenges(dasherId),
            fetchChallengeList(dasherId)
        )
            .toObservable()
    }

    private fun fetchChallenge(id: Int): Single<Outcome<ChallengeAggregate>> {
        return challengesApi.getChallengeProgress(id)
            .flatMap { challengeResponse ->
                val session = database.dasherDao().getPayout()
                val currency = DasherCurrencyUtils.getCurrencyCodeFromEntity(session)
                val deliveryEntity = DeliveryMapper.toDeliveryEntity(challengeResponse, currency)
                val optionEntities = DeliveryMapper.toOptionEntities(challengeResponse)
                val chargeEntities = DeliveryMapper.toChargeEntities(challengeResponse)

                // update cache
                replaceChallengesInDatabase(listOf(deliveryEntity), optionEntities, chargeEntities)

                // reload
                getCachedChallenge(id)
            }
    }

    fun fetchChallengeList(id: Int): Single<Outcome<List<ChallengeAggregate>>> {
        // Any failure from the API call, the mapping or the database replace becomes
        // Outcome.failure through onErrorReturn, so this Single does not error.
        return challengesApi.getChallengeProgressList(id)
            .flatMap {
                val session = database.dasherDao().getPayout()
                val currency = DasherCurrencyUtils.getCurrencyCodeFromEntity(session)
                val deliveryEntities = DeliveryMapper.toDeliveryEntities(it, currency)
                val optionEntities = DeliveryMapper.toOptionEntityList(it)
                val lines = DeliveryMapper.toLineEntities(it)

                // update cache
                replaceChallengesInDatabase(deliveryEntities, optionEntities, lines)

                // reload
                loadCachedChallenges(id)
            }
            .onErrorReturn { Outcome.failure(it) }
    }

    /**
     * Load cached challenge
     */
    fun getCachedChallenge(challengeId: Int): Single<Outcome<ChallengeAggregate>> {
        // Single.just only holds the database reference. The DAO query runs in map at each
        // subscription, so resubscribing reads current rows.
        return Single.just(database)
            .map { db ->
                val aggregate = db.dasherChallengeDao.getChallenge(challengeId = challengeId)
                return@map if (aggregate != null) {
                    Outcome.success(aggregate)
                } else {
                    Outcome.failure(ChainedRuntimeException("No cached challenge with challengeId: $challengeId"))
                }
            }
    }

    /**
     * Loads saved challenges from storage.
     * @param challengeId used to look up the cached challenge ids; only aggregates with a location
     * entry matching it are returned
     * @param locationId passed along to the challenge id lookup
     * @param loadLocationInfo if true, loads the aggregates through getChallengeAggregates instead of
     * getChallengeAggregatesByIds.
     */
    private fun loadCachedChallenges(
        challengeId: Int,
        locationId: Int = 0,
        loadLocationInfo: Boolean = false
    ): Single<Outcome<List<ChallengeAggregate>>> {

        // load challenge ids for this location, then load those challenge ids
        return Single.just(database)
            .map { db ->
                val challengeIds = db.dasherChallengeDao.getChallengeIds(challengeId, locationId)

                // A null id list and an empty one both yield a success with an empty list, not a
                // failure.
                val aggregates = if (!challengeIds.isNullOrEmpty()) {

                    val rawAggregates = if (loadLocationInfo) {
                        db.dasherChallengeDao.getChallengeAggregates(challengeIds)
                    } else {
                        db.dasherChallengeDao.getChallengeAggregatesByIds(challengeIds)
                    }

                    // An aggregate is kept only if one of its location entries has an id equal to
                    // challengeId. For challengeId 7, an aggregate with location ids 3 and 7 is
                    // kept, and one with only 3 is dropped.
                    rawAggregates.filter { aggregate: ChallengeAggregate ->
                        val locations = aggregate.challenges.filter { it: ChallengeLocationEntity ->
                            it.id == challengeId
                        }
                        locations.isNotEmpty()
                    }
                } else {
                    listOf()
                }

                Outcome.success(aggregates)
            }
    }

    /**
     * Replaces challenges in the database with the given new entities.
     * Should only call this method when we have a new set of challenges from the backend.
     * If rules is non-null, will delete and then re-insert rules.
     */
    private fun replaceChallengesInDatabase(
        challenges: List<ChallengeEntity>,
        locations: List<ChallengeLocationEntity>,
        rules: List<ChallengeRuleEntity>?
    ) {
        // Deletes and inserts share one transaction. If any step throws, setTransactionSuccessful
        // is skipped and endTransaction closes the transaction without marking it successful.
        database.beginTransaction()
        try {
            database.dasherChallengeDao.deleteAllChallenges()
            database.dasherChallengeDao.deleteAllChallengeLocations()
            database.dasherChallengeDao.insertChallenges(challenges)
            database.dasherChallengeDao.insertChallengeLocations(locations)

            // With null rules the stored rules are left untouched. A non-null list, even an empty
            // one, clears all rules first.
            rules?.let {
                database.dasherChallengeDao.deleteAllChallengeRules()
                database.dasherChallengeDao.insertChallengeRules(rules)
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun deleteChallenge(challengeId: Int): Completable {
        // The DAO result is dropped by ignoreElement. Errors are logged and still passed on to the
        // subscriber.
        return Single.just(database)
            .map {
                it.dasherChallengeDao.deleteChallenge(challengeId)
            }
            .doOnError { Logger.logError(it) }
            .ignoreElement()
    }

    /**
     * Query errors become Outcome.failure, so callers see failures through the Outcome rather than
     * onError.
     */
    fun getChallengeCount(): Single<Outcome<Int>> {
        return Single.just(database)
            .map { db ->
                val count = db.dasherChallengeDao.getChallengeCount()
                Outcome.success(count)
            }
            .onErrorReturn(Outcome.Companion::failure)
    }

    fun markCompletionShown(challengeId: Int, completionShownAt: DateTime): Completable {
        // Joda DateTime.toString gives an ISO 8601 timestamp. onErrorComplete turns any API
        // failure into normal completion, so callers cannot tell failure from success.
        return challengesApi.markChallengeCompleted(challengeId, completionShownAt.toString())
            .onErrorComplete()
    }
}
