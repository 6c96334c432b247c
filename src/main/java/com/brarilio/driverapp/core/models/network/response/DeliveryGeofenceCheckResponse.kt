/*
 * Gson model for a geofence check: whether the action is allowed and whether the geofence is
 * enforced.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * Both flags default to false when their keys are absent.
 */
data class DeliveryGeofenceCheckResponse(
    @SerializedName("allowed")
    val allowed: Boolean = false,
    @SerializedName("enforce_geofence")
    val enforceGeofence: Boolean = false
)
