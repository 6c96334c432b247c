/*
 * Gson model of one referral: the referred person's contact details, referrer and referee bonuses,
 * timestamps and delivery progress.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Counts and bonuses default to 0, so an absent key looks like a real zero. Actual 3 and target 10
 * give 3 of 10, but both missing give 0 of 0. createdAt stays a String, while the other two
 * timestamps parse as Date.
 */
data class ReferralResponse(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("referree_bonus")
    val referreeBonus: Int = 0,
    @SerializedName("referree_bonus_monetary_fields")
    val referreeBonusMonetaryFields: MonetaryFieldsResponse? = null,
    @SerializedName("referrer_bonus")
    val referrerBonus: Int = 0,
    @SerializedName("referrer_bonus_monetary_fields")
    val referrerBonusMonetaryFields: MonetaryFieldsResponse? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("completed_at")
    val completedAt: Date? = null,
    @SerializedName("expires_at")
    val expiresAt: Date? = null,
    @SerializedName("actual_num_deliveries")
    val refereeNumDeliveries: Int = 0,
    @SerializedName("target_num_deliveries")
    val targetNumDeliveries: Int = 0
)
