/*
 * Maps referral data between network responses and domain models. toReferralData,
 * toReferralSummary and toStoreResponseDomain read responses into domain objects, and each sends
 * both bonus money fields through MonetaryFieldsMapper with the caller's fallback currency code.
 * toReferralResponse goes the other way, from ReferralData back to a ReferralResponse. getName
 * builds the short display name that toReferralData stores. The object holds no state, so its
 * functions can be called in any order.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.ReferralData
import com.brarilio.driverapp.core.models.domain.ReferralProgramDetails
import com.brarilio.driverapp.core.models.domain.ReferralStatus
import com.brarilio.driverapp.core.models.network.response.MonetaryFieldsResponse
import com.brarilio.driverapp.core.models.network.response.ReferralDetailsResponse
import com.brarilio.driverapp.core.models.network.response.ReferralResponse
import com.brarilio.driverapp.core.models.network.response.ReferralStatusResponse
import java.util.Locale
import org.joda.time.DateTime

/**
 * Each function builds its result only from its arguments and the MonetaryFieldsMapper calls it
 * makes.
 */
object ReferralMapper {

    /**
     * displayName is built by getName rather than read from the response. Each bonus's monetary
     * fields go through responseToDomainModelOrDefault with fallbackCurrencyCode.
     */
    fun toReferralData(
        response: ReferralResponse,
        fallbackCurrencyCode: String
    ) = ReferralData(
        email = response.email,
        firstName = response.firstName,
        lastName = response.lastName,
        displayName = response.getName(),
        referreeBonus = response.referreeBonus,
        referreeBonusMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response = response.referreeBonusMonetaryFields,
            fallbackCurrencyCode = fallbackCurrencyCode
        ),
        referrerBonus = response.referrerBonus,
        referrerBonusMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response = response.referrerBonusMonetaryFields,
            fallbackCurrencyCode = fallbackCurrencyCode
        ),
        createdAt = response.createdAt,
        completedAt = response.completedAt,
        expiresAt = response.expiresAt,
        refereeNumDeliveries = response.refereeNumDeliveries,
        targetNumDeliveries = response.targetNumDeliveries
    )

    /**
     * Apart from the monetary fields, every value is copied unchanged. The response's code becomes
     * referralCode, and its referree-spelled bonus fields feed the referee-spelled domain fields,
     * so a rename on either side must be matched here.
     */
    fun toReferralSummary(
        response: ReferralDetailsResponse,
        fallbackCurrencyCode: String
    ) = ReferralProgramDetails(
        referralCode = response.code,
        url = response.url,
        urlSMS = response.urlSMS,
        urlFacebook = response.urlFacebook,
        urlTwitter = response.urlTwitter,
        referrerBonus = response.referrerBonus,
        referrerBonusMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response = response.referrerBonusMonetaryFields,
            fallbackCurrencyCode = fallbackCurrencyCode
        ),
        refereeBonus = response.referreeBonus,
        refereeBonusMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response = response.referreeBonusMonetaryFields,
            fallbackCurrencyCode = fallbackCurrencyCode
        ),
        numDeliveriesRequired = response.numDeliveriesRequired,
        daysAllotted = response.daysAllotted
    )

    /**
     * This maps the reverse direction of toReferralData. Null monetary fields on either bonus are
     * replaced with defaultMonetaryFields(fallbackCurrencyCode), so the response never carries
     * null there. displayString is recomputed through getDisplayString(). displayName has no counterpart
     * here; getName derives it again.
     */
    fun toReferralResponse(
        referralData: ReferralData,
        fallbackCurrencyCode: String
    ) = ReferralResponse(
        email = referralData.email,
        firstName = referralData.firstName,
        lastName = referralData.lastName,
        referreeBonus = referralData.referreeBonus,
        referreeBonusMonetaryFields = referralData.referreeBonusMonetaryFields?.let { monetaryFields -> MonetaryFieldsResponse(
            currencyCode = monetaryFields.currencyCode,
            displayString = monetaryFields.getDisplayString(),
            unitAmount = monetaryFields.unitAmount,
            decimalPlaces = monetaryFields.decimalPlaces,
            symbol = monetaryFields.symbol
        ) } ?: MonetaryFieldsMapper.defaultMonetaryFields(fallbackCurrencyCode).let { monetaryFields -> MonetaryFieldsResponse(
            currencyCode = monetaryFields.currencyCode,
            displayString = monetaryFields.getDisplayString(),
            unitAmount = monetaryFields.unitAmount,
            decimalPlaces = monetaryFields.decimalPlaces,
            symbol = monetaryFields.symbol
        ) },
        referrerBonus = referralData.referrerBonus,
        referrerBonusMonetaryFields = referralData.referrerBonusMonetaryFields?.let { monetaryFields -> MonetaryFieldsResponse(
            currencyCode = monetaryFields.currencyCode,
            displayString = monetaryFields.getDisplayString(),
            unitAmount = monetaryFields.unitAmount,
            decimalPlaces = monetaryFields.decimalPlaces,
            symbol = monetaryFields.symbol
        ) } ?: MonetaryFieldsMapper.defaultMonetaryFields(fallbackCurrencyCode).let { monetaryFields -> MonetaryFieldsResponse(
            currencyCode = monetaryFields.currencyCode,
            displayString = monetaryFields.getDisplayString(),
            unitAmount = monetaryFields.unitAmount,
            decimalPlaces = monetaryFields.decimalPlaces,
            symbol = monetaryFields.symbol
        ) },
        createdAt = referralData.createdAt,
        completedAt = referralData.completedAt,
        expiresAt = referralData.expiresAt,
        refereeNumDeliveries = referralData.refereeNumDeliveries,
        targetNumDeliveries = referralData.targetNumDeliveries
    )

    /**
     * Null shownCongratulation and hasSignedUp become false. The referrer names are null when
     * referrerInfoResponse is absent. createdAt is wrapped in a DateTime only when present, while
     * expiresAt is handed to DateTime unconditionally. The referree monetary fields are read from
     * referreeBonusMonetaryFieldsResponse, which is named differently from the referrer property.
     */
    fun toStoreResponseDomain(
        response: ReferralStatusResponse,
        fallbackCurrencyCode: String
    ) = ReferralStatus(
        firstName = response.firstName,
        lastName = response.lastName,
        shownCongratulation = response.shownCongratulation ?: false,
        referrerFirstName = response.referrerInfoResponse?.firstName,
        referrerLastName = response.referrerInfoResponse?.lastName,
        targetNumDeliveries = response.targetNumDeliveries,
        createdAt = response.createdAt?.let { DateTime(it) },
        hasSignedUp = response.hasSignedUp ?: false,
        expiresAt = DateTime(response.expiresAt),
        referreeBonus = response.referreeBonus,
        referreeBonusMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response = response.referreeBonusMonetaryFieldsResponse,
            fallbackCurrencyCode = fallbackCurrencyCode
        ),
        referrerBonus = response.referrerBonus,
        referrerBonusMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response = response.referrerBonusMonetaryFields,
            fallbackCurrencyCode = fallbackCurrencyCode
        ),
        actualNumDeliveries = response.actualNumDeliveries,
        updatedNumDeliveries = response.updatedNumDeliveries,
        email = response.email,
        refereeId = response.refereeId
    )

    // First name, followed by the upper-cased initial of the last name when there is one.
    fun ReferralResponse.getName(): String {
        // A null first name becomes empty, so a response with no first name and last name "lee"
        // yields " L", with a leading space.
        val firstName = firstName ?: ""
        // Copying the property into a local lets the isNullOrEmpty check smart-cast it, so
        // substring can be called on a non-null String.
        val lastName = lastName
        // Example: "Ana" and "silva" give "Ana S". The initial is upper-cased with the device's
        // default locale, so locale-specific casing rules apply.
        return if (lastName.isNullOrEmpty()) {
            // Example: "Ana" with a null or empty last name gives just "Ana".
            firstName
        } else {
            "$firstName ${lastName.substring(0, 1).uppercase(Locale.getDefault())}"
        }
    }

}
