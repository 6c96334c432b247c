/*
 * Snapshot of one referral: names of the referred person and the referrer, delivery counts,
 * bonuses, sign-up and congratulation flags, and creation and expiry times. Only the two flags,
 * expiresAt and the two monetary fields are non-null; every other property may be null. Equality,
 * hash and text form all walk the seventeen properties in the same order.
 */
package com.brarilio.driverapp.core.models.domain

import org.joda.time.DateTime

class ReferralStatus(
    val firstName: String?,
    val lastName: String?,
    val shownCongratulation: Boolean,
    val referrerFirstName: String?,
    val referrerLastName: String?,
    val targetNumDeliveries: Int?,
    val createdAt: DateTime?,
    val hasSignedUp: Boolean,
    val expiresAt: DateTime,
    val referreeBonus: Int?,
    val referreeBonusMonetaryFields: MonetaryFields,
    val referrerBonus: Int?,
    val referrerBonusMonetaryFields: MonetaryFields,
    val actualNumDeliveries: Int?,
    val updatedNumDeliveries: Int?,
    val email: String?,
    val refereeId: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralStatus) return false

        // Nullable Int counts compare by value, not by box identity, because Kotlin == calls
        // equals after a null check. Joda DateTime equality needs the same instant and the same
        // chronology, so an equal instant in a different time zone makes two statuses unequal.
        return firstName == other.firstName &&
                lastName == other.lastName &&
                shownCongratulation == other.shownCongratulation &&
                referrerFirstName == other.referrerFirstName &&
                referrerLastName == other.referrerLastName &&
                targetNumDeliveries == other.targetNumDeliveries &&
                createdAt == other.createdAt &&
                hasSignedUp == other.hasSignedUp &&
                expiresAt == other.expiresAt &&
                referreeBonus == other.referreeBonus &&
                referreeBonusMonetaryFields == other.referreeBonusMonetaryFields &&
                referrerBonus == other.referrerBonus &&
                referrerBonusMonetaryFields == other.referrerBonusMonetaryFields &&
                actualNumDeliveries == other.actualNumDeliveries &&
                updatedNumDeliveries == other.updatedNumDeliveries &&
                email == other.email &&
                refereeId == other.refereeId
    }

    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        // Booleans add 1 when true and 0 when false.
        result = 31 * result + (if (shownCongratulation) 1 else 0)
        result = 31 * result + (referrerFirstName?.hashCode() ?: 0)
        result = 31 * result + (referrerLastName?.hashCode() ?: 0)
        result = 31 * result + (targetNumDeliveries?.hashCode() ?: 0)
        // A null createdAt adds 0, while expiresAt below is never null and always hashes its
        // DateTime; DateTime hashCode, like equals, includes the chronology.
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (if (hasSignedUp) 1 else 0)
        result = 31 * result + expiresAt.hashCode()
        result = 31 * result + (referreeBonus?.hashCode() ?: 0)
        result = 31 * result + referreeBonusMonetaryFields.hashCode()
        result = 31 * result + (referrerBonus?.hashCode() ?: 0)
        result = 31 * result + referrerBonusMonetaryFields.hashCode()
        // Counts hash as their Int value, so an actualNumDeliveries of 3 adds 3 at this step.
        result = 31 * result + (actualNumDeliveries?.hashCode() ?: 0)
        result = 31 * result + (updatedNumDeliveries?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        // refereeId comes last, so it is the only property not multiplied by 31 afterwards.
        result = 31 * result + (refereeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Built by concatenation in property order; personal fields such as names and email appear
        // in the output.
        return "ReferralStatus(" +
            "firstName=$firstName, " +
            "lastName=$lastName, " +
            "shownCongratulation=$shownCongratulation, " +
            "referrerFirstName=$referrerFirstName, " +
            "referrerLastName=$referrerLastName, " +
            "targetNumDeliveries=$targetNumDeliveries, " +
            "createdAt=$createdAt, " +
            "hasSignedUp=$hasSignedUp, " +
            "expiresAt=$expiresAt, " +
            "referreeBonus=$referreeBonus, " +
            "referreeBonusMonetaryFields=$referreeBonusMonetaryFields, " +
            "referrerBonus=$referrerBonus, " +
            "referrerBonusMonetaryFields=$referrerBonusMonetaryFields, " +
            "actualNumDeliveries=$actualNumDeliveries, " +
            "updatedNumDeliveries=$updatedNumDeliveries, " +
            "email=$email, " +
            "refereeId=$refereeId)"
    }
}
