package com.brarilio.driverapp.ui.onDash

import com.brarilio.driverapp.core.models.enums.ContactMethod
import com.brarilio.driverapp.models.domain.Delivery

/**
 * Where a delivery stands at pickup, as the code the pickup screens branch on: 1 confirm arrival
 * at the store, 3 place the order (the dasher places it), 5 order being placed, 2 order not
 * ready, 6 pay with the card, 4 pick up, 8 picked up.
 */
object DashStatusResolver {

    @JvmStatic
    fun resolveStatusCode(delivery: Delivery): Int = when {
        delivery.actualPickupTime != null -> 8
        delivery.dasherConfirmedAtStoreTime == null -> 1
        delivery.orderProtocol == ContactMethod.DASHER_PLACE && delivery.actualOrderPlaceTime == null ->
            if (delivery.orderPlacerClaimTime != null) 5 else 3
        !delivery.isReadyForPickup -> 2
        delivery.isRequiresPaymentCard -> 6
        else -> 4
    }
}
