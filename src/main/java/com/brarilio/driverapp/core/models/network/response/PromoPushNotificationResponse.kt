/*
 * Reports whether promotional push notifications are enabled; null covers both an absent key and a
 * JSON null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class PromoPushNotificationResponse(
        @SerializedName("enabled_promo_push_notifications")
        var enabledPromoPushNotifications: Boolean? = null
) {
    /**
     * The label reads hasEnabledPromoPushNotifications, not the property name.
     */
    override fun toString(): String =
            "PromoPushNotificationResponse(" +
                    "hasEnabledPromoPushNotifications=$enabledPromoPushNotifications)"
}
