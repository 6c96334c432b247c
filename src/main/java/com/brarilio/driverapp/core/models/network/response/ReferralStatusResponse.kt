package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field is nullable, so each needs a null check before use. The keys keep the "referree"
 * spelling, so a property can be renamed freely but its SerializedName string must still match the
 * payload. refereeId is read from the "referree" key, not an "id" key. Referrer names arrive
 * nested under "referrer_info" as ReferrerInfoResponse.
 */
data class ReferralStatusResponse(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,

    /**
     * Whether a congratulation has been shown
     */
    @SerializedName("shown_congratulation")
    val shownCongratulation: Boolean?,

    /**
     * Information about referrer
     */
    @SerializedName("referrer_info")
    val referrerInfoResponse: ReferrerInfoResponse?,

    /**
     * Target number of deliveries
     */
    @SerializedName("target_num_deliveries")
    val targetNumDeliveries: Int?,

    @SerializedName("created_at")
    val createdAt: Date?,

    /**
     * Whether the referree has signed up
     */
    @SerializedName("has_signed_up")
    val hasSignedUp: Boolean?,

    @SerializedName("expires_at")
    val expiresAt: Date?,

    /** Referree bonus amount */
    @SerializedName("referree_bonus")
    val referreeBonus: Int?,

    /** Monetary fields of the referree bonus */
    @SerializedName("referree_bonus_monetary_fields")
    val referreeBonusMonetaryFieldsResponse: MonetaryFieldsResponse?,

    /** Referrer bonus amount */
    @SerializedName("referrer_bonus")
    val referrerBonus: Int?,

    /**
     * Monetary fields of the referrer bonus
     */
    @SerializedName("referrer_bonus_monetary_fields")
    val referrerBonusMonetaryFields: MonetaryFieldsResponse?,

    @SerializedName("actual_num_deliveries")
    val actualNumDeliveries: Int?,

    @SerializedName("updated_num_deliveries")
    val updatedNumDeliveries: Int?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("referree")
    val refereeId: Int?
)
