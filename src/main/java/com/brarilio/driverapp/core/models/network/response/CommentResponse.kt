/*
 * Wraps the customer_compliments JSON list, parsed by Gson, as a nullable list of Quote.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class CommentResponse(
    @SerializedName("customer_compliments") val comments: List<Quote>? = null
)
