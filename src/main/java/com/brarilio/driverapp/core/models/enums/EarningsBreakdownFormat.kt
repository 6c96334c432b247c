/*
 * Weekly or daily earnings breakdown formats, read by Gson from their uppercase names.
 */
package com.brarilio.driverapp.core.models.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class EarningsBreakdownFormat {
    @SerializedName("WEEKLY")
    WEEKLY,
    @SerializedName("DAILY")
    DAILY,
}
