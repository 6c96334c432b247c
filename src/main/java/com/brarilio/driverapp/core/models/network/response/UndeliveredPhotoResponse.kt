/*
 * Records a photo URL with the latitude, longitude, accuracy, distance and creation time that come
 * with it.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Several names differ from their JSON keys, such as setupPhotoUrl for "photo_url" and latitude
 * for "lat".
 */
data class UndeliveredPhotoResponse(
    @SerializedName("photo_url")
    val setupPhotoUrl: String? = null,

    @SerializedName("lat")
    val latitude: Double? = null,

    @SerializedName("lng")
    val longitude: Double? = null,

    @SerializedName("distance_from_customer")
    val distanceFromCx: Double? = null,

    @SerializedName("accuracy_meters")
    val accuracyMeters: Float? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null
)
