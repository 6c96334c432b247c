/*
 * Builds the list of instructions shown for a delivery at a given state, combining repository
 * instructions with entries made locally from the cached delivery. getDeliveryInstructions reads
 * two remote boolean experiments and one cached one, plus the cached delivery's arrival modal
 * settings. It then puts an optional curbside entry and an optional order-number entry first,
 * followed by the instructions from loadInstructions. When the delivery is flagged for curbside
 * pickup, in-store pickup entries are dropped. Every private builder reads deliveryRepository's
 * cache synchronously, and upstream errors become an error Outcome instead of a stream error.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DeliveryInstructions
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.models.enums.InstructionsCategoryType
import com.brarilio.driverapp.delivery2.DeliveryInstructionsRepository
import com.brarilio.driverapp.delivery2.DeliveryRepository
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith

/**
 * Builds the instructions shown for a delivery, combining the repository's instructions with
 * curbside and order number entries built from the cached delivery.
 */
class DeliveryInstructionsLoader(
    private val deliveryInstructionsRepository: DeliveryInstructionsRepository,
    private val resourceProvider: ResourceProvider,
    private val deliveryRepository: DeliveryRepository,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val ioScheduler: Scheduler
) {

    /**
     * Null and empty lists are both skipped, and the order is kept, listOne before listTwo; the
     * result is a new read-only list, so neither argument is shared with the caller.
     */
    private fun mergeLists(listOne: List<DeliveryInstructions>?, listTwo: List<DeliveryInstructions>?) =
        mutableListOf<DeliveryInstructions>().apply {
            listOne?.let { one -> if (one.isNotEmpty()) addAll(one) }
            listTwo?.let { two -> if (two.isNotEmpty()) addAll(two) }
        }.toList()

    /**
     * Filter out in-store pickup instructions if the [hasPriorityInstructions] boolean is true and the list
     * has instructions containing SAFETY or CURBSIDE_INSTRUCTIONS category types.
     */
    private fun removeConflictingInstructions(
        instructions: List<DeliveryInstructions>,
        hasPriorityInstructions: Boolean
    ): List<DeliveryInstructions> {
        if (!hasPriorityInstructions) return instructions

        val hasPriorityInstruction = instructions.firstOrNull {
            it.category == InstructionsCategoryType.SAFETY ||
                it.category == InstructionsCategoryType.CURBSIDE_INSTRUCTIONS
        } != null

        // Example: with the flag true, [CURBSIDE_INSTRUCTIONS, IN_STORE_PICK_UP_INSTRUCTIONS,
        // SAFETY] becomes [CURBSIDE_INSTRUCTIONS, SAFETY]; with only ENTRANCE_AND_ARRIVAL and
        // IN_STORE_PICK_UP entries, the list is returned unchanged.
        return if (hasPriorityInstruction) {
            instructions.filter { it.category != InstructionsCategoryType.IN_STORE_PICK_UP_INSTRUCTIONS }
        } else {
            instructions
        }
    }

    private fun buildCurbsideInstruction(deliveryId: String, deliveryState: DeliveryStateType): DeliveryInstructions? {
        // The curbside entry exists only while going to the merchant; for any other state the
        // caller adds nothing.
        if (deliveryState != DeliveryStateType.GOING_TO_MX) return null
        val delivery = deliveryRepository.getCachedDelivery(deliveryId).value
        // A missing cached delivery still yields an instruction, with the message formatted using
        // an empty business name.
        val businessName = delivery?.businessName ?: ""
        val title =
            resourceProvider.getString(R.string.curbside_pickup_at_store_title)
        val message =
            resourceProvider.getFormattedString(R.string.curbside_pickup_at_store_message, businessName)

        return DeliveryInstructions(
            id = "",
            headerText = title,
            bodyText = message,
            category = InstructionsCategoryType.CURBSIDE_INSTRUCTIONS,
            deliveryState = deliveryState
        )
    }

    /**
     * When [useLegacyInstructions] is true, the repository's instructions are merged with the ones
     * built from the cached delivery's pickup address.
     */
    private fun loadInstructions(
        useLegacyInstructions: Boolean,
        deliveryId: String,
        deliveryState: DeliveryStateType,
        isAirportDispatchShadow: Boolean
    ): Single<Outcome<List<DeliveryInstructions>>> =
        if (useLegacyInstructions) {
            // zipWith waits for both Singles. Only the values are read in the flatMap, so an error
            // Outcome from either side adds nothing to the list, and the merged result is always a
            // success.
            deliveryInstructionsRepository.getInstructions(deliveryId, deliveryState)
                .zipWith(buildRestaurantInstructions(deliveryId, deliveryState, isAirportDispatchShadow))
                .flatMap {
                    val list = mergeLists(it.first.value, it.second.value)
                    Single.just(Outcome.success(list))
                }
        } else {
            deliveryInstructionsRepository.getInstructions(deliveryId, deliveryState)
        }

    private fun buildRestaurantInstructions(
        deliveryId: String,
        deliveryState: DeliveryStateType,
        isAirportDispatchShadow: Boolean
    ): Single<Outcome<List<DeliveryInstructions>>> {
        // Wrapping the lookup in map defers the cache read until subscription instead of doing it
        // when this method is called.
        return Single.just(deliveryId).map {
            val outcome = deliveryRepository.getCachedDelivery(it)
            if (outcome.value != null) {
                val address = outcome.value.pickupAddress
                val list = mutableListOf<DeliveryInstructions>()

                // The header text depends only on the airport flag; the body and image come from
                // the pickup address's arriving fields.
                val goToRestaurantInstructionHeader = if (isAirportDispatchShadow)
                    resourceProvider.getString(R.string.go_to_restaurant_instructions)
                else
                    resourceProvider.getString(R.string.go_to_restaurant_status)

                list.add(
                    DeliveryInstructions(
                        "",
                        goToRestaurantInstructionHeader,
                        address.arrivingAdditionalInstructions,
                        address.arrivingInstructionsImageUrl,
                        InstructionsCategoryType.ENTRANCE_AND_ARRIVAL,
                        deliveryState
                    )
                )
                val pickUpInstruction = DeliveryInstructions(
                    id = "",
                    headerText = resourceProvider.getString(R.string.pickup_upon_arrival_instructions),
                    bodyText = address.arrivedAdditionalInstructions,
                    category = InstructionsCategoryType.IN_STORE_PICK_UP_INSTRUCTIONS,
                    deliveryState = deliveryState
                )
                list.add(pickUpInstruction)
                Outcome.success(list)
            } else {
                // The cache lookup's error is passed through, which loadInstructions then treats
                // as an empty contribution.
                Outcome.error(outcome.error)
            }
        }
    }

    private fun buildPickUpInstruction(deliveryId: String, deliveryState: DeliveryStateType): DeliveryInstructions? {
        // A delivery that is not cached, or has a null orderId, produces no order-number entry.
        val orderNumber = (deliveryRepository.getCachedDelivery(deliveryId).value)?.orderId
        return if (orderNumber != null) {
            val header = resourceProvider.getFormattedString(R.string.pick_up_order_number, orderNumber)
            DeliveryInstructions(
                id = "",
                headerText = header,
                bodyText = resourceProvider.getString(R.string.pick_up_order_desc),
                category = InstructionsCategoryType.IN_STORE_PICK_UP_INSTRUCTIONS,
                deliveryState = deliveryState
            )
        } else {
            null
        }
    }

    fun getDeliveryInstructions(
        deliveryId: String,
        deliveryState: DeliveryStateType,
        isAirportDispatchShadow: Boolean
    ): Single<Outcome<List<DeliveryInstructions>>> =
        dasherExperimentHelper.getBooleanExperiment("android_dx_unified_pickup_show_order_id")
            .zipWith(dasherExperimentHelper.getBooleanExperiment("android_dx_unified_pickup_show_legacy_instructions"))
            .observeOn(ioScheduler)
            .flatMap {
                // A failed or null experiment Outcome counts as false because of the == true
                // comparison.
                val orderIdExp = it.first.value == true
                val legacyInstructionExp = it.second.value == true
                val list = mutableListOf<DeliveryInstructions>()
                val curbsideExp =
                    dasherExperimentHelper.getCachedBoolean("android_dx_curbside_pickup_instructions", false)

                val modalSettings = (deliveryRepository.getCachedDelivery(deliveryId).value)?.arrivalForPickupModalSettings
                // This flag gates the curbside entry, together with the cached experiment, and
                // also decides whether conflicting in-store instructions are removed later.
                val isCurbsideChampion = modalSettings?.showCurbsidePickupOnArrival == true

                // Local entries are added first, so they lead the final list. Example: flagged
                // delivery, both experiments on, state GOING_TO_MX gives [curbside, order number,
                // ...loaded]. The order-number entry is IN_STORE_PICK_UP_INSTRUCTIONS, so conflict
                // removal also drops it.
                if (isCurbsideChampion && curbsideExp) {
                    buildCurbsideInstruction(deliveryId, deliveryState)?.let { curbside -> list.add(curbside) }
                }
                if (orderIdExp) {
                    buildPickUpInstruction(deliveryId, deliveryState)?.let { pickUp -> list.add(pickUp) }
                }
                loadInstructions(legacyInstructionExp, deliveryId, deliveryState, isAirportDispatchShadow)
                    .flatMap { outcome ->
                        if (outcome.value != null) {
                            list.addAll(outcome.value)
                        }
                        // When the loaded Outcome has no value, the locally built entries are
                        // still returned as a success, without conflict filtering.
                        val finalList = if (outcome.value != null) {
                            removeConflictingInstructions(list, isCurbsideChampion)
                        } else {
                            list
                        }

                        return@flatMap Single.just(Outcome.success(finalList))
                    }
            }
            .onErrorReturn(ErrorResultMapper)

    /**
     * Used by onErrorReturn, so any thrown error from the experiments, the cache reads or the
     * inner Single is logged and delivered as an error Outcome, and subscribers never get onError.
     */
    private object ErrorResultMapper : Function<Throwable, Outcome<List<DeliveryInstructions>>> {
        override fun apply(throwable: Throwable): Outcome<List<DeliveryInstructions>> {
            Logger.logError(throwable, "Error retrieving delivery instructions")
            return Outcome.error(throwable)
        }
    }
}
