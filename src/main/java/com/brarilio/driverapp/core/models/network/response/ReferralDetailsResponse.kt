/*
 * Carries referral details: a code, share links per channel, and bonuses for both sides of the
 * referral. Each bonus comes as a plain Int that defaults to 0 and as an optional monetary-fields
 * object. The required delivery count and allotted days stay strings, so callers must parse them.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class ReferralDetailsResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("url_sms")
    val urlSMS: String? = null,
    @SerializedName("url_facebook")
    val urlFacebook: String? = null,
    @SerializedName("url_twitter")
    val urlTwitter: String? = null,
    @SerializedName("referrer_bonus")
    val referrerBonus: Int = 0,
    @SerializedName("referrer_bonus_monetary_fields")
    val referrerBonusMonetaryFields: MonetaryFieldsResponse? = null,
    @SerializedName("referree_bonus")
    val referreeBonus: Int = 0,
    @SerializedName("referree_bonus_monetary_fields")
    val referreeBonusMonetaryFields: MonetaryFieldsResponse? = null,
    @SerializedName("num_deliveries_required")
    val numDeliveriesRequired: String? = null,
    @SerializedName("days_allotted")
    val daysAllotted: String? = null
)
