/*
 * Holds one delivery's pay and package details as Gson parses them from JSON, with each property
 * bound to a snake_case key by @SerializedName. Gson sets fields directly by reflection, so the
 * private setters keep callers read-only while parsing still fills them. The pay data nests
 * downward: pay_summary holds an effort block, a total, and a list of per-delivery pay entries,
 * each of which carries many monetary-field objects. A key missing from the JSON leaves its
 * property null, except the two tipping flags, which stay false.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandableType
import com.google.gson.annotations.SerializedName

/**
 * Declares no constructor parameters, so Gson builds it through the no-argument constructor and
 * the initializers supply nulls before matching keys overwrite them.
 */
class DeliveryDetailsResponse2 {
    // Filled by Gson; not read anywhere in this class.
    @SerializedName("delivery_uuid")
    private var deliveryUuid: String? = null

    /**
     * This is the root of the pay breakdown and is null when the key is absent, so every access to
     * the nested pay objects needs null checks from here down.
     */
    @SerializedName("pay_summary")
    var paySummary: PaySummaryResponse? = null
        private set

    /**
     * As a nullable Boolean, null means the key was absent, which is different from an explicit
     * false.
     */
    @SerializedName("is_return_delivery")
    var isReturnDelivery: Boolean? = null
        private set

    /**
     * This is the raw status string, not mapped to any enum, so values the app does not recognise
     * pass through unchanged.
     */
    @SerializedName("delivery_at_consumer_status")
    var deliveryAtConsumerStatus: String? = null
        private set

    /**
     * This stays nullable rather than defaulting, so a missing version cannot be mistaken for
     * version 0.
     */
    @SerializedName("pay_details_version")
    var payDetailsVersion: Int? = null
        private set

    @SerializedName("package_details")
    var packageDetails: PackageDetailsResponse? = null
        private set

    /**
     * This reuses the type nested in DeliveryDetailsResponse, so extreme_lateness parses into that
     * same class here.
     */
    @SerializedName("extreme_lateness")
    var extremeLateness: DeliveryDetailsResponse.ExtremeLatenessResponse? = null
        private set

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor. The list
     * may be null, and so may its entries: a JSON array [null, {...}] yields a first element of
     * null.
     */
    data class PaySummaryResponse(
        @SerializedName("delivery_effort")
        val deliveryEffortResponse: DeliveryEffortResponse? = null,
        @SerializedName("pay_summary_description")
        val paySummaryDescription: String? = null,
        @SerializedName("total_amount_monetary_fields")
        val totalAmount: MonetaryFieldsResponse? = null,
        @SerializedName("dasher_pay_details")
        val deliverySummary: List<DasherPayDetailsResponse?>? = null
    )

    /**
     * distanceMeters is whole meters, for example 2400 for 2.4 km. duration stays the server's
     * string and is not parsed into a time value.
     */
    data class DeliveryEffortResponse(
        @SerializedName("distance_meters")
        val distanceMeters: Int? = null,
        @SerializedName("duration")
        val duration: String? = null
    )

    /**
     * This is one pay entry, keyed by its own delivery_uuid. isPostTippable and isPreTippable are
     * non-null and default to false, so an absent key reads as not tippable.
     * isPostTippingEverEligible stays nullable.
     */
    @ExpandableType
    data class DasherPayDetailsResponse(
        @SerializedName("delivery_uuid")
        val deliveryUuid: String? = null,
        @SerializedName("delivery_pay_header")
        val deliveryPayHeader: String? = null,
        @SerializedName("is_post_tipping_ever_eligible")
        val isPostTippingEverEligible: Boolean? = null,
        @SerializedName("is_post_tippable")
        val isPostTippable: Boolean = false,
        @SerializedName("is_pre_tippable")
        val isPreTippable: Boolean = false,
        @SerializedName("cash_on_delivery_monetary_fields")
        val cashOnDeliveryMonetaryFields: MonetaryFieldsResponse? = null,
        @SerializedName("show_doordash_contribution_amount")
        val showDoorDashContributionAmount: Boolean? = null,
        @SerializedName("doordash_contribution_amount_monetary_fields")
        val doordashContributionAmount: MonetaryFieldsResponse? = null,
        @SerializedName("actual_pay_monetary_fields")
        val actualPayMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("offered_pay_monetary_fields")
        val offeredPayMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("on_time_bonus_monetary_fields")
        val onTimeBonusMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("tip_amount_monetary_fields")
        val tipAmountMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("pre_tip_amount_monetary_fields")
        val preTipAmountMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("post_tip_amount_monetary_fields")
        val postTipAmountMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("over_guarantee_amount_monetary_fields")
        val overGuaranteePayMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("base_pay_monetary_fields")
        val basePayMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("dd_additional_pay_monetary_fields")
        val ddAdditionalPayMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("setup_pay_earned_monetary_fields")
        val earnedCateringSetupPayMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("sos_amount_monetary_fields")
        val busyPayMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("peak_pay_monetary_fields")
        val peakPayMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("cash_withdrawal_from_mx_monetary_fields")
        val cashWithdrawalFromMxMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("dasher_offered_pay_monetary_fields")
        val dasherOfferedPayMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("is_high_ar_incentive_eligible")
        val isHighAcceptanceRateEligible: Boolean? = null,
        @SerializedName("local_mandate_pay_monetary_fields")
        val localMandatePayMonetaryFieldsResponse: MonetaryFieldsResponse? = null,
        @SerializedName("local_mandate_pay_display_string")
        val localMandatePayDisplay: String? = null,
        @SerializedName("local_mandate_pay_info")
        val localMandatePayInfo: String? = null
    )
}
