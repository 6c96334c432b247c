/*
 * Maps the PURCHASE_TYPE_ strings in a response onto enum constants named without that prefix;
 * Gson leaves the field null for any other string.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

enum class ResponseUnitType {
    @SerializedName("PURCHASE_TYPE_UNSPECIFIED")
    UNSPECIFIED,
    @SerializedName("PURCHASE_TYPE_UNIT")
    UNIT,
    @SerializedName("PURCHASE_TYPE_MEASUREMENT")
    MEASUREMENT,
    @SerializedName("PURCHASE_TYPE_UNIT_TO_MEASUREMENT")
    UNIT_TO_MEASUREMENT
}
