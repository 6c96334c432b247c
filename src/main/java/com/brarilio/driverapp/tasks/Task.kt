/*
 * Holds one task of a delivery: its action, address, step number, arrival and completion flags,
 * and times. Identity rests only on id. equals and hashCode compare nothing else, so tasks with
 * the same id collapse in sets and map keys even when their other fields differ. The mutable
 * fields can change without affecting hashing.
 */
package com.brarilio.driverapp.tasks

import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.models.domain.Delivery
import java.util.Date

/**
 * Representation of a task of a [Delivery].
 */
class Task(
    var action: Int,
    var hasIncompleteDependency: Boolean,
    val id: String,
    val deliveryId: String,
    var address: DeliveryAddress,
    var stepNumber: Int,
    val hasDasherArrivedAtRestaurant: Boolean,
    val hasDasherArrivedAtCustomer: Boolean,
    val isComplete: Boolean,
    val completionTime: Date?,
    val sortTime: Date?
) {
    /**
     * Set after construction and null until then. It is left out of equals, hashCode and toString.
     */
    var store: Delivery? = null

    /**
     * Any other Task with the same id is equal, whatever its action, step number or completion
     * state.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Task) return false
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Lists every constructor field, but not store.
     */
    override fun toString(): String {
        return "Task(" +
                "action=$action, " +
                "hasIncompleteDependency=$hasIncompleteDependency, " +
                "id=$id, " +
                "deliveryId=$deliveryId, " +
                "address=$address, " +
                "stepNumber=$stepNumber, " +
                "hasDasherArrivedAtRestaurant=$hasDasherArrivedAtRestaurant, " +
                "hasDasherArrivedAtCustomer=$hasDasherArrivedAtCustomer, " +
                "isComplete=$isComplete, " +
                "completionTime=$completionTime, " +
                "sortTime=$sortTime" +
                ")"
    }
}
