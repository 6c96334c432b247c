/*
 * Holds three sets of delivery id strings and gives them value semantics, so two instances match
 * whenever all three sets hold the same ids.
 */
package com.brarilio.driverapp.core.models.domain

/**
 * A model containing three sets of delivery ids.
 */
class ActiveDeliveryIdSets(
        val newIds: Set<String>,
        val deletedIds: Set<String>,
        val activeIds: Set<String>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveDeliveryIdSets) return false

        // Set equality ignores order, so sets listing the same ids in any order compare equal.
        return newIds == other.newIds &&
                deletedIds == other.deletedIds &&
                activeIds == other.activeIds
    }

    override fun hashCode(): Int {
        var result = newIds.hashCode()
        result = 31 * result + deletedIds.hashCode()
        result = 31 * result + activeIds.hashCode()
        return result
    }

    override fun toString(): String =
        "ActiveDeliveryIdSets(newIds=$newIds, deletedIds=$deletedIds, activeIds=$activeIds)"
}
