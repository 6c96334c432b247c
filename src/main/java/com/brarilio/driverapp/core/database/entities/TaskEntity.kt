/*
 * Holds one delivery task: its action code, step and sort order, arrival and completion flags, and
 * optional address.
 */
package com.brarilio.driverapp.core.database.entities

import java.util.Date

/**
 * stepNumber is the only var, so it can change after construction without copy().
 */
data class TaskEntity(
    val id: String,
    val deliveryId: String,
    val action: Int,
    val hasIncompleteDependency: Boolean?,
    val deliveryAddress: DeliveryEntity.Address?,
    var stepNumber: Int?,
    val hasDasherArrivedAtRestaurant: Boolean?,
    val hasDasherArrivedAtCustomer: Boolean?,
    val isComplete: Boolean?,
    val completionTime: Date?,
    val sortTime: Date?,
    val isDirty: Boolean?
)
