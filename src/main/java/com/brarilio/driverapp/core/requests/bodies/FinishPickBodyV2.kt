/*
 * Request body holding only the item results, sent as items_fulfilled.
 */
package com.brarilio.driverapp.core.requests.bodies

import com.google.gson.annotations.SerializedName

data class FinishPickBodyV2(
    @SerializedName("items_fulfilled")
    val itemsFulfilled: List<ItemFulfilledResult>
)
