/*
 * Describes the pay for a session bounded by a check-in and a check-out time, as Gson parses it
 * from JSON. Most money items come twice, as a plain number and as a nullable
 * MonetaryFieldsResponse. These are separate fields, and nothing here keeps the two in step. Apart
 * from the parsed values, the class adds only a custom toString for logging.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * No property has a default, so Kotlin emits no no-arg constructor and Gson builds the object
 * without running one. A key missing from the JSON then leaves an Int or Float at zero, a Boolean
 * at false and any reference at null. Every amount is an Int except mileageReimbursementAmount,
 * which is a Float. Cash withholding, cash advance, pending post-tip delivery pay and boost pay
 * arrive only in the monetary-fields form.
 */
data class DashPayResponse(
        @SerializedName("id")
        var id: String?,
        @SerializedName("pay_details_version")
        var payDetailsVersion: Int,
        @SerializedName("check_in_time")
        var checkInTime: Date?,
        @SerializedName("check_out_time")
        var checkOutTime: Date?,
        @SerializedName("total_pay")
        var totalPay: Int,
        @SerializedName("total_pay_monetary_fields")
        var totalPayMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("num_deliveries")
        var numDeliveries: Int,
        @SerializedName("delivery_pay")
        var deliveryPay: Int,
        @SerializedName("delivery_pay_monetary_fields")
        var deliveryPayMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("tip_amount")
        var tipAmount: Int,
        @SerializedName("tip_amount_monetary_fields")
        var tipAmountMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("amount_deducted")
        var amountDeducted: Int,
        @SerializedName("amount_deducted_monetary_fields")
        var amountDeductedMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("extra_amount_owed")
        var extraAmountOwed: Int,
        @SerializedName("extra_amount_owed_monetary_fields")
        var extraAmountOwedMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("reimbursement_amount")
        var reimbursementAmount: Int,
        @SerializedName("reimbursement_amount_monetary_fields")
        var reimbursementAmountMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("payment_status")
        var paymentStatus: String?,
        @SerializedName("num_sos_deliveries")
        var numSosDeliveries: Int,
        @SerializedName("sos_pay")
        var sosPay: Int,
        @SerializedName("sos_pay_monetary_fields")
        var sosPayMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("rate_per_delivery")
        var ratePerDelivery: Int,
        @SerializedName("rate_per_delivery_monetary_fields")
        var ratePerDeliveryMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("has_pre_tippable_deliveries")
        var hasPreTippableDeliveries: Boolean,
        @SerializedName("total_active_time")
        var totalActiveTime: Int, // In seconds
        @SerializedName("total_estimated_miles")
        var totalEstimatedMiles: Float,
        @SerializedName("mileage_reimbursement_amount_monetary_fields")
        var mileageReimbursementAmountMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("mileage_reimbursement_amount")
        var mileageReimbursementAmount: Float,
        @SerializedName("cash_withholding_monetary_fields")
        var cashWithholdingMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("cash_advance_monetary_fields")
        var cashAdvanceMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("pending_post_tips_delivery_pay_monetary_fields")
        var pendingPostTipsDeliveryPayMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("boost_pay_monetary_fields")
        var boostPayMonetaryFields: MonetaryFieldsResponse?
) {
    // Builds a one-line summary of every property for logs. Several labels differ from the
    // property names: numSosDeliveries prints as numBusyPayDeliveries, sosPay as busyPay,
    // sosPayMonetaryFields as busyPayMonetaryFields, totalActiveTime as totalActiveTimeSeconds,
    // mileageReimbursementAmountMonetaryFields as mileageReimbursementMonetaryFieldsResponse, and
    // cashWithholdingMonetaryFields as cashWitholdingMonetaryFields. Searches over log output must
    // use the printed labels.
    override fun toString(): String {
        // Nested monetary fields print through their own toString, and a null one prints as the
        // word null.
        return "DashPayResponse(id=$id, payDetailsVersion=$payDetailsVersion, checkInTime=$checkInTime, " +
                "checkOutTime=$checkOutTime, totalPay=$totalPay, totalPayMonetaryFields=$totalPayMonetaryFields, " +
                "numDeliveries=$numDeliveries, deliveryPay=$deliveryPay, deliveryPayMonetaryFields=$deliveryPayMonetaryFields, " +
                "tipAmount=$tipAmount, tipAmountMonetaryFields=$tipAmountMonetaryFields, amountDeducted=$amountDeducted, " +
                "amountDeductedMonetaryFields=$amountDeductedMonetaryFields, " +
                "extraAmountOwed=$extraAmountOwed, extraAmountOwedMonetaryFields=$extraAmountOwedMonetaryFields, " +
                "reimbursementAmount=$reimbursementAmount, reimbursementAmountMonetaryFields=$reimbursementAmountMonetaryFields, " +
                "paymentStatus=$paymentStatus, numBusyPayDeliveries=$numSosDeliveries, busyPay=$sosPay, " +
                "busyPayMonetaryFields=$sosPayMonetaryFields, ratePerDelivery=$ratePerDelivery, " +
                "ratePerDeliveryMonetaryFields=$ratePerDeliveryMonetaryFields, hasPreTippableDeliveries=$hasPreTippableDeliveries, " +
                "totalActiveTimeSeconds=$totalActiveTime, totalEstimatedMiles=$totalEstimatedMiles, " +
                "mileageReimbursementMonetaryFieldsResponse=$mileageReimbursementAmountMonetaryFields, " +
                "mileageReimbursementAmount=$mileageReimbursementAmount, " +
                "cashWitholdingMonetaryFields=$cashWithholdingMonetaryFields, " +
                "cashAdvanceMonetaryFields=$cashAdvanceMonetaryFields, " +
                "pendingPostTipsDeliveryPayMonetaryFields=$pendingPostTipsDeliveryPayMonetaryFields, " +
                "boostPayMonetaryFields=$boostPayMonetaryFields)"
    }
}
