/*
 * Maps the string codes that label why a payment was made to enum members, falling back to
 * UNDEFINED.
 */
package com.brarilio.driverapp.core.models.enums

enum class JobPayReasonType(val value: String) {
    REASON_REFERRAL("dasher-referral"),
    REASON_MILESTONE("dasher-milestone"),
    REASON_DELIVERY_PAY("dasher-delivery-pay"),
    REASON_PARKING("dasher-parking"),
    REASON_ORDER("dasher-order"),
    REASON_RENTAL_CREDIT("dasher-rental-credit"),
    REASON_RENTAL_FEE("dasher-rental-fee"),
    /**
     * The code is singular ("earning") while the member name is plural, so lookups must use the
     * singular form.
     */
    REASON_GUARANTEED_EARNINGS("dasher-guaranteed-earning"),
    REASON_DASHER_CHALLENGE("dasher-challenge"),
    UNDEFINED("undefined");

    companion object {

        @JvmStatic
        fun toJobPayReasonType(value: String?): JobPayReasonType {
            return when (value) {
                REASON_REFERRAL.value -> REASON_REFERRAL
                REASON_MILESTONE.value -> REASON_MILESTONE
                REASON_DELIVERY_PAY.value -> REASON_DELIVERY_PAY
                REASON_PARKING.value -> REASON_PARKING
                REASON_ORDER.value -> REASON_ORDER
                REASON_RENTAL_CREDIT.value -> REASON_RENTAL_CREDIT
                REASON_RENTAL_FEE.value -> REASON_RENTAL_FEE
                REASON_GUARANTEED_EARNINGS.value -> REASON_GUARANTEED_EARNINGS
                REASON_DASHER_CHALLENGE.value -> REASON_DASHER_CHALLENGE
                else -> UNDEFINED
            }
        }
    }
}
