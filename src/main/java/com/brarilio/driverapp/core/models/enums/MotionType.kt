/*
 * Motion activity kinds read by Gson from lowercase JSON strings; @Keep preserves the constant
 * names so serialized-name matching survives shrinking.
 */
package com.brarilio.driverapp.core.models.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class MotionType {
    @SerializedName("walking")
    WALKING,
    @SerializedName("running")
    RUNNING,
    @SerializedName("automotive")
    AUTOMOTIVE,
    @SerializedName("cycling")
    CYCLING,
    @SerializedName("stationary")
    STATIONARY,
    @SerializedName("unknown")
    UNKNOWN,
}
