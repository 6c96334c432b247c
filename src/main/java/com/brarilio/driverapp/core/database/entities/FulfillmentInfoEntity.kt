/*
 * Immutable fulfillment details: requested and fulfilled unit types, approximate, minimum and
 * maximum quantities, purchase type, and nullable discrete and continuous quantities; nothing here
 * checks that min, approximate and max are in order.
 */
package com.brarilio.driverapp.core.database.entities

import com.brarilio.driverapp.core.models.enums.FulfillmentUnitType
import com.brarilio.driverapp.core.models.enums.PurchaseType

data class FulfillmentInfoEntity(
    val unitRequested: FulfillmentUnitType?,
    val unitFulfilled: FulfillmentUnitType?,
    val approximateFulfillmentQuantity: Double,
    val maxFulfillmentQuantity: Double,
    val minFulfillmentQuantity: Double,
    val purchaseType: PurchaseType?,
    val discreteQuantity: DiscreteQuantity?,
    val continuousQuantity: ContinuousQuantity?
)
