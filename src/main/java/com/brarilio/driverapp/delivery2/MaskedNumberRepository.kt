/*
 * Fetches masked phone numbers for a delivery from the API and keeps them in two places keyed by
 * delivery id and masking code: a 15-entry in-memory LRU cache and a database table. An experiment
 * flag decides whether the single-number or the multi-number endpoint is called, and both results
 * are shaped as a map from masking code to response. getMaskedNumber works from memory only and
 * fetches on a miss. getMaskedNumberFromDatabase reuses a stored row for ten minutes before
 * calling fetchAndCacheMaskedNumber, which writes every returned number to both stores and then
 * reads the requested one back from the database. Each public method ends in onErrorReturn, so
 * failures arrive as Outcome.error rather than as a failed Single.
 */
package com.brarilio.driverapp.delivery2

import androidx.collection.LruCache
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.api.DeliveryApiService
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.entities.MaskedContactEntity
import com.brarilio.driverapp.core.models.network.response.PhoneNumberResponse
import com.brarilio.driverapp.delivery.errors.MaskedNumberRetrievalException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.mapper.TaskDetailMapper
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Date

class MaskedNumberRepository(
    private val deliveryApi: DeliveryApiService,
    private val dasherDatabase: DasherDatabase,
    private val experimentHelper: DasherExperimentHelper
) {
    /**
     * Being a data class, two keys built from equal strings are equal, so a fresh key built at
     * lookup time finds the entry stored earlier.
     */
    private data class CacheKey(val deliveryId: String, val maskingCode: String)

    /**
     * Holds at most 15 entries and evicts the least recently used one. It lives only as long as
     * this repository and is shared by the fetch paths.
     */
    private val cache = LruCache<CacheKey, MaskedContactEntity>(15)

    /**
     * Emits a map from masking code to a nullable response. Comparing with == true treats a null
     * experiment value as off. The single-number result is wrapped in a one-entry map so both
     * branches can be handled the same way downstream.
     */
    private fun fetchMaskedNumberWithExperiment(
        deliveryId: String,
        maskingCode: String
    ) = experimentHelper
        .getBooleanExperiment("android_dx_enable_meal_gifting_v1")
        .flatMap { useV3Masker ->
            if (useV3Masker.value == true && maskingCode == "gift_recipient") {
                deliveryApi.generateMaskedNumber(deliveryId, maskingCode)
                    .map { phoneNumberResponse ->
                        mapOf(maskingCode to phoneNumberResponse)
                    }
            } else {
                deliveryApi.generateMaskedNumbers(deliveryId, maskingCode)
            }
        }

    /**
     * Runs the fetch on the io scheduler. It stores every non-null number in the response, not
     * only the one for maskingCode. Example: a response of {"customer": A, "gift_recipient": null}
     * writes only the customer row.
     */
    fun fetchAndCacheMaskedNumber(
        deliveryId: String,
        maskingCode: String = "customer"
    ) = fetchMaskedNumberWithExperiment(deliveryId, maskingCode)
        .subscribeOn(Schedulers.io())
        .map { maskedNumberResponse ->
            maskedNumberResponse
                .map { responseEntry: Map.Entry<String, PhoneNumberResponse?> ->
                    responseEntry.value?.let {
                        // Each non-null entry is written under its own responseEntry.key.
                        val entity = TaskDetailMapper.toEntity(it, deliveryId, Date(), responseEntry.key)
                        upsertEntry(deliveryId, responseEntry.key, entity)
                        putCacheEntry(deliveryId, responseEntry.key, entity)
                    }
                }
            // The result is read back from the database rather than taken from the response. If
            // the response lacked maskingCode but an older row exists, that older row is returned.
            // With no row at all, the result is a MaskedNumberRetrievalException.
            val entryAfterUpdate = dasherDatabase.getMaskedContactDao().getEntry(deliveryId, maskingCode)
            if (entryAfterUpdate == null) {
                Outcome.error<MaskedContactEntity>(MaskedNumberRetrievalException())
            } else {
                Outcome.success(entryAfterUpdate)
            }
        }
        .onErrorReturn(MaskedNumberErrorMapper)

    /**
     * A null createdDate counts as 0, so such entries are always stale. Example: createdDate t
     * stays fresh until t + 600000 ms (ten minutes).
     */
    private fun isEntryFresh(entity: MaskedContactEntity): Boolean {
        // valid for ten minutes
        val maskingLifespan = Date((entity.createdDate?.time ?: 0L) + 600000L)
        return maskingLifespan.after(Date())
    }

    /**
     * Copies the stored rowId onto the new entity so update overwrites the existing row instead of
     * adding a second one for the same delivery and code. This mutates the entity that
     * putCacheEntry then caches.
     */
    private fun upsertEntry(deliveryId: String, maskingCode: String, entity: MaskedContactEntity) {
        val existingEntity = dasherDatabase.getMaskedContactDao().getEntry(deliveryId, maskingCode)

        if (existingEntity == null) {
            dasherDatabase.getMaskedContactDao().insert(entity)
        } else {
            entity.rowId = existingEntity.rowId
            dasherDatabase.getMaskedContactDao().update(entity)
        }
    }

    private fun putCacheEntry(deliveryId: String, maskingCode: String, entity: MaskedContactEntity) {
        cache.put(CacheKey(deliveryId, maskingCode), entity)
    }

    /**
     * Never touches the database and applies no freshness check, so a cached entry is served until
     * LRU eviction. With no subscribeOn here, the lookup and fetch start on the subscriber's
     * thread.
     */
    fun getMaskedNumber(
        deliveryId: String,
        maskingCode: String = "customer"
    ) = Single.just(cache)
        .flatMap { cache ->
            val cacheKey = CacheKey(deliveryId, maskingCode)
            val cachedEntry = cache[cacheKey]
            if (cachedEntry == null) {
                fetchMaskedNumberWithExperiment(deliveryId, maskingCode)
                    .map { masksMap ->
                        masksMap.forEach { mapEntry ->
                            mapEntry.value?.let {
                                val maskEntity = TaskDetailMapper.toEntity(it, deliveryId, Date(), mapEntry.key)
                                putCacheEntry(deliveryId, mapEntry.key, maskEntity)
                            }
                        }
                        // This is a second lookup after the response has been cached. It yields an
                        // error when the response held no non-null number for the requested code.
                        val cacheEntryAfterUpdate = cache[cacheKey]
                        if (cacheEntryAfterUpdate == null) {
                            Outcome.error<MaskedContactEntity>(MaskedNumberRetrievalException())
                        } else {
                            Outcome.success(cacheEntryAfterUpdate)
                        }
                    }
                    .onErrorReturn(MaskedNumberFetchErrorMapper)
            } else {
                Single.just(Outcome.success(cachedEntry))
            }
        }
        .onErrorReturn(CacheLookupErrorMapper)

    /**
     * Skips the memory cache. The database lookup runs on the subscribing thread, and only the
     * refetch inside fetchAndCacheMaskedNumber moves to the io scheduler.
     */
    fun getMaskedNumberFromDatabase(
        deliveryId: String,
        maskingCode: String = "customer"
    ) = Single.just(dasherDatabase)
        .flatMap {
            val existingEntity = it.getMaskedContactDao().getEntry(deliveryId, maskingCode)

            // Example: a row created eleven minutes ago fails isEntryFresh, so a new number is
            // fetched and stored over it.
            if (existingEntity == null || !isEntryFresh(existingEntity)) {
                fetchAndCacheMaskedNumber(deliveryId, maskingCode)
            } else {
                Single.just(Outcome.success(existingEntity))
            }
        }
        .onErrorReturn(MaskedNumberLookupErrorMapper)

    /**
     * Passes the fetch error through unchanged. CacheLookupErrorMapper, by contrast, wraps errors
     * from the outer getMaskedNumber chain.
     */
    private object MaskedNumberFetchErrorMapper : Function<Throwable, Outcome<MaskedContactEntity>> {
        override fun apply(it: Throwable) = Outcome.error<MaskedContactEntity>(it)
    }

    /**
     * Wraps the cause in MaskedNumberRetrievalException so callers of getMaskedNumber see one
     * exception type for errors outside the fetch branch.
     */
    private object CacheLookupErrorMapper : Function<Throwable, Outcome<MaskedContactEntity>> {
        override fun apply(error: Throwable) =
            Outcome.error<MaskedContactEntity>(MaskedNumberRetrievalException(error))
    }

    /**
     * Used by getMaskedNumberFromDatabase; wraps the cause, including database lookup failures, in
     * MaskedNumberRetrievalException.
     */
    private object MaskedNumberLookupErrorMapper : Function<Throwable, Outcome<MaskedContactEntity>> {
        override fun apply(error: Throwable) =
            Outcome.error<MaskedContactEntity>(MaskedNumberRetrievalException(error))
    }

    /**
     * Used by fetchAndCacheMaskedNumber; keeps the original throwable, so API and database errors
     * reach the caller unwrapped.
     */
    private object MaskedNumberErrorMapper : Function<Throwable, Outcome<MaskedContactEntity>> {
        override fun apply(error: Throwable) = Outcome.error<MaskedContactEntity>(error)
    }
}
