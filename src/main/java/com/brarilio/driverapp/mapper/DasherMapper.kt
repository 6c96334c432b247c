package com.brarilio.driverapp.mapper

import com.brarilio.android.i18n.localizednames.LocalizedNamesMapper
import com.brarilio.driverapp.core.database.entities.DasherEntity
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DasherRestRequirement
import com.brarilio.driverapp.core.models.domain.PhoneNumberComponents
import com.brarilio.driverapp.core.models.domain.PreventiveRestRequirement
import com.brarilio.driverapp.core.models.domain.StoreClosedCheck
import com.brarilio.driverapp.core.models.domain.StoreClosedPay
import com.brarilio.driverapp.core.models.domain.Takeover
import com.brarilio.driverapp.core.models.domain.TakeoverBanner
import com.brarilio.driverapp.core.models.domain.TakeoverScreen
import com.brarilio.driverapp.core.models.domain.datamodel.PromoPushNotification
import com.brarilio.driverapp.core.models.enums.ItemPosition
import com.brarilio.driverapp.core.models.network.response.DasherResponse
import com.brarilio.driverapp.core.models.network.response.PromoPushNotificationResponse
import com.brarilio.driverapp.core.models.network.response.RestRequirementResponse
import com.brarilio.driverapp.core.models.network.response.SelfHelpReportStoreClosedResponse
import com.brarilio.driverapp.core.models.network.response.StoreClosedCheckResponse
import java.util.Date

object DasherMapper {

    /**
     * Null flags default to false, except isActive, isFirstDeliveryCompleteValue and
     * isEligibleForReferral, which default to true. The entity's isFirstDeliveryComplete feeds
     * isFirstDeliveryCompleteValue.
     */
    fun toDomainDasher(dasher: DasherEntity): Dasher = Dasher(
        id = dasher.id,
        firstName = dasher.firstName.orEmpty(),
        lastName = dasher.lastName.orEmpty(),
        email = dasher.email.orEmpty(),
        phoneNumberComponents = toLocation(dasher),
        isOnLatestTosVersion = dasher.isOnLatestTOSVersion ?: false,
        stripeManagedAccountRequired = dasher.managedAccountRequired ?: false,
        paymentAccount = dasher.paymentAccountId,
        countryShortname = dasher.countryShortName,
        defaultStartingPointId = dasher.defaultStartingPointId,
        isEarlyAccess = dasher.isEarlyAccess ?: false,
        driveQualityTier = dasher.driveQualityTier,
        earlyAccessDaysThreshold = dasher.earlyAccessThreshold,
        marketId = dasher.marketId,
        submarketId = dasher.submarketId,
        redCardLastFour = dasher.redCardLast4,
        redCardDelightNumber = dasher.redCardDelightNumber,
        redCardToken = dasher.redCardToken,
        isRedCardVirtual = dasher.isRedCardVirtual ?: false,
        isVirtualPurchaseCardEnabled = dasher.isVirtualPurchaseCardEnabled ?: false,
        isSelectedForDriveOrders = dasher.isSelectedForDriveOrders ?: false,
        isActivatedForDriveOrders = dasher.isActivatedForDriveOrders ?: false,
        isAbleToReceiveRedCardDeliveries = dasher.isAbleToReceiveRedCardDeliveries ?: false,
        applicantUniqueLink = dasher.applicantUniqueLink.orEmpty(),
        isActive = dasher.isActive ?: true,
        needsSupplementalOnboardingUserExperience = dasher.needsSupplementalOnboarding ?: false,
        hasUrgentIssue = dasher.hasUrgentIssue ?: false,
        isFirstDeliveryCompleteValue = dasher.isFirstDeliveryComplete ?: true,
        rewardsTier = dasher.rewardsTier ?: ItemPosition.NONE,
        needsToViewRewardTierUpdate = dasher.needsToViewRewardTierUpdate ?: false,
        shouldShowReferralVisibility = dasher.shouldShowReferralVisibility,
        dateOfBirth = dasher.dasherDob,
        earningsModel = dasher.earningsModel,
        enabledPromoPushNotifications = dasher.enablePromoPushNotification,
        isEligibleForReferral = dasher.isEligibleForReferral ?: true,
        localizedNames = LocalizedNamesMapper.toLocalizedNames(dasher.localizedNames),
        isAnnouncementsEnabled = dasher.isAnnouncementsEnabled ?: false
    )

    /**
     * Rebuilds phone components from the entity's two phone columns. It returns null unless the
     * country short name and both phone parts are all present. The short name is checked but not
     * copied into the result, so an entity with a phone number but no country short name yields a
     * Dasher without phoneNumberComponents.
     */
    fun toLocation(dasher: DasherEntity): PhoneNumberComponents? =
        if (dasher.countryShortName != null && dasher.phoneNumberCountryCode != null && dasher.phoneNumberNationalNumber != null) {
            PhoneNumberComponents(
                countryCode = dasher.phoneNumberCountryCode,
                nationalNumber = dasher.phoneNumberNationalNumber
            )
        } else {
            null
        }

    /**
     * Maps the two optional parts of the response independently, so the result may hold a
     * takeover, a preventive requirement, both, or neither.
     */
    fun toRestState(response: RestRequirementResponse): DasherRestRequirement {
        if (response.takeoverResponse == null && response.preventativeRestRequirementResponse == null) {
            // With neither part present, the result relies entirely on DasherRestRequirement's own
            // constructor defaults.
            return DasherRestRequirement()
        }

        // Screen and banner objects are always built when a takeover exists, even if the response
        // lacks them. Their text fields then become empty strings, and restUntilTimestamp stays nullable.
        val takeover = response.takeoverResponse?.let {
            Takeover(
                restUntilTime = it.restUntilTime,
                takeoverScreen = TakeoverScreen(
                    title = it.takeoverScreenResponse?.title.orEmpty(),
                    subtitle = it.takeoverScreenResponse?.subtitle.orEmpty(),
                    restUntilTimestamp = it.takeoverScreenResponse?.timestamp,
                    body = it.takeoverScreenResponse?.body.orEmpty()
                ),
                takeoverBanner = TakeoverBanner(
                    callToActionText = it.takeoverBannerResponse?.callToActionText.orEmpty(),
                    title = it.takeoverBannerResponse?.title.orEmpty()
                )
            )
        }

        // A preventive requirement with no sheet still becomes an object whose four texts are all
        // empty. secondaryActionTitle uses an elvis to the empty string, which gives the same
        // result as the orEmpty calls on the other three.
        val preventiveRestRequirement = response.preventativeRestRequirementResponse?.let {
            PreventiveRestRequirement(
                title = it.sheet?.title.orEmpty(),
                bodyHtml = it.sheet?.bodyHtml.orEmpty(),
                primaryActionTitle = it.sheet?.primaryActionTitle.orEmpty(),
                secondaryActionTitle = it.sheet?.secondaryActionTitle ?: ""
            )
        }

        // Either field can be null here when the response carried only one of the two parts.
        return DasherRestRequirement(
            takeover = takeover,
            preventiveRestRequirement = preventiveRestRequirement
        )
    }

    /**
     * Copies the single enabled flag unchanged; no default is applied here.
     */
    fun toPromoPushNotification(promoPushNotificationResponse: PromoPushNotificationResponse): PromoPushNotification =
        PromoPushNotification(
            hasEnabledPromoPushNotification = promoPushNotificationResponse.enabledPromoPushNotifications
        )

    /**
     * A missing status is read as open, so isClosed is true only when the response explicitly says
     * so.
     */
    fun toSupportFlag(response: StoreClosedCheckResponse): StoreClosedCheck =
        StoreClosedCheck(isClosed = response.status ?: false)

    /**
     * Fills gaps with fixed fallbacks: the action becomes show_chat_with_support when absent, and
     * both pay amounts become 0. Monetary field objects go through MonetaryFieldsMapper only when
     * present and otherwise stay null, so callers must handle null formatted fields even when the
     * numeric amounts are 0.
     */
    fun toSupportChat(response: SelfHelpReportStoreClosedResponse): StoreClosedPay =
        StoreClosedPay(
            action = response.action ?: "show_chat_with_support",
            otherPay = response.other ?: 0,
            totalPay = response.total ?: 0,
            otherPayFields = response.otherMonetaryFields?.let { MonetaryFieldsMapper.responseToDomainModel(it) },
            totalPayFields = response.totalMonetaryFields?.let { MonetaryFieldsMapper.responseToDomainModel(it) }
        )

    fun toEntity(response: DasherResponse, updatedAt: Date) = DasherEntity(
        id = response.id,
        firstName = response.firstName,
        lastName = response.lastName,
        email = response.email,
        phoneNumberCountryCode = response.phoneNumberComponents?.countryCode,
        phoneNumberNationalNumber = response.phoneNumberComponents?.nationalNumber,
        isOnLatestTOSVersion = response.isOnLatestTosVersion,
        managedAccountRequired = response.stripeManagedAccountRequired,
        paymentAccountId = response.paymentAccount,
        countryShortName = response.countryShortname,
        defaultStartingPointId = response.defaultStartingPointId,
        isEarlyAccess = response.isEarlyAccess,
        driveQualityTier = response.driveQualityTier,
        earlyAccessThreshold = response.earlyAccessDaysThreshold,
        marketId = response.marketId,
        submarketId = response.submarketInfo?.id ?: response.submarket,
        redCardLast4 = response.purchaseCard?.last4,
        redCardDelightNumber = response.purchaseCard?.delightNumber,
        redCardToken = response.purchaseCard?.token,
        isRedCardVirtual = response.purchaseCard?.isVirtual ?: false,
        isVirtualPurchaseCardEnabled = response.isVirtualPurchaseCardEnabled,
        isSelectedForDriveOrders = response.isSelectedForDriveOrders,
        isActivatedForDriveOrders = response.isActivatedForDriveOrders,
        isAbleToReceiveRedCardDeliveries = response.canReceiveRedCardDeliveries,
        applicantUniqueLink = response.applicantUniqueLink,
        isActive = response.isActive,
        needsSupplementalOnboarding = response.needsSupplementalOnboardingUserExperience,
        hasUrgentIssue = response.hasUrgentIssue,
        isFirstDeliveryComplete = response.isFirstDeliveryComplete,
        rewardsTier = response.rewardsTier,
        needsToViewRewardTierUpdate = response.needsToViewRewardTierUpdate,
        shouldShowReferralVisibility = response.shouldShowReferralVisibility ?: false,
        dasherDob = response.dateOfBirth,
        earningsModel = response.earningsModel,
        updatedAt = updatedAt,
        enablePromoPushNotification = response.enabledPromoPushNotifications,
        isEligibleForReferral = response.isEligibleForReferral ?: true,
        localizedNames = LocalizedNamesMapper.toEntity(response.localizedNames),
        isAnnouncementsEnabled = response.isAnnouncementsEnabled
    )
}
