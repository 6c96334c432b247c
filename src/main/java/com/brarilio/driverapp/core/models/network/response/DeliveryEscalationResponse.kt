/*
 * Gson model for a delivery's customer-unavailable escalation: when it was escalated and how many
 * wait seconds remain.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so a key missing from the JSON leaves its field null.
 */
data class DeliveryEscalationResponse(
    @SerializedName("customer_unavailable_escalated_at")
    val customerUnavailableEscalationTime: Date? = null,
    @SerializedName("dasher_wait_remaining_seconds")
    val customerUnavailableWaitTimeSeconds: Double? = null
)
