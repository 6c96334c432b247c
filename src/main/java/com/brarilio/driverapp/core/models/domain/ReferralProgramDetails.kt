/*
 * Referral program settings: a code, share links, bonuses for referrer and referee as plain
 * numbers plus monetary fields, and delivery and day requirements kept as strings. Equality, hash
 * and text form all cover the eleven properties in declaration order, so a property added to the
 * constructor has to be added to all three to keep equal objects hashing alike.
 */
package com.brarilio.driverapp.core.models.domain

class ReferralProgramDetails(
    val referralCode: String?,
    val url: String?,
    val urlSMS: String?,
    val urlFacebook: String?,
    val urlTwitter: String?,
    val referrerBonus: Int,
    val referrerBonusMonetaryFields: MonetaryFields,
    val refereeBonus: Int,
    val refereeBonusMonetaryFields: MonetaryFields,
    val numDeliveriesRequired: String?,
    val daysAllotted: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralProgramDetails) return false

        // Strings compare by content and null only equals null; monetary fields use their own
        // equals.
        return referralCode == other.referralCode &&
                url == other.url &&
                urlSMS == other.urlSMS &&
                urlFacebook == other.urlFacebook &&
                urlTwitter == other.urlTwitter &&
                referrerBonus == other.referrerBonus &&
                referrerBonusMonetaryFields == other.referrerBonusMonetaryFields &&
                refereeBonus == other.refereeBonus &&
                refereeBonusMonetaryFields == other.refereeBonusMonetaryFields &&
                numDeliveriesRequired == other.numDeliveriesRequired &&
                daysAllotted == other.daysAllotted
    }

    override fun hashCode(): Int {
        // The hash starts at 0 for a null code. Each later step multiplies by 31 and adds the next
        // property, wrapping silently on Int overflow.
        var result = referralCode?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (urlSMS?.hashCode() ?: 0)
        result = 31 * result + (urlFacebook?.hashCode() ?: 0)
        result = 31 * result + (urlTwitter?.hashCode() ?: 0)
        // Int bonuses are added as they are, so a referrerBonus of 5 adds 5 here before each of
        // the five later steps multiplies it by 31.
        result = 31 * result + referrerBonus
        result = 31 * result + referrerBonusMonetaryFields.hashCode()
        result = 31 * result + refereeBonus
        result = 31 * result + refereeBonusMonetaryFields.hashCode()
        result = 31 * result + (numDeliveriesRequired?.hashCode() ?: 0)
        result = 31 * result + (daysAllotted?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ReferralProgramDetails(referralCode=$referralCode, " +
                "url=$url, urlSMS=$urlSMS, " +
                "urlFacebook=$urlFacebook, " +
                "urlTwitter=$urlTwitter, " +
                "referrerBonus=$referrerBonus, " +
                "referrerBonusMonetaryFields=$referrerBonusMonetaryFields, " +
                "refereeBonus=$refereeBonus, " +
                "refereeBonusMonetaryFields=$refereeBonusMonetaryFields, " +
                "numDeliveriesRequired=$numDeliveriesRequired, " +
                "daysAllotted=$daysAllotted)"
}
