/*
 * Serves the instructions for one delivery and state, reading the local database first and calling
 * the network only when the cache yields nothing. getInstructions chains fetchFromCache and, on an
 * empty result, fetchFromNetwork. fetchFromNetwork writes the response through cacheResponse and
 * then reads the cache again, so callers always receive rows as the DAO returns them. The list, or
 * any error along the way, is wrapped in an Outcome, so failures reach callers as values rather
 * than as a Single error.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.AdditionalInstructionsApi
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.models.domain.DeliveryInstructions
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.models.network.response.DeliveryInstructionsResponse
import com.brarilio.driverapp.mapper.toInstructionDomainList
import com.brarilio.driverapp.mapper.toInstructionEntityList
import io.reactivex.Single
import io.reactivex.functions.Function

public class DeliveryInstructionsRepository(
    private val instructionsApi: AdditionalInstructionsApi,
    private val dasherDatabase: DasherDatabase
) {

    /**
     * Only an empty cached list triggers the network call. If the network response maps to no rows
     * for this state, the result is still a success holding an empty list.
     */
    fun getInstructions(deliveryId: String, deliveryState: DeliveryStateType): Single<Outcome<List<DeliveryInstructions>>> =
        fetchFromCache(deliveryId, deliveryState).flatMap { instructions ->
            if (instructions.isEmpty()) {
                fetchFromNetwork(deliveryId, deliveryState)
            } else {
                Single.just(instructions)
            }
        }.map { itemList ->
            InstructionsListMapper.apply(itemList)
        }.onErrorReturn { error ->
            InstructionsErrorMapper.apply(error)
        }

    private fun fetchFromNetwork(deliveryId: String, deliveryState: DeliveryStateType): Single<List<DeliveryInstructions>> =
        instructionsApi
            .fetchAdditionalInstructions(deliveryId, deliveryState.name.lowercase())
            .flatMap { response ->
                cacheResponse(deliveryId, response)
                // cacheResponse has already committed synchronously by this point, so this second
                // read sees the new rows filtered by deliveryId and deliveryState, just like the
                // cache-only path.
                fetchFromCache(deliveryId, deliveryState)
            }

    /**
     * Single.just captures the database eagerly, but the DAO query inside map runs only on
     * subscription, on the subscriber's thread. A query exception becomes a Single error.
     */
    private fun fetchFromCache(deliveryId: String, deliveryState: DeliveryStateType): Single<List<DeliveryInstructions>> =
        Single.just(dasherDatabase)
            .map { dbInstance ->
                toInstructionDomainList(dbInstance.instructionDao.getStateChanges(deliveryId, deliveryState))
            }

    private fun cacheResponse(deliveryId: String, response: DeliveryInstructionsResponse) {
        val routeDao = dasherDatabase.instructionDao
        // Mapping and insert share one transaction, so a failure partway leaves no partial rows.
        // The exception then surfaces through flatMap as an error Outcome.
        dasherDatabase.runInTransaction(Runnable {
            val instructions = toInstructionEntityList(deliveryId, response)
            routeDao.insertStateChanges(instructions)
        })
    }

    private object InstructionsListMapper : Function<List<DeliveryInstructions>, Outcome<List<DeliveryInstructions>>> {
        override fun apply(itemList: List<DeliveryInstructions>): Outcome<List<DeliveryInstructions>> =
            Outcome.success(itemList)
    }

    private object InstructionsErrorMapper : Function<Throwable, Outcome<List<DeliveryInstructions>>> {
        override fun apply(error: Throwable): Outcome<List<DeliveryInstructions>> {
            // Every failure is logged here before wrapping, whether it came from the cache read,
            // the network call or the insert.
            Logger.logError(error)
            return Outcome.error(error)
        }
    }
}
