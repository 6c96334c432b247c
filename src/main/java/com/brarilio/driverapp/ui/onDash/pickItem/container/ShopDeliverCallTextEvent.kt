/*
 * Event data carrying a delivery id, masking code and optional SMS text.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.container

data class ShopDeliverCallTextEvent(val deliveryId: String, val maskingCode: String, val optionalSmsMessage: String? = null)
