/*
 * Holds one driver's profile as a flat record: identity, contact, payment card, market,
 * onboarding, rewards, referral and notification state, plus nested localized names.
 */
package com.brarilio.driverapp.core.database.entities

import com.brarilio.android.i18n.localizednames.LocalizedNamesEntity
import com.brarilio.driverapp.core.models.enums.ItemPosition
import java.util.Date

/**
 * Every field is nullable except id, shouldShowReferralVisibility and updatedAt, so an instance
 * can be built from partial data as long as those three are supplied. Only id is var, so it alone
 * can be reassigned after construction. isAnnouncementsEnabled is the only parameter with a
 * default, null, so it is the one argument a caller may omit. equals, hashCode and copy cover all
 * parameters.
 */
data class DasherEntity(
    var id: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumberCountryCode: Int?,
    val phoneNumberNationalNumber: String?,
    val isOnLatestTOSVersion: Boolean?,
    val managedAccountRequired: Boolean?,
    val paymentAccountId: String?,
    val countryShortName: String?,
    val defaultStartingPointId: Int?,
    val isEarlyAccess: Boolean?,
    val driveQualityTier: String?,
    val earlyAccessThreshold: Int?,
    val marketId: Int?,
    val submarketId: Int?,
    val redCardLast4: String?,
    val redCardDelightNumber: String?,
    val redCardToken: String?,
    val isRedCardVirtual: Boolean?,
    val isVirtualPurchaseCardEnabled: Boolean?,
    val isSelectedForDriveOrders: Boolean?,
    val isActivatedForDriveOrders: Boolean?,
    val isAbleToReceiveRedCardDeliveries: Boolean?,
    val applicantUniqueLink: String?,
    val isActive: Boolean?,
    val needsSupplementalOnboarding: Boolean?,
    val hasUrgentIssue: Boolean?,
    val isFirstDeliveryComplete: Boolean?,
    val rewardsTier: ItemPosition?,
    val needsToViewRewardTierUpdate: Boolean?,
    val shouldShowReferralVisibility: Boolean,
    val dasherDob: Date?,
    val earningsModel: String?,
    val updatedAt: Date,
    val enablePromoPushNotification: Boolean?,
    val isEligibleForReferral: Boolean?,
    val localizedNames: LocalizedNamesEntity?,
    val isAnnouncementsEnabled: Boolean? = null
)
