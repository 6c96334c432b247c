/*
 * Describes a named group of order items; the JSON uuid key fills id, and sortOrder stays null
 * when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class OrderItemGroupResponse(
    @SerializedName("uuid")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sort_order")
    val sortOrder: Int? = null
)
