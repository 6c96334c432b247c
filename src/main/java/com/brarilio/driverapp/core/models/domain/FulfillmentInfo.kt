/*
 * Describes how an item is requested and fulfilled: the requested and fulfilled units, an
 * approximate requested quantity with minimum and maximum fulfillment quantities, and a purchase
 * type with optional discrete or continuous quantity details.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.FulfillmentUnitType
import com.brarilio.driverapp.core.models.enums.PurchaseType

data class FulfillmentInfo(
    val unitRequested: FulfillmentUnitType,
    val unitFulfilled: FulfillmentUnitType,

    val approximateQuantityRequested: Double,
    val maxFulfillmentQuantity: Double,
    val minFulfillmentQuantity: Double,

    val purchaseType: PurchaseType,
    val discreteQuantityInfo: DiscreteQuantityInfo?,
    val continuousQuantityInfo: ContinuousQuantityInfo?
)
