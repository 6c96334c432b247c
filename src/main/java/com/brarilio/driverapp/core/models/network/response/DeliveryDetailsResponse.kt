/*
 * Holds one delivery's details as Gson parses them from JSON, matching each property to its
 * @SerializedName key. It covers identifiers, tipping flags, cash on delivery, pickup address,
 * store, package details and lateness, and the nested DasherPayDetailsResponse breaks the pay
 * down. Most amounts are an Int paired with a MonetaryFieldsResponse under a key ending in
 * _monetary_fields. Properties are read-only vals, so outside code cannot set them and Gson writes
 * them by reflection. Of the nested types, only DasherPayDetailsResponse and
 * DeliveryAddressResponse define value equality, hashing and toString; the outer class and the
 * others compare by reference.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandableType
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The class has no constructor parameters, so creating it in code gives every property its
 * default, and real values come only through Gson. It does not override equals, so two instances
 * are equal only when they are the same object, even if their parsed content matches.
 */
class DeliveryDetailsResponse {

    /**
     * Null when the key is missing or null in the response, so callers must handle a delivery
     * without an id.
     */
    @SerializedName("delivery_uuid")
    val deliveryUuid: String? = null

    @SerializedName("dasher_pay_details")
    val dasherPayDetails: DasherPayDetailsResponse? = null

    /**
     * This is nullable, unlike the two tipping flags below, so null means the response gave no
     * value, which is different from an explicit false.
     */
    @SerializedName("is_post_tipping_ever_eligible")
    val isPostTippingEverEligible: Boolean? = null

    /**
     * Non-null with a false default, so a response that leaves out this key reads as not tippable
     * rather than unknown.
     */
    @SerializedName("is_post_tippable")
    val isPostTippable: Boolean = false

    @SerializedName("is_pre_tippable")
    val isPreTippable: Boolean = false

    /**
     * Paired with cashOnDeliveryMonetaryFields below; the two are filled independently, so one can
     * be present while the other is null.
     */
    @SerializedName("cash_on_delivery")
    val cashOnDelivery: Int? = null

    @SerializedName("cash_on_delivery_monetary_fields")
    val cashOnDeliveryMonetaryFields: MonetaryFieldsResponse? = null

    @SerializedName("is_return_delivery")
    val isReturnDelivery: Boolean? = null

    @SerializedName("pickup_address")
    val pickupAddress: DeliveryAddressResponse? = null

    @SerializedName("store")
    val store: StoreResponse? = null

    /**
     * Kept as the raw string from the response; nothing here parses it into a fixed set of values.
     */
    @SerializedName("delivery_at_consumer_status")
    val deliveryAtConsumerStatus: String? = null

    /**
     * Copied as a plain integer; nothing in this class branches on it.
     */
    @SerializedName("pay_details_version")
    val payDetailsVersion: Int? = null

    @SerializedName("package_details")
    val packageDetails: PackageDetailsResponse? = null

    /**
     * Null when the response has no lateness block; otherwise see ExtremeLatenessResponse for the
     * pick-up and drop-off parts.
     */
    @SerializedName("extreme_lateness")
    val extremeLateness: ExtremeLatenessResponse? = null

    /**
     * Each pay figure is an Int with the same figure beside it as a MonetaryFieldsResponse.
     * actualPay, offeredPay and onTimeBonus are non-null with default 0, so a missing key reads as
     * zero. The other amounts are nullable, which keeps absent distinct from zero. equals,
     * hashCode and toString are written out by hand over the same 33 properties, so any new
     * property must be added to all three to keep equality and hashing consistent.
     */
    @ExpandableType
    class DasherPayDetailsResponse {

        @SerializedName("actual_pay")
        val actualPay: Int = 0

        @SerializedName("actual_pay_monetary_fields")
        val actualPayMonetaryFields: MonetaryFieldsResponse? = null

        @SerializedName("offered_pay")
        val offeredPay: Int = 0

        @SerializedName("offered_pay_monetary_fields")
        val offeredPayMonetaryFields: MonetaryFieldsResponse? = null

        @SerializedName("on_time_bonus")
        val onTimeBonus: Int = 0

        @SerializedName("on_time_bonus_monetary_fields")
        val onTimeBonusMonetaryFields: MonetaryFieldsResponse? = null

        // TIPPING
        @SerializedName("tip_amount")
        val tipAmount: Int? = null

        @SerializedName("tip_amount_monetary_fields")
        val tipAmountMonetaryFields: MonetaryFieldsResponse? = null

        @SerializedName("pre_tip_amount")
        val preTipAmount: Int? = null

        @SerializedName("pre_tip_amount_monetary_fields")
        val preTipAmountMonetaryFields: MonetaryFieldsResponse? = null

        @SerializedName("post_tip_amount")
        val postTipAmount: Int? = null

        @SerializedName("post_tip_amount_monetary_fields")
        val postTipAmountMonetaryFields: MonetaryFieldsResponse? = null

        // end TIPPING
        @SerializedName("over_guarantee_amount")
        val overGuaranteeAmount: Int? = null

        @SerializedName("over_guarantee_amount_monetary_fields")
        val overGuaranteeAmountMonetaryFields: MonetaryFieldsResponse? = null

        // pay breakdown start
        @SerializedName("base_pay")
        val basePay: Int? = null

        @SerializedName("base_pay_monetary_fields")
        val basePayMonetaryFields: MonetaryFieldsResponse? = null

        @SerializedName("dd_additional_pay")
        val ddAdditionalPay: Int? = null

        @SerializedName("dd_additional_pay_monetary_fields")
        val ddAdditionalPayMonetaryFields: MonetaryFieldsResponse? = null

        @SerializedName("setup_pay_earned")
        val setupPayEarned: Int? = null

        @SerializedName("setup_pay_earned_monetary_fields")
        val setupPayEarnedMonetaryFields: MonetaryFieldsResponse? = null

        @SerializedName("sos_amount")
        val sosAmount: Int? = null

        @SerializedName("sos_amount_monetary_fields")
        val sosAmountMonetaryFields: MonetaryFieldsResponse? = null

        @SerializedName("peak_pay")
        val peakPay: Int? = null

        @SerializedName("peak_pay_monetary_fields")
        val peakPayMonetaryFields: MonetaryFieldsResponse? = null

        @SerializedName("cash_withdrawal_from_mx")
        val cashWithdrawalFromMx: Int? = null

        @SerializedName("cash_withdrawal_from_mx_monetary_fields")
        val cashWithdrawalFromMxMonetaryFields: MonetaryFieldsResponse? = null
        // pay breakdown finish

        // high ar incentive
        @SerializedName("dasher_offered_pay")
        val dasherOfferedPay: Int? = null

        @SerializedName("dasher_offered_pay_monetary_fields")
        val dasherOfferedPayMonetaryFields: MonetaryFieldsResponse? = null

        /**
         * The property name differs from its JSON key. Gson matches on the key, so renaming the
         * property does not change parsing.
         */
        @SerializedName("is_high_ar_incentive_eligible")
        val isHighAcceptanceRateEligible: Boolean? = null

        // local mandate pay
        @SerializedName("local_mandate_pay")
        val localMandatePay: Int? = null

        @SerializedName("local_mandate_pay_monetary_fields")
        val localMandatePayMonetaryFields: MonetaryFieldsResponse? = null

        /**
         * Both text fields are stored as sent; nothing here builds them from localMandatePay.
         */
        @SerializedName("local_mandate_pay_display_string")
        val localMandatePayDisplayString: String? = null

        @SerializedName("local_mandate_pay_info")
        val localMandatePayInfo: String? = null

        /**
         * Each property is compared with a null-safe !=, so two nulls count as equal while null
         * against 0 does not. Each MonetaryFieldsResponse is compared with its own equals method.
         * The result is false for null or any other type, and since the class is final no subclass
         * can match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other is DasherPayDetailsResponse) {
                // Stops at the first property that differs; the order only affects speed, not the
                // result.
                if (this.actualPay != other.actualPay ||
                    this.actualPayMonetaryFields != other.actualPayMonetaryFields ||
                    this.offeredPay != other.offeredPay ||
                    this.offeredPayMonetaryFields != other.offeredPayMonetaryFields ||
                    this.onTimeBonus != other.onTimeBonus ||
                    this.onTimeBonusMonetaryFields != other.onTimeBonusMonetaryFields ||
                    this.tipAmount != other.tipAmount || // tips
                    this.tipAmountMonetaryFields != other.tipAmountMonetaryFields ||
                    this.preTipAmount != other.preTipAmount || // tips
                    this.preTipAmountMonetaryFields != other.preTipAmountMonetaryFields ||
                    this.postTipAmount != other.postTipAmount || // tips
                    this.postTipAmountMonetaryFields != other.postTipAmountMonetaryFields ||
                    this.overGuaranteeAmount != other.overGuaranteeAmount ||
                    this.overGuaranteeAmountMonetaryFields != other.overGuaranteeAmountMonetaryFields ||
                    this.basePay != other.basePay ||
                    this.basePayMonetaryFields != other.basePayMonetaryFields ||
                    this.ddAdditionalPay != other.ddAdditionalPay ||
                    this.ddAdditionalPayMonetaryFields != other.ddAdditionalPayMonetaryFields ||
                    this.setupPayEarned != other.setupPayEarned ||
                    this.setupPayEarnedMonetaryFields != other.setupPayEarnedMonetaryFields ||
                    this.sosAmount != other.sosAmount ||
                    this.sosAmountMonetaryFields != other.sosAmountMonetaryFields ||
                    this.peakPay != other.peakPay ||
                    this.peakPayMonetaryFields != other.peakPayMonetaryFields ||
                    this.cashWithdrawalFromMx != other.cashWithdrawalFromMx ||
                    this.cashWithdrawalFromMxMonetaryFields != other.cashWithdrawalFromMxMonetaryFields ||
                    this.dasherOfferedPay != other.dasherOfferedPay ||
                    this.dasherOfferedPayMonetaryFields != other.dasherOfferedPayMonetaryFields ||
                    this.isHighAcceptanceRateEligible != other.isHighAcceptanceRateEligible ||
                    this.localMandatePay != other.localMandatePay ||
                    this.localMandatePayMonetaryFields != other.localMandatePayMonetaryFields ||
                    this.localMandatePayDisplayString != other.localMandatePayDisplayString ||
                    this.localMandatePayInfo != other.localMandatePayInfo) return false

                return true
            }

            return false
        }

        /**
         * Folds the same properties that equals checks, using the usual multiplier 31 and starting
         * from actualPay; Int overflow wraps silently, which is harmless for a hash. A null
         * contributes 0, the same as a boxed 0, so tipAmount = null and tipAmount = 0 hash alike
         * while equals still tells them apart. For example, if only localMandatePayInfo is
         * non-null, the result is exactly that string's hash, because every earlier step yields 0
         * and it is added last with no multiplier after it.
         */
        override fun hashCode(): Int {
            var result = actualPay
            result = 31 * result + (actualPayMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + offeredPay
            result = 31 * result + (offeredPayMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + onTimeBonus
            result = 31 * result + (onTimeBonusMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (tipAmount?.hashCode() ?: 0) // tip fields
            result = 31 * result + (tipAmountMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (preTipAmount?.hashCode() ?: 0) // tip fields
            result = 31 * result + (preTipAmountMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (postTipAmount?.hashCode() ?: 0) // tip fields
            result = 31 * result + (postTipAmountMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (overGuaranteeAmount?.hashCode() ?: 0)
            result = 31 * result + (overGuaranteeAmountMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (basePay?.hashCode() ?: 0)
            result = 31 * result + (basePayMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (ddAdditionalPay?.hashCode() ?: 0)
            result = 31 * result + (ddAdditionalPayMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (setupPayEarned?.hashCode() ?: 0)
            result = 31 * result + (setupPayEarnedMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (sosAmount?.hashCode() ?: 0)
            result = 31 * result + (sosAmountMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (peakPay?.hashCode() ?: 0)
            result = 31 * result + (peakPayMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (cashWithdrawalFromMx?.hashCode() ?: 0)
            result = 31 * result + (cashWithdrawalFromMxMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (dasherOfferedPay?.hashCode() ?: 0)
            result = 31 * result + (dasherOfferedPayMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (isHighAcceptanceRateEligible?.hashCode() ?: 0)
            result = 31 * result + (localMandatePay?.hashCode() ?: 0)
            result = 31 * result + (localMandatePayMonetaryFields?.hashCode() ?: 0)
            result = 31 * result + (localMandatePayDisplayString?.hashCode() ?: 0)
            result = 31 * result + (localMandatePayInfo?.hashCode() ?: 0)
            return result
        }

        /**
         * Some labels here differ from the property names. overGuaranteeAmount prints as
         * overGuaranteePay, setupPayEarned as earnedCateringSetupPay, sosAmount as busyPay, and
         * localMandatePayDisplayString as localMandatePayDisplay. Every monetary field also gets a
         * MonetaryFieldsResponse suffix. Search log output by these labels, not by the property
         * names.
         */
        override fun toString(): String {
            return "DasherPayDetailsResponse(actualPay=$actualPay, " +
                    "actualPayMonetaryFieldsResponse=$actualPayMonetaryFields, " +
                    "offeredPay=$offeredPay, " +
                    "offeredPayMonetaryFieldsResponse=$offeredPayMonetaryFields, " +
                    "onTimeBonus=$onTimeBonus, " +
                    "onTimeBonusMonetaryFieldsResponse=$onTimeBonusMonetaryFields, " +
                    "tipAmount=$tipAmount, " + //tips
                    "tipAmountMonetaryFieldsResponse=$tipAmountMonetaryFields, " +
                    "preTipAmount=$preTipAmount, " + //tips
                    "preTipAmountMonetaryFieldsResponse=$preTipAmountMonetaryFields, " +
                    "postTipAmount=$postTipAmount, " + //tips
                    "postTipAmountMonetaryFieldsResponse=$postTipAmountMonetaryFields, " +
                    "overGuaranteePay=$overGuaranteeAmount, " +
                    "overGuaranteePayMonetaryFieldsResponse=$overGuaranteeAmountMonetaryFields, " +
                    "basePay=$basePay, " +
                    "basePayMonetaryFieldsResponse=$basePayMonetaryFields, " +
                    "ddAdditionalPay=$ddAdditionalPay, " +
                    "ddAdditionalPayMonetaryFieldsResponse=$ddAdditionalPayMonetaryFields, " +
                    "earnedCateringSetupPay=$setupPayEarned, " +
                    "earnedCateringSetupPayMonetaryFieldsResponse=$setupPayEarnedMonetaryFields, " +
                    "busyPay=$sosAmount, " +
                    "busyPayMonetaryFieldsResponse=$sosAmountMonetaryFields, " +
                    "peakPay=$peakPay, " +
                    "peakPayMonetaryFieldsResponse=$peakPayMonetaryFields, " +
                    "cashWithdrawalFromMx=$cashWithdrawalFromMx, " +
                    "cashWithdrawalFromMxMonetaryFieldsResponse=$cashWithdrawalFromMxMonetaryFields, " +
                    "dasherOfferedPay=$dasherOfferedPay, " +
                    "dasherOfferedPayMonetaryFieldsResponse=$dasherOfferedPayMonetaryFields, " +
                    "isHighAcceptanceRateEligible=$isHighAcceptanceRateEligible, " +
                    "localMandatePay=$localMandatePay, " +
                    "localMandatePayMonetaryFieldsResponse=$localMandatePayMonetaryFields, " +
                    "localMandatePayDisplay=$localMandatePayDisplayString, " +
                    "localMandatePayInfo=$localMandatePayInfo)"
        }
    }

    /**
     * The JSON key "name" maps to storeName. Both parameters have defaults, so Kotlin also
     * generates a no-arg constructor. There is no equals override, so instances compare by
     * reference.
     */
    @ExpandableType
    class StoreResponse(
        @SerializedName("name")
        val storeName: String? = null,
        @SerializedName("business")
        val business: BusinessResponse? = null
    )

    /**
     * establishmentName is the only property, so equality, hash and toString depend on it alone.
     */
    @ExpandableType
    class DeliveryAddressResponse(
        @SerializedName("establishment_name")
        val establishmentName: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other is DeliveryAddressResponse) {
                if (this.establishmentName != other.establishmentName) return false

                return true
            }

            return false
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode extension for nullable values returns 0 for a null name, so this
            // call does not throw.
            return establishmentName.hashCode()
        }

        override fun toString(): String {
            return "DeliveryAddressResponse(establishmentName=$establishmentName)"
        }
    }

    /**
     * Pick-up and drop-off lateness are each nullable on their own. With no equals override,
     * instances compare by reference.
     */
    @ExpandableType
    class ExtremeLatenessResponse(
        @SerializedName("pick_up")
        val pickUp: LatenessResponse? = null,
        @SerializedName("drop_off")
        val dropOff: LatenessResponse? = null
    )

    /**
     * minutesLate is its own field and is not computed here from scheduledTime and actualTime; any
     * of the three can be null on its own.
     */
    @ExpandableType
    class LatenessResponse(
        @SerializedName("minutes_late")
        val minutesLate: Int? = null,
        @SerializedName("scheduled_time")
        val scheduledTime: Date? = null,
        @SerializedName("actual_time")
        val actualTime: Date? = null
    )
}
