/*
 * Converts delivery data between three shapes: the network DeliveryResponse, the stored
 * DeliveryEntity with its child rows, and the domain Delivery. toDeliveryEntity flattens one
 * response into a single entity row, while separate mappers build the contact, item, equipment,
 * agreement and accept-instruction rows, each stamped with the same delivery id. toDeliveryDomain
 * rebuilds a Delivery from an entity plus those child lists, turning most nulls into empty
 * strings, zeros or false. fromResponse runs both passes in memory, so its result has the same
 * defaults as one read back from storage. The mapper keeps no state; only the timer end dates
 * depend on the moment of mapping.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.android.i18n.localizednames.LocalizedNamesMapper
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.core.database.entities.ArrivalForPickupModalSettingsEntity
import com.brarilio.driverapp.core.database.entities.DasherEquipmentEntity
import com.brarilio.driverapp.core.database.entities.DeliveryAgreementsEntity
import com.brarilio.driverapp.core.database.entities.DeliveryContactEntity
import com.brarilio.driverapp.core.database.entities.DeliveryItemEntity
import com.brarilio.driverapp.core.database.entities.DeliveryEntity
import com.brarilio.driverapp.core.database.entities.DeliveryInstructionsEntity
import com.brarilio.driverapp.core.database.entities.DeliveryStopType
import com.brarilio.driverapp.core.database.entities.InstructionPreference
import com.brarilio.driverapp.core.database.entities.PickupModalSettingsEntity
import com.brarilio.driverapp.core.database.entities.ShadowInfoEntity
import com.brarilio.driverapp.core.models.domain.ArrivalForPickupModalSettings
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.core.models.domain.DeliveryContact
import com.brarilio.driverapp.core.models.domain.DeliveryItem
import com.brarilio.driverapp.core.models.domain.DeliveryReturnInfo
import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.core.models.domain.GiftMetadata
import com.brarilio.driverapp.core.models.domain.Location2
import com.brarilio.driverapp.core.models.domain.PackageDetails
import com.brarilio.driverapp.core.models.domain.PickupModalSettings
import com.brarilio.driverapp.core.models.domain.ShadowInfo
import com.brarilio.driverapp.core.models.enums.BagSize
import com.brarilio.driverapp.core.models.enums.ContactMethod
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.core.models.enums.DasherEquipmentType
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType
import com.brarilio.driverapp.core.models.enums.DeliveryReturnType
import com.brarilio.driverapp.core.models.enums.DistanceUnit
import com.brarilio.driverapp.core.models.enums.FulfillmentType
import com.brarilio.driverapp.core.models.enums.ScanMode
import com.brarilio.driverapp.core.models.network.response.DeliveryContactResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryInstructionsResponse2
import com.brarilio.driverapp.core.models.network.response.DeliveryItemResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryMetadataResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryResponse
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.util.DateUtils
import java.util.Date

object DeliveryMapper2 {

    /**
     * Returns the entity without its contacts, items, equipment or agreements; fromResponse and
     * the other to*Entities mappers build those separately under the same delivery id. The flags
     * that only the device sets (receipt confirmed, return info shown, waiting for the customer...)
     * keep their entity defaults.
     */
    @JvmStatic
    fun toDeliveryEntity(
        response: DeliveryResponse,
        fallbackCurrencyCode: String
    ): DeliveryEntity {
        // When the response has no pay details, actual, base and offered pay, the cash withdrawal,
        // quotedPPAH and postTipRemainingDays are all stored as null. Their monetary fields go to
        // toEntityFromResponseOrDefault with a null input, so what is stored for them is that
        // mapper's default with fallbackCurrencyCode.
        val payDetails = response.dasherPayDetails
        // Only the display duration, assignment guaranteed pay, latest delivery time and
        // compartment indicator are read from the metadata here. Its instruction lists are not
        // stored on this row; toAcceptInstructionEntities and fromResponse handle them.
        val metadata = response.deliveryMetadataResponse
        // With no return info, all return fields below stay null.
        val returnInfo = response.returnInfoResponse
        // The package has its own nested pay details, separate from the delivery's payDetails
        // above. The package pay columns read only the nested ones, so a package with no pay
        // details gets null package pay even when the delivery has pay.
        val packageDetails = response.packageDetails
        // Converted once and used twice, so the stored seconds and the timer end agree. When the
        // value is missing, the seconds column gets 0 while the timer end stays null, so 0 alone
        // does not show whether a timer existed.
        val waitRemainingSeconds = response.dasherWaitRemainingSeconds?.toInt()
        // The id falls back to an empty string when deliveryUuid is missing. The accept timer
        // stores the float seconds with a 0f default, but its end date comes from the truncated
        // Int: 14.9 seconds gives an end 14 seconds from mapping time, and null gives a null end.
        // isDriveOrder is false for a null source and true for "Drive" or "DRIVE". For isActive:
        // not abandoned, picked up, not yet delivered gives true; both times set gives false; any
        // abandonedTime gives false.
        return DeliveryEntity(
            id = response.deliveryUuid ?: "",
            dasherAssignedTime = response.dasherAssignedTime,
            dasherConfirmedTime = response.dasherConfirmedTime,
            orderPlacerClaimTime = response.orderPlacerClaimedTime,
            actualOrderPlaceTime = response.actualOrderPlaceTime,
            dasherConfirmedAtStoreTime = response.dasherConfirmedAtStoreTime,
            actualPickupTime = response.actualPickupTime,
            actualDeliveryTime = response.actualDeliveryTime,
            abandonedTime = response.abandonedTime,
            customerUnavailableEscalationTime = response.customerUnavailableEscalatedAt,
            customerUnavailableWaitTimeSeconds = waitRemainingSeconds ?: 0,
            customerUnavailableWaitTimerEnd = toDateOrNull(waitRemainingSeconds),
            estimatedPickupTime = response.estimatedPickupTime,
            quotedDeliveryTime = response.quotedDeliveryTime,
            dynamicDeliveryTime = response.dynamicDeliveryTime,
            dynamicPickupTime = response.dynamicPickupTime,
            consumerFirstName = response.consumer?.firstName,
            consumerLastName = response.consumer?.lastName,
            orderProtocol = response.orderProtocol,
            isReadyForPickup = response.isReadyForPickup,
            requiresPaymentCard = response.requiresPaymentCard,
            startingPointName = response.startingPoint?.name,
            startingPointId = response.startingPoint?.id,
            didRecentlySwitchFromRedCard = response.store?.didRecentlySwitchFromRedCard,
            restaurantId = response.store?.id,
            isErrorProne = response.store?.isErrorProne,
            restaurantName = response.store?.name,
            businessName = response.store?.business?.name,
            pickupAddress = toStoreEntity(response.pickupAddress),
            deliveryAddress = toStoreEntity(response.deliveryAddress),
            deliveryNotesEnabled = response.deliveryNotesEnabled,
            deliveryNotes = response.deliveryNotes,
            barcodeScanningRequired = response.barcodeScanningRequired,
            requiresDropOffConfirmation = response.requiresDropOffConfirmation,
            subtotal = response.subtotal,
            subtotalMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.subtotalMonetaryFields,
                fallbackCurrencyCode
            ),
            itemCount = response.itemCount,
            orderCartMinimumAgeRequirement = response.orderCart?.minAgeRequirement,
            orderCartContainsAlcohol = response.orderCart?.containsAlcohol,
            dasherSpecialInstructions = response.dasherSpecialInstructions,
            cashOnDeliveryCents = response.cashOnDeliveryCents ?: 0,
            cashOnDeliveryMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.cashOnDeliveryMonetaryFields,
                fallbackCurrencyCode
            ),
            isPostTippingEverEligible = response.isPostTippingEverEligible ?: false,
            isPreTippable = response.isPreTippable,
            dasherConfirmedAtConsumerTime = response.dasherConfirmedAtConsumerTime,
            isPreferredDasher = response.isDasherPreferredByStore,
            shiftId = response.shift,
            cateringSetupInstructionUrl = response.driveStoreCateringSetupInstruction?.url,
            actualPay = payDetails?.actualPay,
            actualPayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                payDetails?.actualPayMonetaryFields,
                fallbackCurrencyCode
            ),
            dasherConfirmAtConsumerOnTimeBonusCents = response.dasherConfirmAtConsumerOnTimeBonusCents,
            dasherConfirmAtConsumerOnTimeBonusMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.dasherConfirmAtConsumerOnTimeBonusMonetaryFields,
                fallbackCurrencyCode
            ),
            dasherPreferredByStoreBonusCents = response.dasherPreferredByStoreBonusCents,
            dasherPreferredByStoreBonusMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.dasherPreferredByStoreBonusMonetaryFields,
                fallbackCurrencyCode
            ),
            source = response.source,
            signatureRequired = response.signatureRequired,
            dasherAcceptAssignmentRemainingSeconds = response.dasherAcceptAssignmentRemainingSeconds ?: 0f,
            dasherAcceptAssignmentMaxSeconds = response.dasherAcceptAssignmentMaxSeconds ?: 0f,
            dasherAcceptAssignmentTimerEnd = toDate(response.dasherAcceptAssignmentRemainingSeconds?.toInt()),
            isDriveOrder = "drive".equals(response.source, ignoreCase = true),
            guaranteedPayForDriveDelivery = response.minPayForRequestADasherDelivery,
            guaranteedPayForDriveDeliveryMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.minPayForRequestADasherDeliveryMonetaryFields,
                fallbackCurrencyCode
            ),
            actualPayMayChange = payDetails?.actualPayMayChange,
            additionalText = response.acceptModalBadge?.additionalText,
            badgeType = response.acceptModalBadge?.badgeType,
            // still active while neither abandoned nor fully picked up and delivered
            isActive = response.abandonedTime == null &&
                (response.actualPickupTime == null || response.actualDeliveryTime == null),
            isReturnDelivery = response.isReturnDelivery,
            volumeClassification = response.volumeClassification,
            orderId = response.orderId,
            basePay = payDetails?.basePay,
            basePayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                payDetails?.basePayMonetaryFields,
                fallbackCurrencyCode
            ),
            eligibleCateringSetupPay = response.eligibleCateringSetupPay,
            eligibleCateringSetupPayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.eligibleCateringSetupPayMonetaryFields,
                fallbackCurrencyCode
            ),
            isRoute = response.isRoute,
            displayDurationString = metadata?.displayDurationString,
            assignmentGuaranteedPayCents = metadata?.assignmentGuaranteedPayCents,
            assignmentGuaranteedPayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                metadata?.assignmentGuaranteedPayMonetaryFields,
                fallbackCurrencyCode
            ),
            latestDeliveryTime = metadata?.latestDeliveryTime,
            returnTitle = returnInfo?.returnTitle,
            returnType = returnInfo?.returnType,
            returnInstructionsTitle = returnInfo?.returnInstructionsResponse?.instructionsHeader,
            returnInstructionsSummary = returnInfo?.returnInstructionsResponse?.instructionsSummary,
            returnInstructionsDetailed = returnInfo?.returnInstructionsResponse?.instructionsDetailed,
            returnPayTitle = returnInfo?.returnPayDetailsResponse?.payHeader,
            returnPayDisplay = returnInfo?.returnPayDetailsResponse?.displayPay,
            cashWithdrawalFromMx = payDetails?.cashWithdrawalFromMx,
            cashWithdrawalFromMxMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                payDetails?.cashWithdrawalFromMxMonetaryFields,
                fallbackCurrencyCode
            ),
            dasherOfferedPay = payDetails?.dasherOfferedPay,
            dasherOfferedPayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                payDetails?.dasherOfferedPayMonetaryFields,
                fallbackCurrencyCode
            ),
            quotedPPAH = MonetaryFieldsMapper.toEntityFromResponseOrDefault(payDetails?.quotedPPAH, fallbackCurrencyCode),
            postTipRemainingDays = payDetails?.postTipRemainingDays,
            packageId = packageDetails?.packageId,
            packageDeliveryCount = packageDetails?.deliveryCount,
            packageRemainingDeliveryCount = packageDetails?.remainingDeliveryCount,
            packageCompletedDeliveryCount = packageDetails?.completedDeliveryCount,
            packageActualPay = packageDetails?.dasherPayDetails?.actualPay,
            packageActualPayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                packageDetails?.dasherPayDetails?.actualPayMonetaryFields,
                fallbackCurrencyCode
            ),
            packageOfferedPay = packageDetails?.dasherPayDetails?.dasherOfferedPay,
            packageOfferedPayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                packageDetails?.dasherPayDetails?.dasherOfferedPayMonetaryFields,
                fallbackCurrencyCode
            ),
            isReturnableDelivery = response.isReturnableDelivery,
            isSignatureRelationshipRequired = response.isSignatureRelationshipRequired,
            isContactlessDelivery = response.isContactlessDelivery,
            isShopAndDeliver = response.isShopAndDeliver,
            isGift = response.giftMetadata?.isGift,
            giftRecipient = response.giftMetadata?.giftRecipient,
            giftRecipientHasContactInfo = response.giftMetadata?.giftRecipientHasContactInfo,
            compartmentIndicator = metadata?.compartmentIndicator,
            alcoholIdVerificationMethodType = response.alcoholIdVerificationMethodType,
            pickupModalSettings = toPrivacyEntity(response.pickupModalSettings),
            arrivalForPickupModalSettings = toAddressEntity(response.arrivalForPickupModalSettings),
            consumerLocalizedNames = response.consumer?.localizedNames?.let { LocalizedNamesMapper.toEntity(it) },
            acceptModalVersion = response.acceptModalVersion,
            shadowInfo = toLocationEntity(response.shadowInfo),
            cxAgeVerification = CxAgeVerificationType.toIdVerificationMethodType(response.cxAgeVerification),
            cxAgeVerificationImage = response.cxAgeVerificationImage,
            showPaySummary = response.showPaySummary
        )
    }

    /**
     * A null entity means no settings were stored, and it gives both flags false and an empty tip
     * text, so the domain delivery always has an object here. The entity's isCurbsidePickup
     * becomes showCurbsidePickupAtStore.
     */
    private fun toPrivacyDomain(entity: PickupModalSettingsEntity?): PickupModalSettings {
        return PickupModalSettings(
            showDropoffDetails = entity?.showDropoffDetails ?: false,
            showCurbsidePickupAtStore = entity?.isCurbsidePickup ?: false,
            minTipDisplayText = entity?.minTipDisplayText ?: ""
        )
    }

    /**
     * Keeps a missing settings block as null in storage, so the entity does not hold an
     * all-default object. toPrivacyDomain turns that null back into defaults when reading.
     */
    private fun toPrivacyEntity(response: DeliveryResponse.PickupModalSettingsResponse?): PickupModalSettingsEntity? {
        if (response == null) return null
        // The arguments are positional, so their order must stay showDropoffDetails,
        // isCurbsidePickup, minTipDisplayText to match the entity constructor. Reordering the two
        // Boolean parameters there would still compile and swap the values without warning.
        return PickupModalSettingsEntity(
            response.showDropoffDetails,
            response.isCurbsidePickup,
            response.minTipDisplayText
        )
    }

    /**
     * Stored distances are bare meter counts; each becomes a Distance in METERS, so 1500 is stored
     * and read as Distance(1500.0, METERS). A missing distance stays null, while the text fields
     * become empty strings and the flags false, including when the whole entity is null.
     */
    private fun toLocationDomain(entity: ShadowInfoEntity?): ShadowInfo {
        return ShadowInfo(
            avgDeliveryDistance = entity?.avgDeliveryDistanceMeters?.let { Distance(it.toDouble(), DistanceUnit.METERS) },
            maxDeliveryDistance = entity?.maxDeliveryDistanceMeters?.let { Distance(it.toDouble(), DistanceUnit.METERS) },
            shouldHideShadowPayInfo = entity?.shouldHideShadowPayInfo ?: false,
            shadowPayInfoTitle = entity?.shadowPayInfoTitle ?: "",
            shadowPayInfoDescription = entity?.shadowPayInfoDescription ?: "",
            additionalCompensationTitle = entity?.additionalCompensationTitle ?: "",
            additionalCompensationDescription = entity?.additionalCompensationDescription ?: "",
            shouldShowWaitingForOrderViewV2 = entity?.showWaitingForOrderViewV2 ?: false
        )
    }

    /**
     * A null response stores no shadow info; toLocationDomain later gives the defaults for it.
     */
    private fun toLocationEntity(response: DeliveryResponse.ShadowInfoResponse?): ShadowInfoEntity? {
        if (response == null) return null
        // The named arguments also rename fields: payInfoTitle and payInfoDescription are stored
        // as shadowPayInfoTitle and shadowPayInfoDescription, and toLocationDomain reads those
        // stored names.
        return ShadowInfoEntity(
            avgDeliveryDistanceMeters = response.avgDeliveryDistanceMeters,
            maxDeliveryDistanceMeters = response.maxDeliveryDistanceMeters,
            shouldHideShadowPayInfo = response.shouldHideShadowPayInfo,
            shadowPayInfoTitle = response.payInfoTitle,
            shadowPayInfoDescription = response.payInfoDescription,
            additionalCompensationTitle = response.additionalCompensationTitle,
            additionalCompensationDescription = response.additionalCompensationDescription,
            showWaitingForOrderViewV2 = response.showWaitingForOrderViewV2
        )
    }

    /**
     * Used for the accept assignment timer. A null count gives a null date; otherwise the end date
     * is worked out once, when the entity is built, and stored, so later reads of the entity do
     * not move it.
     */
    private fun toDate(seconds: Int?): Date? {
        return seconds?.let { DateUtils.nowPlusSeconds(it) }
    }

    /**
     * Public and static, and used by toDeliveryEntity for the customer-unavailable wait timer. It
     * has the same null rule as toDate: no seconds, no end date.
     */
    @JvmStatic
    fun toDateOrNull(seconds: Int?): Date? {
        return seconds?.let { DateUtils.nowPlusSeconds(it) }
    }

    /**
     * Every missing text field becomes an empty string, every missing flag false, and a missing
     * latitude or longitude 0.0. A null address entity gives an address made entirely of these
     * defaults rather than null, so callers never null-check the result.
     */
    @JvmStatic
    fun toAddressDomain(addressEntity: DeliveryEntity.Address?): DeliveryAddress {
        // A point is built only when both coordinates are present. A lone latitude or longitude
        // is dropped and the point stays null.
        val parkingLatitude = addressEntity?.parkingPointLatitude
        val parkingLongitude = addressEntity?.parkingPointLongitude
        val parkingPoint = if (parkingLatitude != null && parkingLongitude != null) {
            Location2(parkingLatitude, parkingLongitude)
        } else {
            null
        }
        // The navigation point is checked on its own, apart from the parking point, so a stop can
        // have one point and not the other.
        val navigationLatitude = addressEntity?.navigationPointLatitude
        val navigationLongitude = addressEntity?.navigationPointLongitude
        // For example, a stored navigation latitude with no longitude gives a null
        // navigationPoint, even though latitude and longitude of the address itself may be
        // present.
        val navigationPoint = if (navigationLatitude != null && navigationLongitude != null) {
            Location2(navigationLatitude, navigationLongitude)
        } else {
            null
        }
        // isLocationOverriden keeps the spelling of the entity field and defaults to false when
        // the entity or the value is missing.
        return DeliveryAddress(
            addressId = addressEntity?.addressId ?: "",
            dasherInstructions = addressEntity?.dasherInstructions ?: "",
            entryCode = addressEntity?.entryCode ?: "",
            parkingInstructions = addressEntity?.parkingInstructions ?: "",
            parkingTips = addressEntity?.parkingTips ?: "",
            subpremise = addressEntity?.subpremise ?: "",
            establishmentName = addressEntity?.establishmentName ?: "",
            shortname = addressEntity?.shortname ?: "",
            street = addressEntity?.street ?: "",
            city = addressEntity?.city ?: "",
            state = addressEntity?.state ?: "",
            zipCode = addressEntity?.zipCode ?: "",
            printableAddress = addressEntity?.printableAddress ?: "",
            latitude = addressEntity?.latitude ?: 0.0,
            longitude = addressEntity?.longitude ?: 0.0,
            arrivingInstructionsImageUrl = addressEntity?.arrivingInstructionsImageUrl ?: "",
            arrivingAdditionalInstructions = addressEntity?.arrivingAdditionalInstructions ?: "",
            arrivedAdditionalInstructions = addressEntity?.arrivedAdditionalInstructions ?: "",
            parkingPoint = parkingPoint,
            showParkingPrompt = addressEntity?.showParkingPrompt ?: false,
            parkingPromptMessage = addressEntity?.parkingPromptMessage ?: "",
            parkingPromptInputText = addressEntity?.parkingPromptInputText ?: "",
            parkingTitle = addressEntity?.parkingTitle ?: "",
            parkingInputHint = addressEntity?.parkingInputHint ?: "",
            isParkingPromptShownOnStartup = addressEntity?.isParkingPromptShownOnStartup ?: false,
            navigationPoint = navigationPoint,
            isLocationOverriden = addressEntity?.isLocationOverriden ?: false
        )
    }

    /**
     * pickUpContacts and dropOffContacts are the stored contacts of each stop; tags and
     * paymentCategories are the primary and secondary accept instructions; pizzaTags the
     * equipment rows and instructions the required agreements.
     */
    @JvmStatic
    fun toDeliveryDomain(
        entity: DeliveryEntity,
        pickUpContacts: List<DeliveryContactEntity>,
        dropOffContacts: List<DeliveryContactEntity>,
        items: List<DeliveryItemEntity>,
        tags: List<String>?,
        paymentCategories: List<String>?,
        pizzaTags: List<DasherEquipmentEntity>?,
        instructions: List<DeliveryAgreementsEntity>?,
        isBatch: Boolean = false,
        fallbackCurrencyCode: String
    ): Delivery {
        // Only the agreement value of each row is kept, in row order; the delivery id on the rows
        // is dropped. A null list means no agreements and gives an empty list.
        val requiredAgreements = instructions?.map { it.agreement } ?: emptyList()
        // A PackageDetails is built for every delivery, including one not in a package: then the
        // id is empty and every count and pay is 0. Callers have to check packageId or the counts
        // to tell whether there is a package.
        val packageDetails = PackageDetails(
            packageId = entity.packageId ?: "",
            packageDeliveryCount = entity.packageDeliveryCount ?: 0,
            packageRemainingDeliveryCount = entity.packageRemainingDeliveryCount ?: 0,
            packageCompletedDeliveryCount = entity.packageCompletedDeliveryCount ?: 0,
            packageActualPay = entity.packageActualPay ?: 0,
            packageActualPayMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.packageActualPayMonetaryFields, fallbackCurrencyCode),
            packageOfferedPay = entity.packageOfferedPay ?: 0,
            packageOfferedPayMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.packageOfferedPayMonetaryFields, fallbackCurrencyCode)
        )

        // cashOnDeliveryCents is non-null on the entity, so 1250 cents becomes 12.5 and a response
        // with no value ends as 0.0. isCateringSetupRequired is false for a null or empty URL.
        // Equipment goes through toPizzaBagTags, so only pizza bag rows survive. Pickup and
        // dropoff contacts stay in separate lists, in the order given. giftMetadata, returnInfo,
        // shadowInfo and both modal settings are always built, with defaults when nothing was
        // stored.
        return Delivery(
            id = entity.id,
            dasherAssignedTime = entity.dasherAssignedTime,
            dasherConfirmedTime = entity.dasherConfirmedTime,
            orderPlacerClaimTime = entity.orderPlacerClaimTime,
            actualOrderPlaceTime = entity.actualOrderPlaceTime,
            dasherConfirmedAtStoreTime = entity.dasherConfirmedAtStoreTime,
            actualPickupTime = entity.actualPickupTime,
            actualDeliveryTime = entity.actualDeliveryTime,
            abandonedTime = entity.abandonedTime,
            customerUnavailableEscalationTime = entity.customerUnavailableEscalationTime,
            customerUnavailableWaitTimeSeconds = entity.customerUnavailableWaitTimeSeconds,
            customerUnavailableWaitTimerEnd = entity.customerUnavailableWaitTimerEnd,
            estimatedPickupTime = entity.estimatedPickupTime,
            quotedDeliveryTime = entity.quotedDeliveryTime,
            dynamicDeliveryTime = entity.dynamicDeliveryTime,
            dynamicPickupTime = entity.dynamicPickupTime,
            restaurantId = entity.restaurantId ?: "",
            isErrorProne = entity.isErrorProne ?: false,
            restaurantName = entity.restaurantName ?: "",
            businessName = entity.businessName,
            orderProtocol = ContactMethod.fromValue(entity.orderProtocol),
            // The entity's own default: ready unless the server says otherwise.
            isReadyForPickup = entity.isReadyForPickup ?: true,
            isRequiresPaymentCard = entity.requiresPaymentCard ?: false,
            startingPointName = entity.startingPointName,
            startingPointId = entity.startingPointId ?: 0,
            didRecentlySwitchFromRedCard = entity.didRecentlySwitchFromRedCard ?: false,
            dasherEquipments = toPizzaBagTags(pizzaTags),
            pickupAddress = toAddressDomain(entity.pickupAddress),
            deliveryAddress = toAddressDomain(entity.deliveryAddress),
            consumerFirstName = entity.consumerFirstName ?: "",
            consumerLastName = entity.consumerLastName ?: "",
            deliverySourceName = entity.deliverySourceName ?: "",
            isDeliveryNotesEnabled = entity.deliveryNotesEnabled ?: false,
            // A catering order comes with its setup instructions.
            isCateringSetupRequired = !entity.cateringSetupInstructionUrl.isNullOrEmpty(),
            deliveryNotes = entity.deliveryNotes,
            isBarcodeScanningRequired = entity.barcodeScanningRequired ?: false,
            isSignatureRelationshipRequired = entity.isSignatureRelationshipRequired ?: false,
            requiresDropOffConfirmation = entity.requiresDropOffConfirmation ?: false,
            subtotal = entity.subtotal ?: 0,
            subtotalMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.subtotalMonetaryFields, fallbackCurrencyCode),
            itemCount = entity.itemCount ?: 0,
            items = toItemDomains(items),
            orderCartMinimumAgeRequirement = entity.orderCartMinimumAgeRequirement ?: 0,
            orderCartContainsAlcohol = entity.orderCartContainsAlcohol ?: false,
            dasherSpecialInstructions = entity.dasherSpecialInstructions,
            // stored in cents
            cashOnDeliveryDollars = entity.cashOnDeliveryCents.toDouble() / 100,
            cashOnDeliveryMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.cashOnDeliveryMonetaryFields, fallbackCurrencyCode),
            isPostTippingEverEligible = entity.isPostTippingEverEligible,
            isPreTippable = entity.isPreTippable,
            deliveryVolumeType = BagSize.deserialize(entity.volumeClassification),
            orderId = entity.orderId,
            dasherConfirmedAtConsumerTime = entity.dasherConfirmedAtConsumerTime,
            isPreferredDasher = entity.isPreferredDasher ?: false,
            shiftId = entity.shiftId,
            cateringSetupInstructionUrl = entity.cateringSetupInstructionUrl,
            actualPay = entity.actualPay ?: 0,
            actualPayMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.actualPayMonetaryFields, fallbackCurrencyCode),
            basePayMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.basePayMonetaryFields, fallbackCurrencyCode),
            dasherConfirmAtConsumerOnTimeBonusCents = entity.dasherConfirmAtConsumerOnTimeBonusCents ?: 0,
            dasherConfirmAtConsumerOnTimeBonusMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(
                entity.dasherConfirmAtConsumerOnTimeBonusMonetaryFields,
                fallbackCurrencyCode
            ),
            cashWithdrawalFromMxMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.cashWithdrawalFromMxMonetaryFields, fallbackCurrencyCode),
            isRoute = entity.isRoute ?: false,
            requiredAgreements = requiredAgreements,
            isReturnDelivery = entity.isReturnDelivery ?: false,
            returnInfo = toDetailsDomain(entity),
            isReturnableDelivery = entity.isReturnableDelivery ?: false,
            isContactlessDelivery = entity.isContactlessDelivery ?: false,
            dasherPreferredByStoreBonusCents = entity.dasherPreferredByStoreBonusCents ?: 0,
            dasherPreferredByStoreBonusMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(
                entity.dasherPreferredByStoreBonusMonetaryFields,
                fallbackCurrencyCode
            ),
            source = FulfillmentType.deserialize(entity.source),
            isSignatureRequired = entity.signatureRequired ?: false,
            dasherAcceptAssignmentRemainingSeconds = entity.dasherAcceptAssignmentRemainingSeconds,
            dasherAcceptAssignmentMaxSeconds = entity.dasherAcceptAssignmentMaxSeconds,
            isBatched = entity.isBatched ?: false,
            isDropoffGeofenceAllowed = entity.isDropoffGeofenceAllowed ?: false,
            dasherAcceptAssignmentTimerEnd = entity.dasherAcceptAssignmentTimerEnd,
            isLeaveDeliveryLocationShown = entity.isLeaveDeliveryLocationShown ?: false,
            deliveryLocation = entity.deliveryLocation,
            deliveryLocationDescription = entity.deliveryLocationDescription,
            isWaitingForTheCustomer = entity.isWaitingForTheCustomer ?: false,
            pickupContacts = toContactDomains(pickUpContacts),
            dropoffContacts = toContactDomains(dropOffContacts),
            additionalText = entity.additionalText,
            badgeType = entity.badgeType ?: "",
            isDriveOrder = entity.isDriveOrder ?: false,
            guaranteedPayForDriveDelivery = entity.guaranteedPayForDriveDelivery ?: 0,
            guaranteedPayForDriveDeliveryMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(
                entity.guaranteedPayForDriveDeliveryMonetaryFields,
                fallbackCurrencyCode
            ),
            actualPayMayChange = entity.actualPayMayChange ?: false,
            eligibleCateringSetupPay = entity.eligibleCateringSetupPay ?: 0,
            eligibleCateringSetupPayMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(
                entity.eligibleCateringSetupPayMonetaryFields,
                fallbackCurrencyCode
            ),
            dasherOfferedPay = entity.dasherOfferedPay ?: 0,
            dasherOfferedPayMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.dasherOfferedPayMonetaryFields, fallbackCurrencyCode),
            quotedPPAH = MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.quotedPPAH, fallbackCurrencyCode),
            postTipRemainingDays = entity.postTipRemainingDays ?: 0,
            isSameStorePickup = entity.isSameStorePickup ?: false,
            isReturnInfoShown = entity.isReturnInfoShown ?: false,
            packageDetails = packageDetails,
            acceptSecondaryInstructions = paymentCategories ?: emptyList(),
            acceptPrimaryInstructions = tags ?: emptyList(),
            displayDurationString = entity.displayDurationString ?: "",
            assignmentGuaranteedPayCents = entity.assignmentGuaranteedPayCents ?: 0,
            assignmentGuaranteedPayMonetaryFields = MonetaryFieldsMapper.toDomainFromEntityOrDefault(
                entity.assignmentGuaranteedPayMonetaryFields,
                fallbackCurrencyCode
            ),
            latestDeliveryTime = entity.latestDeliveryTime,
            isPreassigned = entity.isPreassigned ?: false,
            isShopAndDeliver = entity.isShopAndDeliver ?: false,
            isBarcodeItemsScanningComplete = entity.isBarcodeItemsScanningComplete ?: false,
            giftMetadata = toStatusDomain(entity),
            compartmentIndicator = entity.compartmentIndicator ?: "",
            idVerificationMethodType = ScanMode.fromValue(entity.alcoholIdVerificationMethodType),
            arrivalForPickupModalSettings = toDropOffFlags(entity.arrivalForPickupModalSettings),
            pickupModalSettings = toPrivacyDomain(entity.pickupModalSettings),
            consumerLocalizedNames = entity.consumerLocalizedNames?.let { LocalizedNamesMapper.toLocalizedNames(it) },
            acceptModalVersion = entity.acceptModalVersion,
            shadowInfo = toLocationDomain(entity.shadowInfo),
            cxAgeVerification = toAgeVerificationType(entity, isBatch),
            cxAgeVerificationImageUrl = entity.cxAgeVerificationImage,
            showPaySummary = entity.showPaySummary ?: false
        )
    }

    /**
     * Gives the same Delivery that storing and reading back would give, without writing anything.
     * isBatch is left at false here, so the age verification type of the result is NONE.
     */
    @JvmStatic
    fun fromResponse(response: DeliveryResponse, fallbackCurrencyCode: String): Delivery {
        // The entity is built first so that the domain pass sees stored values and their defaults,
        // for example a missing cash on delivery amount stored as 0 and read as 0.0.
        val deliveryEntity =
            toDeliveryEntity(response, fallbackCurrencyCode)
        // This must use the same fallback as the id in toDeliveryEntity. If it does not,
        // contacts, items, equipment and agreements carry an id that differs from their parent
        // entity.
        val deliveryId = response.deliveryUuid ?: ""
        // The same contact mapper serves both stops; only the stop type differs, and a null list
        // gives no contacts.
        val pickUpContacts = toContactEntities(
            response.dasherPickUpContacts,
            deliveryId, DeliveryStopType.PICKUP
        )
        // Dropoff contacts are kept apart from pickup contacts here and in the domain object.
        val dropOffContacts = toContactEntities(
            response.dasherDropoffContacts,
            deliveryId, DeliveryStopType.DROPOFF
        )
        // Items get the same delivery id as the entity, and a null list gives no items.
        val items =
            toItemEntities(response.items, deliveryId)
        // The accept instructions are passed on as plain strings and not turned into instruction
        // entities, so toAcceptInstructionEntities is not needed on this path.
        val metadata: DeliveryMetadataResponse? = response.deliveryMetadataResponse
        // The metadata instruction lists are passed on as the tags (primary) and
        // paymentCategories (secondary) arguments, in that order. Nulls become empty lists inside
        // toDeliveryDomain.
        return toDeliveryDomain(
            deliveryEntity,
            pickUpContacts,
            dropOffContacts,
            items,
            metadata?.displayDetails,
            metadata?.displayFooterNotes,
            toFlagEntities(deliveryId, response.dasherEquipments),
            toTagEntities(deliveryId, response.requiredAgreements),
            fallbackCurrencyCode = fallbackCurrencyCode)
    }

    /**
     * The recipient stays nullable while both flags default to false, so a delivery with no gift
     * data has isGift false and a null recipient.
     */
    private fun toStatusDomain(deliveryEntity: DeliveryEntity) = GiftMetadata(
        isGift = deliveryEntity.isGift ?: false,
        giftRecipient = deliveryEntity.giftRecipient,
        giftRecipientHasContactInfo = deliveryEntity.giftRecipientHasContactInfo ?: false
    )

    /**
     * isBatch is the customer id verification experiment's flag: the stored type is taken only
     * while it is on. Otherwise the result is always NONE, even when the entity stores another
     * type, so callers leaving it at its default of false never see a stored value.
     */
    private fun toAgeVerificationType(deliveryEntity: DeliveryEntity, isBatch: Boolean): CxAgeVerificationType {
        // Only the true branch reads the stored type, and a null stored type then gives NONE as
        // well.
        return if (isBatch) {
            deliveryEntity.cxAgeVerification ?: CxAgeVerificationType.NONE
        } else {
            CxAgeVerificationType.NONE
        }
    }

    /**
     * The street address comes from the nested address, the instructions and parking prompt from
     * the stop itself. A null response gives an address with every field null.
     */
    @JvmStatic
    fun toStoreEntity(storeResponse: DeliveryInstructionsResponse2?): DeliveryEntity.Address {
        // A missing nested address leaves every street field and the coordinates null while the
        // stop-level instructions may still be filled.
        val address = storeResponse?.address
        // A missing parking prompt leaves the five prompt columns null; toAddressDomain later
        // reads them as false and empty strings.
        val parkingPrompt = storeResponse?.dasherParkingDetails
        // Each point coordinate is read on its own, so a point that has only lat gives one
        // non-null column. toAddressDomain later drops such a half point and builds no Location2.
        return DeliveryEntity.Address(
            addressId = address?.addressId,
            dasherInstructions = storeResponse?.dasherInstructions,
            entryCode = storeResponse?.entryCode,
            parkingInstructions = storeResponse?.parkingInstructions,
            parkingTips = storeResponse?.parkingTips,
            subpremise = storeResponse?.subpremise,
            establishmentName = storeResponse?.establishmentName,
            shortname = address?.shortname,
            street = address?.street,
            city = address?.city,
            state = address?.state,
            zipCode = address?.zipCode,
            printableAddress = address?.printableAddress,
            latitude = address?.latitude,
            longitude = address?.longitude,
            arrivingInstructionsImageUrl = storeResponse?.arrivingInstructionsImageUrl,
            arrivingAdditionalInstructions = storeResponse?.arrivingAdditionalInstructions,
            arrivedAdditionalInstructions = storeResponse?.arrivedAdditionalInstructions,
            parkingPointLatitude = storeResponse?.parkingPoint?.lat,
            parkingPointLongitude = storeResponse?.parkingPoint?.lng,
            showParkingPrompt = parkingPrompt?.showPrompt,
            parkingTitle = parkingPrompt?.promptTitle,
            parkingInputHint = parkingPrompt?.promptInputHint,
            parkingPromptMessage = parkingPrompt?.promptMessage,
            parkingPromptInputText = parkingPrompt?.promptInputText,
            navigationPointLatitude = storeResponse?.navigationPoint?.lat,
            navigationPointLongitude = storeResponse?.navigationPoint?.lng,
            isLocationOverriden = address?.isLocationOverriden
        )
    }

    /**
     * The response carries no delivery id or stop type; both come from the caller and are stamped
     * on the row, while callable and textable are copied unchanged.
     */
    @JvmStatic
    fun toContactEntity(
        contact: DeliveryContactResponse,
        deliveryId: String,
        contactType: DeliveryStopType
    ): DeliveryContactEntity {
        return DeliveryContactEntity(
            deliveryId = deliveryId,
            contactType = contactType,
            descriptor = contact.descriptor,
            maskingCode = contact.maskingCode,
            isCallable = contact.isCallable,
            isTextable = contact.isTextable
        )
    }

    /**
     * Keeps the response order, one row per contact. A null or empty list gives an empty list.
     */
    @JvmStatic
    fun toContactEntities(
        contacts: List<DeliveryContactResponse>?,
        deliveryId: String,
        contactType: DeliveryStopType
    ): List<DeliveryContactEntity> {
        // A new list is made on each call, so the caller owns the result and may change it.
        val entities = mutableListOf<DeliveryContactEntity>()
        contacts?.forEach { contact ->
            entities.add(toContactEntity(contact, deliveryId, contactType))
        }
        return entities
    }

    /**
     * A missing name is stored as an empty string and a missing alcohol flag as false, but the
     * quantity and bundle key stay nullable until toItemDomain reads them.
     */
    @JvmStatic
    private fun toItemEntity(itemResponse: DeliveryItemResponse, deliveryId: String): DeliveryItemEntity {
        // The item table's columns under the entity's names: label is the name, count the
        // quantity, code the bundle key and enabled the alcohol flag.
        return DeliveryItemEntity(
            deliveryId = deliveryId,
            label = itemResponse.name ?: "",
            count = itemResponse.quantity,
            code = itemResponse.bundleKey,
            description = itemResponse.description,
            enabled = itemResponse.isAlcohol ?: false
        )
    }

    /**
     * Keeps response order, one row per item; a null list gives an empty list.
     */
    @JvmStatic
    fun toItemEntities(itemResponses: List<DeliveryItemResponse>?, deliveryId: String): List<DeliveryItemEntity> {
        val entities = mutableListOf<DeliveryItemEntity>()
        itemResponses?.forEach { itemResponse ->
            entities.add(toItemEntity(itemResponse, deliveryId))
        }
        return entities
    }

    /**
     * Only rows whose stored string equals the PIZZA_BAG value are kept, and any other equipment
     * is dropped. Three rows with one pizza bag give a list with one PIZZA_BAG; two pizza bag rows
     * give two entries, since duplicates are not removed. A null list gives an empty list.
     */
    private fun toPizzaBagTags(equipment: List<DasherEquipmentEntity>?): List<DasherEquipmentType> {
        val pizzaBagTags = mutableListOf<DasherEquipmentType>()
        equipment?.forEach { flagEntity ->
            if (flagEntity.equipment == DasherEquipmentType.PIZZA_BAG.value) {
                pizzaBagTags.add(DasherEquipmentType.PIZZA_BAG)
            }
        }
        return pizzaBagTags
    }

    /**
     * Missing descriptor and masking code become empty strings; the two capability flags are
     * passed on as stored.
     */
    @JvmStatic
    fun toContactDomain(contact: DeliveryContactEntity): DeliveryContact {
        return DeliveryContact(
            descriptor = contact.descriptor ?: "",
            maskingCode = contact.maskingCode ?: "",
            isTextable = contact.isTextable,
            isCallable = contact.isCallable
        )
    }

    /**
     * One domain contact per row, in row order; an empty list gives an empty list.
     */
    @JvmStatic
    fun toContactDomains(contactList: List<DeliveryContactEntity>): List<DeliveryContact> {
        val contactDomainList = mutableListOf<DeliveryContact>()
        contactList.forEach { entity ->
            contactDomainList.add(toContactDomain(entity))
        }
        return contactDomainList
    }

    /**
     * Reverses the column names used by toItemEntity. A stored row with count null and label
     * "Fries" gives quantity 0 and name "Fries".
     */
    @JvmStatic
    fun toItemDomain(entity: DeliveryItemEntity): DeliveryItem {
        return DeliveryItem(
            description = entity.description ?: "",
            quantity = entity.count ?: 0,
            bundleKey = entity.code ?: "",
            name = entity.label ?: "",
            isAlcohol = entity.enabled ?: false
        )
    }

    /**
     * One domain item per row, in row order.
     */
    @JvmStatic
    fun toItemDomains(itemResponseList: List<DeliveryItemEntity>): List<DeliveryItem> {
        val itemDomainList = mutableListOf<DeliveryItem>()
        itemResponseList.forEach { entity ->
            itemDomainList.add(toItemDomain(entity))
        }
        return itemDomainList
    }

    /**
     * Positional arguments: delivery id, the instruction text, then its preference. The entity
     * constructor must keep that order, since the first two are both strings and a swap would
     * still compile.
     */
    private fun toInstructionEntity(
        deliveryId: String,
        instructionType: String,
        type: InstructionPreference?
    ): DeliveryInstructionsEntity {
        return DeliveryInstructionsEntity(
            deliveryId,
            instructionType,
            type
        )
    }

    /**
     * Every row of one call shares the same preference. A null list gives an empty list, and
     * duplicate strings give duplicate rows.
     */
    private fun toInstructionEntities(
        deliveryId: String,
        instructionTypes: List<String>?,
        type: InstructionPreference?
    ): MutableList<DeliveryInstructionsEntity> {
        val instructionList = mutableListOf<DeliveryInstructionsEntity>()
        instructionTypes?.forEach { instructionType ->
            instructionList.add(
                toInstructionEntity(
                    deliveryId,
                    instructionType,
                    type
                )
            )
        }
        return instructionList
    }

    /**
     * A missing entity gives both flags false. The stored isCurbsidePickup becomes
     * showCurbsidePickupOnArrival.
     */
    private fun toDropOffFlags(entity: ArrivalForPickupModalSettingsEntity?): ArrivalForPickupModalSettings {
        return ArrivalForPickupModalSettings(
            showCurbsidePickupOnArrival = entity?.isCurbsidePickup ?: false,
            shouldShowOrderOfferedAtArrival = entity?.showOrderOfferedAtArrival ?: false
        )
    }

    /**
     * A null response stores no settings, and toDropOffFlags turns that back into defaults. The
     * two Boolean arguments are positional and must stay in the constructor's order.
     */
    private fun toAddressEntity(
        response: DeliveryResponse.ArrivalForPickupModalSettingsResponse?
    ): ArrivalForPickupModalSettingsEntity? {
        if (response == null) return null
        return ArrivalForPickupModalSettingsEntity(
            response.isCurbsidePickup,
            response.showOrderOfferedAtArrival
        )
    }

    /**
     * A null list gives an empty list. Each string is mapped through toDeliveryAgreementType, so
     * unknown values become NONE.
     */
    fun toTagEntities(deliveryId: String, list: List<String>?): List<DeliveryAgreementsEntity> {
        // No entry is skipped: three strings give three rows in input order, duplicates included,
        // all with the given delivery id.
        return list?.map { item ->
            DeliveryAgreementsEntity(
                deliveryId = deliveryId,
                agreement = DeliveryAgreementType.toDeliveryAgreementType(item)
            )
        } ?: emptyList()
    }

    /**
     * Primary instructions (the metadata's display details) are added before secondary ones (its
     * footer notes), each tagged with its preference, and list order is kept within each group. A
     * null response or null lists give no rows.
     */
    fun toAcceptInstructionEntities(response: DeliveryResponse?): List<DeliveryInstructionsEntity> {
        // The delivery id is read from the response, not passed in.
        if (response == null) return emptyList()
        val instructionList = mutableListOf<DeliveryInstructionsEntity>()
        val metadata: DeliveryMetadataResponse? = response.deliveryMetadataResponse
        // Same empty-string fallback as the entity id in toDeliveryEntity, so these rows stay tied
        // to the entity built from the same response.
        val deliveryId = response.deliveryUuid ?: ""
        // Primary rows are added first, so in the result every primary instruction comes before
        // every secondary one.
        instructionList.addAll(
            toInstructionEntities(
                deliveryId,
                metadata?.displayDetails,
                InstructionPreference.ACCEPT_PRIMARY_INSTRUCTIONS
            )
        )
        // Footer notes are added after all display details, and only while both are taken from the
        // same metadata.
        instructionList.addAll(
            toInstructionEntities(
                deliveryId,
                metadata?.displayFooterNotes,
                InstructionPreference.ACCEPT_SECONDARY_INSTRUCTIONS
            )
        )
        return instructionList
    }

    /**
     * Strings are stored as they come, not converted to an enum. Null or empty entries and the
     * UNDEFINED value are skipped: a list of an empty string, DasherEquipmentType.UNDEFINED.value
     * and DasherEquipmentType.PIZZA_BAG.value gives one row. Duplicates are kept.
     */
    fun toFlagEntities(deliveryId: String, list: List<String>?): List<DasherEquipmentEntity> {
        val flagEntityList = mutableListOf<DasherEquipmentEntity>()
        list?.forEach { flag ->
            if (!FormatUtils.isNullOrEmpty(flag) && DasherEquipmentType.UNDEFINED.value != flag) {
                flagEntityList.add(
                    DasherEquipmentEntity(
                        deliveryId = deliveryId,
                        equipment = flag
                    )
                )
            }
        }
        return flagEntityList
    }

    /**
     * Each null return field becomes an empty string; the return type goes through
     * toDeliveryReturnType, which gives NONE when no return info was stored.
     */
    fun toDetailsDomain(entity: DeliveryEntity): DeliveryReturnInfo = entity.run {
        // Inside run the names refer to the entity's fields, so deliveryId is the entity id. A
        // return info object is built for every delivery, including ones that are not returns;
        // isReturnDelivery is mapped separately in toDeliveryDomain.
        DeliveryReturnInfo(
            deliveryId = id,
            returnTitle = returnTitle ?: "",
            returnType = DeliveryReturnType.toDeliveryReturnType(returnType),
            instructionsTitle = returnInstructionsTitle ?: "",
            instructionsSummary = returnInstructionsSummary ?: "",
            instructionsDetailed = returnInstructionsDetailed ?: "",
            returnPayTitle = returnPayTitle ?: "",
            returnPayDisplay = returnPayDisplay ?: ""
        )
    }

}
