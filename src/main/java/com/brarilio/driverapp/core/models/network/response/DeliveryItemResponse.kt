/*
 * Describes one delivery item as Gson reads it: name, quantity, description, bundle key and
 * alcohol flag, where only the quantity is non-nullable.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DeliveryItemResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("description") val description: String?,
    @SerializedName("bundle_key") val bundleKey: String?,
    @SerializedName("is_alcohol") val isAlcohol: Boolean?
)
