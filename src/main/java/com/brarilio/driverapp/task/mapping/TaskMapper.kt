/*
 * Converts between stored task rows, domain tasks and the task rows derived from a delivery
 * record. toTask turns a TaskEntity into a Task and fills absent flags, step number and dates with
 * defaults. toTaskEntity builds a TaskEntity for one delivery and one action code, choosing the
 * address, completion and dependency from the delivery's fields. Its id comes from buildTaskId,
 * which joins the delivery id and the action code.
 */
package com.brarilio.driverapp.task.mapping

import com.brarilio.driverapp.core.database.entities.DeliveryEntity
import com.brarilio.driverapp.core.database.entities.TaskEntity
import com.brarilio.driverapp.tasks.Task
import com.brarilio.driverapp.mapper.DeliveryMapper2
import java.util.Date

fun toTask(taskEntity: TaskEntity): Task {
    val domainAddress = DeliveryMapper2.toAddressDomain(taskEntity.deliveryAddress)

    // Null flags become false and a null step number becomes 0. Null completion or sort times
    // become a new Date, so a missing time reads as the moment of mapping.
    return Task(
        action = taskEntity.action,
        hasIncompleteDependency = taskEntity.hasIncompleteDependency ?: false,
        id = taskEntity.id,
        deliveryId = taskEntity.deliveryId,
        address = domainAddress,
        stepNumber = taskEntity.stepNumber ?: 0,
        hasDasherArrivedAtRestaurant = taskEntity.hasDasherArrivedAtRestaurant ?: false,
        hasDasherArrivedAtCustomer = taskEntity.hasDasherArrivedAtCustomer ?: false,
        isComplete = taskEntity.isComplete ?: false,
        completionTime = taskEntity.completionTime ?: Date(),
        sortTime = taskEntity.sortTime ?: Date()
    )
}

fun toTaskEntity(delivery: DeliveryEntity, action: Int): TaskEntity {
    val deliveryId: String = delivery.id

    // These are declared without values, and Kotlin requires every branch of the when below to
    // assign all seven, so a new branch must set each one or the code will not compile.
    val hasIncompleteDependency: Boolean
    val address: DeliveryEntity.Address?
    val isComplete: Boolean
    val completionTime: Date?
    val sortTime: Date?
    val hasDasherArrivedAtRestaurant: Boolean
    val hasDasherArrivedAtCustomer: Boolean

    when (action) {
        // Action 1 is complete once an actual pickup time exists. Its completionTime is the
        // estimated pickup time while sortTime is the dynamic pickup time, so the two can differ.
        1 -> {
            hasIncompleteDependency = false
            address = delivery.pickupAddress
            isComplete = delivery.actualPickupTime != null
            completionTime = delivery.estimatedPickupTime
            sortTime = delivery.dynamicPickupTime
            hasDasherArrivedAtRestaurant = delivery.dasherConfirmedAtStoreTime != null
            hasDasherArrivedAtCustomer = delivery.dasherConfirmedAtConsumerTime != null
        }
        // Action 3 counts as complete when the delivery was either delivered or abandoned, and
        // both of its times use the dynamic delivery time.
        3 -> {
            hasIncompleteDependency = false
            address = delivery.deliveryAddress
            isComplete = delivery.actualDeliveryTime != null || delivery.abandonedTime != null
            completionTime = delivery.dynamicDeliveryTime
            sortTime = delivery.dynamicDeliveryTime
            hasDasherArrivedAtRestaurant = delivery.dasherConfirmedAtStoreTime != null
            hasDasherArrivedAtCustomer = delivery.dasherConfirmedAtConsumerTime != null
        }
        else -> {
            isComplete = delivery.actualDeliveryTime != null || delivery.abandonedTime != null
            completionTime = delivery.dynamicDeliveryTime
            sortTime = delivery.dynamicDeliveryTime
            hasDasherArrivedAtRestaurant = delivery.dasherConfirmedAtStoreTime != null
            hasDasherArrivedAtCustomer = delivery.dasherConfirmedAtConsumerTime != null
            hasIncompleteDependency = delivery.actualPickupTime == null
            address = delivery.deliveryAddress
        }
    }

    // Step number always starts at 0 and the row starts not dirty; the id comes from buildTaskId,
    // so delivery "d42" with action 3 yields "d423".
    return TaskEntity(
        id = buildTaskId(deliveryId, action),
        deliveryId = delivery.id,
        action = action,
        hasIncompleteDependency = hasIncompleteDependency,
        deliveryAddress = address,
        stepNumber = 0,
        hasDasherArrivedAtRestaurant = hasDasherArrivedAtRestaurant,
        hasDasherArrivedAtCustomer = hasDasherArrivedAtCustomer,
        isComplete = isComplete,
        completionTime = completionTime,
        sortTime = sortTime,
        isDirty = false
    )
}

/**
 * A task id is the delivery id followed by the action code.
 */
fun buildTaskId(deliveryId: String, action: Int): String = "%s%d".format(deliveryId, action)
