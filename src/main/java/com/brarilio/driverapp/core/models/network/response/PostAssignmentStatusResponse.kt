/*
 * Holds a status title plus description and footer lists of strings, parsed by Gson, with each
 * field left null when its key is missing.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandableType
import com.google.gson.annotations.SerializedName

@ExpandableType
data class PostAssignmentStatusResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: List<String>? = null,
    @SerializedName("footer") val footer: List<String>? = null
)
