/*
 * Banner display styles whose Gson serialized names equal their constant names; @Keep stops
 * shrinking from renaming the constants that JSON matching relies on.
 */
package com.brarilio.driverapp.core.models.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class BannerStyle {
    @SerializedName("DEFAULT")
    DEFAULT,
    @SerializedName("HIGHLIGHT")
    HIGHLIGHT,
    @SerializedName("INFORMATIONAL")
    INFORMATIONAL,
    @SerializedName("NEGATIVE")
    NEGATIVE,
    @SerializedName("POSITIVE")
    POSITIVE,
    @SerializedName("WARNING")
    WARNING
}
