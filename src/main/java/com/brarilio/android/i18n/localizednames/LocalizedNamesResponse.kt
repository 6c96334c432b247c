package com.brarilio.android.i18n.localizednames

import com.google.gson.annotations.SerializedName

/**
 * A [LocalizedNames] network response.
 */
data class LocalizedNamesResponse(
    @SerializedName("informal_name")
    val informalName: String? = null,

    @SerializedName("formal_name")
    val formalName: String? = null,

    @SerializedName("formal_name_abbreviated")
    val formalNameAbbreviated: String? = null
)
