/*
 * Gson model holding a discrete quantity and a continuous quantity; either may be null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class QuantityInfoResponse(
    @SerializedName("discrete_quantity")
    val discreteQuantity: DiscreteQuantityResponse?,
    @SerializedName("continuous_quantity")
    val continuousQuantity: ContinuousQuantityResponse?
)
