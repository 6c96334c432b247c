/*
 * Maps the lowercase snake_case level strings in JSON to these constants; Gson yields null for any
 * other string.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

enum class BusyLevel {

    @SerializedName("very_busy")
    VERY_BUSY,

    @SerializedName("busy")
    BUSY,

    @SerializedName("normal")
    NORMAL,

    @SerializedName("not_busy")
    NOT_BUSY
}
