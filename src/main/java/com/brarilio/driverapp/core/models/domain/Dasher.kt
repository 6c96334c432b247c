package com.brarilio.driverapp.core.models.domain

import com.brarilio.android.i18n.localizednames.LocalizedNames
import com.brarilio.driverapp.core.models.enums.ItemPosition
import java.util.Date

/**
 * The signed-in dasher: identity and contact, payment and purchase card, market, drive and
 * early-access eligibility, rewards tier and onboarding flags.
 */
data class Dasher(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumberComponents: PhoneNumberComponents?,
    val isOnLatestTosVersion: Boolean,
    val stripeManagedAccountRequired: Boolean,
    val paymentAccount: String?,
    val countryShortname: String?,
    val defaultStartingPointId: Int?,
    val isEarlyAccess: Boolean,
    val driveQualityTier: String?,
    val earlyAccessDaysThreshold: Int?,
    val marketId: Int?,
    val submarketId: Int?,
    val redCardLastFour: String?,
    val redCardDelightNumber: String?,
    val redCardToken: String?,
    val isRedCardVirtual: Boolean,
    val isVirtualPurchaseCardEnabled: Boolean,
    val isSelectedForDriveOrders: Boolean,
    val isActivatedForDriveOrders: Boolean,
    val isAbleToReceiveRedCardDeliveries: Boolean,
    val applicantUniqueLink: String,
    val isActive: Boolean,
    val needsSupplementalOnboardingUserExperience: Boolean,
    val hasUrgentIssue: Boolean,
    val isFirstDeliveryCompleteValue: Boolean,
    val rewardsTier: ItemPosition,
    val needsToViewRewardTierUpdate: Boolean,
    val shouldShowReferralVisibility: Boolean,
    val dateOfBirth: Date?,
    val earningsModel: String?,
    val enabledPromoPushNotifications: Boolean?,
    val isEligibleForReferral: Boolean,
    val localizedNames: LocalizedNames?,
    val isAnnouncementsEnabled: Boolean
)
