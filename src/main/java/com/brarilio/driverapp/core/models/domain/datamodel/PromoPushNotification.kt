/*
 * Wraps a three-state setting: enabled, disabled, or unknown as null.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

class PromoPushNotification(
    val hasEnabledPromoPushNotification: Boolean?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PromoPushNotification) return false

        // Null equals only null, so an unknown setting never matches an explicit false.
        if (hasEnabledPromoPushNotification != other.hasEnabledPromoPushNotification) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, and on the JVM true and false hash to 1231 and 1237, so the
        // three states hash differently.
        return hasEnabledPromoPushNotification?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PromoPushNotification(hasEnabledPromoPushNotification=$hasEnabledPromoPushNotification)"
    }
}
