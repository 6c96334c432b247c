/*
 * Wraps the JSON "receipts" array as a nullable list of DeliveryReceiptResponse items.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DeliveryReceiptsResponse(
    @SerializedName(value = "receipts")
    val receipts: List<DeliveryReceiptResponse>? = null
)
