/*
 * Gson model for a package's id, delivery counts and pay details; most properties are var, so
 * callers can change them after parsing.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * A further PackageDetailsResponse nests under "package_details", so the same shape can repeat one
 * level down; the three counts are read separately with no link enforced between them.
 */
data class PackageDetailsResponse(
    @SerializedName("package_id")
    var packageId: String? = null,
    @SerializedName("delivery_count")
    var deliveryCount: Int? = null,
    @SerializedName("remaining_delivery_count")
    var remainingDeliveryCount: Int? = null,
    @SerializedName("completed_delivery_count")
    var completedDeliveryCount: Int? = null,
    @SerializedName("dasher_pay_details")
    var dasherPayDetails: PackageDasherPayDetailsResponse? = null,
    @SerializedName("package_details")
    val packageDetails: PackageDetailsResponse? = null
) {
    /**
     * Pay comes twice for each kind, an Int and a MonetaryFieldsResponse, for both actual and
     * offered pay.
     */
    data class PackageDasherPayDetailsResponse(
        @SerializedName("actual_pay")
        var actualPay: Int? = null,
        @SerializedName("actual_pay_monetary_fields")
        var actualPayMonetaryFields: MonetaryFieldsResponse? = null,
        @SerializedName("dasher_offered_pay")
        var dasherOfferedPay: Int? = null,
        @SerializedName("dasher_offered_pay_monetary_fields")
        var dasherOfferedPayMonetaryFields: MonetaryFieldsResponse? = null
    )
}
