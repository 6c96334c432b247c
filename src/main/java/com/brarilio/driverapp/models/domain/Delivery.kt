/*
 * Holds one delivery's full state as a single immutable value: its id, event timestamps, pay
 * amounts, addresses, contacts, items, and requirement and status flags. A few small methods
 * derive yes/no answers from these fields. Most of them compare the `source` fulfillment type
 * against one enum constant, and the rest test a timestamp, a monetary amount or the ID scan mode.
 * Nothing is mutated after construction, so changes go through the data class `copy`.
 */
package com.brarilio.driverapp.models.domain

import com.brarilio.android.i18n.localizednames.LocalizedNames
import com.brarilio.driverapp.core.models.domain.ArrivalForPickupModalSettings
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.core.models.domain.DeliveryContact
import com.brarilio.driverapp.core.models.domain.DeliveryItem
import com.brarilio.driverapp.core.models.domain.DeliveryReturnInfo
import com.brarilio.driverapp.core.models.domain.GiftMetadata
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.PackageDetails
import com.brarilio.driverapp.core.models.domain.PickupModalSettings
import com.brarilio.driverapp.core.models.domain.ShadowInfo
import com.brarilio.driverapp.core.models.enums.BagSize
import com.brarilio.driverapp.core.models.enums.ContactMethod
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.core.models.enums.DasherEquipmentType
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType
import com.brarilio.driverapp.core.models.enums.FulfillmentType
import com.brarilio.driverapp.core.models.enums.ScanMode
import java.util.Date

/**
 * As a data class, equality, hashCode and copy cover every constructor property listed here, so
 * two instances differing in any single timestamp or flag are unequal. Several pay values appear
 * both as Int and as MonetaryFields; the methods below read only the MonetaryFields side for cash
 * on delivery.
 */
data class Delivery(
    val id: String,
    val dasherAssignedTime: Date?,
    val dasherConfirmedTime: Date?,
    val orderPlacerClaimTime: Date?,
    val actualOrderPlaceTime: Date?,
    val dasherConfirmedAtStoreTime: Date?,
    val actualPickupTime: Date?,
    val actualDeliveryTime: Date?,
    val abandonedTime: Date?,
    val customerUnavailableEscalationTime: Date?,
    val customerUnavailableWaitTimeSeconds: Int,
    val customerUnavailableWaitTimerEnd: Date?,
    val estimatedPickupTime: Date?,
    val quotedDeliveryTime: Date?,
    val dynamicDeliveryTime: Date?,
    val dynamicPickupTime: Date?,
    val restaurantId: String,
    val isErrorProne: Boolean,
    val restaurantName: String,
    val businessName: String?,
    val orderProtocol: ContactMethod,
    val isReadyForPickup: Boolean,
    val isRequiresPaymentCard: Boolean,
    val startingPointName: String?,
    val startingPointId: Int,
    val didRecentlySwitchFromRedCard: Boolean,
    val dasherEquipments: List<DasherEquipmentType>,
    val pickupAddress: DeliveryAddress,
    val deliveryAddress: DeliveryAddress,
    val consumerFirstName: String,
    val consumerLastName: String,
    val deliverySourceName: String,
    val isDeliveryNotesEnabled: Boolean,
    val isCateringSetupRequired: Boolean,
    val deliveryNotes: String?,
    val isBarcodeScanningRequired: Boolean,
    val isSignatureRelationshipRequired: Boolean,
    val requiresDropOffConfirmation: Boolean,
    val subtotal: Int,
    val subtotalMonetaryFields: MonetaryFields,
    val itemCount: Int,
    val items: List<DeliveryItem>,
    val orderCartMinimumAgeRequirement: Int,
    val orderCartContainsAlcohol: Boolean,
    val dasherSpecialInstructions: String?,
    val cashOnDeliveryDollars: Double,
    val cashOnDeliveryMonetaryFields: MonetaryFields,
    val isPostTippingEverEligible: Boolean,
    val isPreTippable: Boolean,
    val deliveryVolumeType: BagSize,
    val orderId: String?,
    val dasherConfirmedAtConsumerTime: Date?,
    val isPreferredDasher: Boolean,
    val shiftId: String?,
    val cateringSetupInstructionUrl: String?,
    val actualPay: Int,
    val actualPayMonetaryFields: MonetaryFields,
    val basePayMonetaryFields: MonetaryFields,
    val dasherConfirmAtConsumerOnTimeBonusCents: Int,
    val dasherConfirmAtConsumerOnTimeBonusMonetaryFields: MonetaryFields,
    val cashWithdrawalFromMxMonetaryFields: MonetaryFields,
    val isRoute: Boolean,
    val requiredAgreements: List<DeliveryAgreementType>,
    val isReturnDelivery: Boolean,
    val returnInfo: DeliveryReturnInfo,
    val isReturnableDelivery: Boolean,
    val isContactlessDelivery: Boolean,
    val dasherPreferredByStoreBonusCents: Int,
    val dasherPreferredByStoreBonusMonetaryFields: MonetaryFields,
    val source: FulfillmentType,
    val isSignatureRequired: Boolean,
    val dasherAcceptAssignmentRemainingSeconds: Float,
    val dasherAcceptAssignmentMaxSeconds: Float,
    val isBatched: Boolean,
    val isDropoffGeofenceAllowed: Boolean,
    val dasherAcceptAssignmentTimerEnd: Date?,
    val isLeaveDeliveryLocationShown: Boolean,
    val deliveryLocation: String?,
    val deliveryLocationDescription: String?,
    val isWaitingForTheCustomer: Boolean,
    val pickupContacts: List<DeliveryContact>,
    val dropoffContacts: List<DeliveryContact>,
    val additionalText: String?,
    val badgeType: String,
    val isDriveOrder: Boolean,
    val guaranteedPayForDriveDelivery: Int,
    val guaranteedPayForDriveDeliveryMonetaryFields: MonetaryFields,
    val actualPayMayChange: Boolean,
    val eligibleCateringSetupPay: Int,
    val eligibleCateringSetupPayMonetaryFields: MonetaryFields,
    val dasherOfferedPay: Int,
    val dasherOfferedPayMonetaryFields: MonetaryFields,
    val quotedPPAH: MonetaryFields,
    val postTipRemainingDays: Int,
    val isSameStorePickup: Boolean,
    val isReturnInfoShown: Boolean,
    val packageDetails: PackageDetails,
    val acceptSecondaryInstructions: List<String>,
    val acceptPrimaryInstructions: List<String>,
    val displayDurationString: String,
    val assignmentGuaranteedPayCents: Int,
    val assignmentGuaranteedPayMonetaryFields: MonetaryFields,
    val latestDeliveryTime: Date?,
    val isPreassigned: Boolean,
    val isShopAndDeliver: Boolean,
    val isBarcodeItemsScanningComplete: Boolean,
    val giftMetadata: GiftMetadata,
    val compartmentIndicator: String,
    val idVerificationMethodType: ScanMode,
    val arrivalForPickupModalSettings: ArrivalForPickupModalSettings,
    val pickupModalSettings: PickupModalSettings,
    val consumerLocalizedNames: LocalizedNames?,
    val acceptModalVersion: String?,
    val shadowInfo: ShadowInfo,
    val cxAgeVerification: CxAgeVerificationType,
    val cxAgeVerificationImageUrl: String?,
    val showPaySummary: Boolean
) {

    // Decided by `source` alone. `shadowInfo` is not consulted, so a populated shadowInfo with
    // another source still returns false.
    fun isAdShadow(): Boolean = source == FulfillmentType.AD_SHADOW

    // Reads `unitAmount` from the MonetaryFields, not `cashOnDeliveryDollars`. For example,
    // dollars 12.5 with unitAmount 0 gives false, and unitAmount 500 gives true. Zero and negative
    // amounts both count as no cash on delivery.
    fun hasCashOnDelivery(): Boolean = cashOnDeliveryMonetaryFields.unitAmount > 0

    // A null timestamp is taken as meaning the delivery time is absent. This is a function, while
    // the matching pickup check below is a property.
    fun hasActualDeliveryTime(): Boolean = actualDeliveryTime != null

    // Both DRIVE and DRIVE_SOF count, so isDriveSof() implies isDrive() but not the reverse. The
    // `isDriveOrder` flag is not consulted here, so it can disagree with this result.
    fun isDrive(): Boolean = source == FulfillmentType.DRIVE || isDriveSof()

    // This is the narrower check folded into isDrive(). Callers that must treat the two Drive
    // variants differently should test this first.
    fun isDriveSof(): Boolean = source == FulfillmentType.DRIVE_SOF

    // Only MANUAL_ENTRY_ONLY returns true; every other ScanMode value gives false.
    fun isManualEntryOnly(): Boolean = idVerificationMethodType == ScanMode.MANUAL_ENTRY_ONLY

    // `source` holds one value, so this is never true at the same time as isDrive() or
    // isAdShadow().
    fun isMarketplace(): Boolean = source == FulfillmentType.MARKETPLACE

    // This is computed on each access from `actualPickupTime` and has no backing field. It is
    // therefore not a constructor property and takes no part in equals or copy.
    val hasActualPickupTime: Boolean
        // Without @JvmName, Java callers would see the getter as getHasActualPickupTime(). The
        // annotation exposes it as hasActualPickupTime(), in line with the other has... methods.
        @JvmName("hasActualPickupTime") get() = actualPickupTime != null
}
