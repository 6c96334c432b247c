/*
 * Holds on-time rating text read from JSON. @JvmField exposes each property to Java as a public
 * field rather than through a getter and setter, and every property defaults to null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class OnTimeRatingResponse(

    @JvmField
    @SerializedName("category")
    var category: String? = null,

    @JvmField
    @SerializedName("score_display_text")
    var scoreDisplayText: String? = null,

    @JvmField
    @SerializedName("category_display_text")
    var categoryDisplayText: String? = null
)
