package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Job pay information
 */
data class JobPayResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("created_at")
    val createdAt: Date?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("reason")
    val reason: String?,

    /**
     * Monetary fields of the total pay
     */
    @SerializedName("total_pay_monetary_fields")
    val totalPayMonetaryFieldsResponse: MonetaryFieldsResponse?,

    @SerializedName("total_pay")
    val totalPay: Int,

    @SerializedName("transfer_status")
    val transferStatus: String?
)
