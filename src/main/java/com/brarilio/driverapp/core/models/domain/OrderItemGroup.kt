/*
 * Pairs an item group id and name with an integer sortOrder.
 */
package com.brarilio.driverapp.core.models.domain

data class OrderItemGroup(
    val id: String,
    val name: String,
    val sortOrder: Int
)
