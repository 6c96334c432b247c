/*
 * Describes a named item group of a delivery, with an optional sort order.
 */
package com.brarilio.driverapp.core.database.entities

data class OrderItemGroupEntity(
    val id: String,
    val deliveryId: String,
    val name: String?,
    val sortOrder: Int?
)
