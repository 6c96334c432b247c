/*
 * Serves drop-off instructions per delivery id from a small LRU cache, falling back to the network
 * on a miss. A lookup either yields a cached success or completes empty, and an empty result
 * triggers the fetch. The fetch maps the response, stores it under the id and returns success.
 * Both lookup and store lock on the cache object. A network error becomes a failure Outcome and is
 * not cached, so the next call for that id tries the network again.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.DeliveryApiService
import com.brarilio.driverapp.core.models.domain.DropoffAdditionalInstructions
import com.brarilio.driverapp.core.models.network.response.DropoffAdditionalInstructionsResponse
import com.brarilio.driverapp.mapper.InstructionsMapper
import androidx.collection.LruCache
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function

class DropoffAddressInstructionsRepository(private val deliveryApi: DeliveryApiService) {

    /**
     * This LruCache counts each entry as size 1, so it holds 15 ids; storing a 16th distinct id
     * evicts the least recently used one.
     */
    private val cache: LruCache<String, DropoffAdditionalInstructions> = LruCache(15)

    /**
     * The lookup runs inside flatMapMaybe, so the cache is read when the result is subscribed, not
     * when this method is called.
     */
    private fun getFromCache(deliveryId: String): Maybe<Outcome<DropoffAdditionalInstructions>> =
            Single.just(cache).flatMapMaybe(CacheLookup(deliveryId))

    private fun fetchFromNetwork(deliveryId: String): Single<Outcome<DropoffAdditionalInstructions>> {
        return deliveryApi.getDropoffInstructions(deliveryId)
                .map(object : Function<DropoffAdditionalInstructionsResponse, Outcome<DropoffAdditionalInstructions>> {
                    override fun apply(additionInstructionsResponse: DropoffAdditionalInstructionsResponse): Outcome<DropoffAdditionalInstructions> {
                        val dropoffAdditionalInstructions: DropoffAdditionalInstructions = InstructionsMapper.map(additionInstructionsResponse)
                        Logger.warn("DropoffAddressInstructionsRepository", "fetchFromNetwork %s", deliveryId)
                        // Locks on the same object as CacheLookup, so a read never overlaps a put.
                        synchronized(cache) {
                            cache.put(deliveryId, dropoffAdditionalInstructions)
                        }
                        return Outcome.success(dropoffAdditionalInstructions)
                    }
                })
                .onErrorReturn(ErrorToOutcome)
    }

    // Serves cached instructions when present, otherwise fetches them from the network.
    fun getInstructions(deliveryId: String): Single<Outcome<DropoffAdditionalInstructions>> {
        // The network Single is built on every call but subscribed only when the cache lookup
        // completes empty.
        return getFromCache(deliveryId)
                .switchIfEmpty(fetchFromNetwork(deliveryId))
    }

    private object ErrorToOutcome : Function<Throwable, Outcome<DropoffAdditionalInstructions>> {
        override fun apply(error: Throwable): Outcome<DropoffAdditionalInstructions> {
            return Outcome.failure(error)
        }
    }

    /**
     * Returning Maybe.empty on a miss, rather than a failure, is what lets switchIfEmpty fall
     * through to the network.
     */
    private class CacheLookup(private val deliveryId: String) : Function<LruCache<String, DropoffAdditionalInstructions>, Maybe<Outcome<DropoffAdditionalInstructions>>> {

        override fun apply(cache: LruCache<String, DropoffAdditionalInstructions>): Maybe<Outcome<DropoffAdditionalInstructions>> {
            Logger.warn("DropoffAddressInstructionsRepository", "getFromCache size = %d", cache.size())
            val value = synchronized(cache) {
                cache[deliveryId]
            }
            return if (value == null) Maybe.empty() else {
                Logger.warn("DropoffAddressInstructionsRepository", "getFromCache %s", deliveryId)
                Maybe.just(Outcome.success(value))
            }
        }
    }
}
