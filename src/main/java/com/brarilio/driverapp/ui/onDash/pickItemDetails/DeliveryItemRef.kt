package com.brarilio.driverapp.ui.onDash.pickItemDetails

/**
 * Holds the ids that identify an item of a delivery.
 */
class DeliveryItemRef(val deliveryId: String, val itemId: Long, val referenceId: Long?)
