/*
 * Maps numeric vehicle codes to enum constants during Gson parsing; codes jump from 5 to 10, so no
 * constant's ordinal equals its code.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

enum class VehicleType {
    @SerializedName("1")
    CAR,
    @SerializedName("2")
    SCOOTER,
    @SerializedName("3")
    BIKE,
    @SerializedName("4")
    MOTORCYCLE,
    @SerializedName("5")
    WALK,
    @SerializedName("10")
    EBIKE,
    @SerializedName("11")
    PIZZA_BIKE,
    @SerializedName("12")
    ZIPPY_SCOOTER
}
