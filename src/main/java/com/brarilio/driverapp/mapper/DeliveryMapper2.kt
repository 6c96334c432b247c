package com.brarilio.driverapp.mapper

import com.brarilio.android.i18n.localizednames.LocalizedNamesMapper
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.core.database.entities.ArrivalForPickupModalSettingsEntity
import com.brarilio.driverapp.core.database.entities.DasherEquipmentEntity
import com.brarilio.driverapp.core.database.entities.DeliveryAgreementsEntity
import com.brarilio.driverapp.core.database.entities.DeliveryContactEntity
import com.brarilio.driverapp.core.database.entities.DeliveryDetailsEntity
import com.brarilio.driverapp.core.database.entities.DeliveryEntity2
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
import com.brarilio.driverapp.core.models.domain.Location
import com.brarilio.driverapp.core.models.domain.PackageDetails
import com.brarilio.driverapp.core.models.domain.PickupModalSettings
import com.brarilio.driverapp.core.models.domain.ShadowInfo
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.core.models.enums.DasherEquipmentType
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType
import com.brarilio.driverapp.core.models.enums.DeliverySource
import com.brarilio.driverapp.core.models.enums.DistanceUnit
import com.brarilio.driverapp.core.models.enums.IdVerificationMethodType
import com.brarilio.driverapp.core.models.enums.OrderProtocol
import com.brarilio.driverapp.core.models.enums.ReturnType
import com.brarilio.driverapp.core.models.enums.VehicleType
import com.brarilio.driverapp.core.models.network.response.AddressResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryContactResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryItemResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryMetadataResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryResponse
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.util.DateUtils
import java.util.Date

/**
 * Converts between network responses, database entities and domain models for a delivery. Entity
 * builders keep nulls where the response has them, and domain builders replace most nulls with
 * defaults.
 */
object DeliveryMapper2 {

    /**
     * Returns the entity without its contacts, items, equipment or agreements; fromResponse and
     * the other to*Entities mappers build those separately under the same delivery id.
     */
    @JvmStatic
    fun toDeliveryEntity(
        response: DeliveryResponse,
        fallbackCurrencyCode: String
    ): DeliveryEntity2 {
        // With no return info, all return fields below stay null; instructions and payDetails fall
        // to null along with it.
        val returnContract: DeliveryResponse.ReturnInfoResponse? = response.returnInfo
        val instructions = returnContract?.instructions
        val payDetails = returnContract?.payDetails
        val arrivalForPickupModalSettings = toAddressEntity(response.arrivingForPickupModalSettings)
        // These helpers return null when their part of the response is absent. The matching domain
        // mappers turn a null entity into an object with default values.
        val pickupModalSettings = toPrivacyEntity(response.pickupModalSettings)
        val shadowInfo = toLocationEntity(response.shadowInfo)
        val deliveryEntity = DeliveryEntity2(
            deliveryId = response.deliveryUuid ?: "",
            assignedTime = response.dasherAssignedTime ?: Date(),
            confirmationTime = response.dasherConfirmedTime,
            claimTime = response.orderPlacerClaimedTime,
            createdTime = response.actualOrderPlaceTime,
            dasherConfirmTime = response.dasherConfirmedAtStoreTime,
            pickupTime = response.actualPickupTime,
            deliveryTime = response.actualDeliveryTime,
            abandonedAt = response.abandonedAt,
            customerUnavailableEscalatedAt = response.customerUnavailableEscalatedAt,
            dasherWaitRemainingSeconds = response.dasherWaitRemainingSeconds?.toInt() ?: 0,
            waitingTimeExpirationTime = toDateOrNull(response.dasherWaitRemainingSeconds?.toInt()),
            pickupTimeEstimate = response.estimatedPickupTime,
            deliveryTimeEstimate = response.quotedDeliveryTime,
            dynamicDeliveryTime = response.dynamicDeliveryTime,
            dynamicPickupTime = response.dynamicPickupTime,
            consumerFirstName = response.consumer?.firstName ?: "",
            consumerLastName = response.consumer?.lastName ?: "",
            consumerPhoneNumber = response.consumer?.phoneNumber ?: "",
            orderProtocol = response.orderProtocol,
            canContactCustomer = response.canContactCustomer ?: true,
            requiresPaymentCard = response.requiresPaymentCard,
            startingPointName = response.startingPoint?.name ?: "",
            startingPointId = response.startingPoint?.id ?: 0,
            storeIsPartner = response.store?.isPartner,
            storeName = response.store?.name,
            storeHasParking = response.store?.hasParking,
            storePhoneNumber = response.store?.phoneNumber,
            storeAddress = response.store?.address?.printableAddress ?: "",
            pickupAddress = toStoreEntity(response.pickupAddress),
            deliveryAddress = toStoreEntity(response.deliveryAddress),
            signatureRequired = response.signatureRequired ?: false,
            deliveryNotes = response.deliveryNotes,
            canReassign = response.canReassign ?: false,
            requiresDropoffConfirmation = response.requiresDropoffConfirmation ?: false,
            subtotal = response.subtotal,
            subtotalMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.subtotalMonetaryFields,
                fallbackCurrencyCode
            ),
            originalPay = response.originalPay,
            orderItemCount = response.orderCart?.itemCount,
            isLargeOrder = response.orderCart?.isLargeOrder,
            dasherSpecialInstructions = response.dasherSpecialInstructions,
            cashOnDelivery = response.cashOnDelivery ?: 0,
            cashOnDeliveryMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.cashOnDeliveryMonetaryFields,
                fallbackCurrencyCode
            ),
            isPreTippable = response.isPreTippable ?: false,
            isPostTippingEverEligible = response.isPostTippingEverEligible,
            dasherConfirmedAtConsumerTime = response.dasherConfirmedAtConsumerTime,
            tippingEnabled = response.tippingEnabled ?: false,
            shortCode = response.shortCode,
            dropoffPreference = response.dropoffPreference?.value ?: "",
            totalPay = response.dasherPayDetails?.totalPay,
            totalPayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.dasherPayDetails?.totalPayMonetaryFields,
                fallbackCurrencyCode
            ),
            dasherBonus = response.dasherBonus,
            dasherBonusMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.dasherBonusMonetaryFields,
                fallbackCurrencyCode
            ),
            dasherPromotion = response.dasherPromotion,
            dasherPromotionMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.dasherPromotionMonetaryFields,
                fallbackCurrencyCode
            ),
            source = response.source,
            showOrderDetails = response.showOrderDetails ?: false,
            dasherArrivalDuration = response.dasherArrivalDuration ?: 0.0f,
            dasherArrivalDistance = response.dasherArrivalDistance ?: 0.0f,
            estimatedArrivalTime = toDate(response.dasherArrivalDuration?.toInt()),
            isDrive = "drive".equals(response.source, ignoreCase = true),
            minimumGuarantee = response.minimumGuarantee,
            minimumGuaranteeMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.minimumGuaranteeMonetaryFields,
                fallbackCurrencyCode
            ),
            hasGuarantee = response.dasherPayDetails?.hasGuarantee ?: false,
            acceptanceDescription = response.acceptanceInfo?.description,
            acceptanceTitle = response.acceptanceInfo?.title,
            // still active while neither abandoned nor fully picked up and delivered
            isInProgress = response.abandonedAt == null &&
                (response.actualPickupTime == null || response.actualDeliveryTime == null),
            isBundled = response.isBundled,
            timezone = response.timezone,
            orderNumber = response.orderNumber,
            basePay = response.dasherPayDetails?.basePay,
            basePayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.dasherPayDetails?.basePayMonetaryFields,
                fallbackCurrencyCode
            ),
            estimatedEarnings = response.estimatedEarnings,
            estimatedEarningsMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.estimatedEarningsMonetaryFields,
                fallbackCurrencyCode
            ),
            isShopAndDeliver = response.isShopAndDeliver,
            metadataTitle = response.deliveryMetadata?.title,
            metadataBonusPay = response.deliveryMetadata?.bonusPay,
            metadataBonusPayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.deliveryMetadata?.bonusPayMonetaryFields,
                fallbackCurrencyCode
            ),
            metadataExpirationTime = response.deliveryMetadata?.expirationTime,
            returnTitle = returnContract?.title,
            returnType = returnContract?.type,
            returnInstructionsSummary = instructions?.summary,
            returnInstructionsTitle = instructions?.title,
            returnInstructionsDetailed = instructions?.detailed,
            returnPayTitle = payDetails?.title,
            returnPayDisplay = payDetails?.display,
            guaranteedTotalPay = response.dasherPayDetails?.guaranteedTotalPay,
            guaranteedTotalPayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.dasherPayDetails?.guaranteedTotalPayMonetaryFields,
                fallbackCurrencyCode
            ),
            peakPay = response.dasherPayDetails?.peakPay,
            peakPayMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.dasherPayDetails?.peakPayMonetaryFields,
                fallbackCurrencyCode
            ),
            tipMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.dasherPayDetails?.tipMonetaryFields,
                fallbackCurrencyCode
            ),
            tip = response.dasherPayDetails?.tip,
            packageDescription = response.packageDetails?.description,
            packageQuantity = response.packageDetails?.quantity,
            packageWeight = response.packageDetails?.weight,
            packageVolume = response.packageDetails?.volume,
            packageFee = response.packageDetails?.fees?.fee,
            packageFeeMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.packageDetails?.fees?.feeMonetaryFields,
                fallbackCurrencyCode
            ),
            packageBonus = response.packageDetails?.fees?.bonus,
            packageBonusMonetaryFields = MonetaryFieldsMapper.toEntityFromResponseOrDefault(
                response.packageDetails?.fees?.bonusMonetaryFields,
                fallbackCurrencyCode
            ),
            isCatering = response.isCatering ?: false,
            isScheduled = response.isScheduled ?: false,
            tipEligible = response.tipEligible ?: false,
            isPackageReturn = response.isPackageReturn,
            isGift = response.giftInfo?.isGift,
            giftRecipient = response.giftInfo?.recipientName,
            giftRecipientHasContactInfo = response.giftInfo?.recipientHasContactInfo,
            metadataDescription = response.deliveryMetadata?.description,
            alcoholIdVerificationMethodType = response.alcoholIdVerificationMethodType,
            pickupModalSettings = pickupModalSettings,
            arrivalForPickupModalSettings = arrivalForPickupModalSettings,
            consumerLocalizedNames = response.consumer?.localizedNames?.let { LocalizedNamesMapper.toEntity(it) },
            accessCode = response.accessCode,
            shadowInfo = shadowInfo,
            cxAgeVerification = CxAgeVerificationType.fromValue(response.cxAgeVerificationType),
            cxAgeVerificationMessage = response.cxAgeVerificationMessage,
            shouldVerifyAge = response.shouldVerifyAge
        )
        return deliveryEntity
    }

    /**
     * A null entity yields settings with every flag false and empty tip text rather than null.
     */
    private fun toPrivacyDomain(entity: PickupModalSettingsEntity?): PickupModalSettings {
        return PickupModalSettings(
            showDropoffDetails = entity?.showDropoffDetails ?: false,
            isCurbsidePickup = entity?.isCurbsidePickup ?: false,
            minTipCurbside = entity?.minTipDisplayText ?: ""
        )
    }

    private fun toPrivacyEntity(response: DeliveryResponse.PickupModalSettingsResponse?): PickupModalSettingsEntity? {
        if (response == null) return null
        return PickupModalSettingsEntity(
            response.showDropoffDetails,
            response.isCurbsidePickup,
            response.minTipDisplayText
        )
    }

    /**
     * Distances are wrapped with METERS as the unit and stay null when absent. Text fields default
     * to empty and flags to false.
     */
    private fun toLocationDomain(entity: ShadowInfoEntity?): ShadowInfo {
        return ShadowInfo(
            avgDeliveryDistanceMeters = entity?.avgDeliveryDistanceMeters?.let { Distance(it, DistanceUnit.METERS) },
            maxDeliveryDistanceMeters = entity?.maxDeliveryDistanceMeters?.let { Distance(it, DistanceUnit.METERS) },
            hideShadowPayInfo = entity?.shouldHideShadowPayInfo ?: false,
            shadowPayInfoTitle = entity?.shadowPayInfoTitle ?: "",
            shadowPayInfoDescription = entity?.shadowPayInfoDescription ?: "",
            additionalCompensationTitle = entity?.additionalCompensationTitle ?: "",
            additionalCompensationDescription = entity?.additionalCompensationDescription ?: "",
            showWaitingForOrderViewV2 = entity?.showWaitingForOrderViewV2 ?: false
        )
    }

    private fun toLocationEntity(response: DeliveryResponse.ShadowInfoResponse?): ShadowInfoEntity? {
        if (response == null) return null
        return ShadowInfoEntity(
            avgDeliveryDistanceMeters = response.avgDeliveryDistanceMeters,
            maxDeliveryDistanceMeters = response.maxDeliveryDistanceMeters,
            shouldHideShadowPayInfo = response.hideShadowPayInfo,
            shadowPayInfoTitle = response.payInfoTitle,
            shadowPayInfoDescription = response.payInfoDescription,
            additionalCompensationTitle = response.additionalCompensationTitle,
            additionalCompensationDescription = response.additionalCompensationDescription,
            showWaitingForOrderViewV2 = response.showWaitingForOrderViewV2
        )
    }

    /**
     * Both this and toDateOrNull resolve against the clock at the moment of mapping, not when the
     * response was sent. Mapping the same response twice gives two different dates.
     */
    private fun toDate(seconds: Int?): Date? {
        return seconds?.let { DateUtils.nowPlusSeconds(it) }
    }

    @JvmStatic
    fun toDateOrNull(seconds: Int?): Date? {
        return seconds?.let { DateUtils.nowPlusSeconds(it) }
    }

    @JvmStatic
    fun toAddressDomain(addressEntity: DeliveryEntity2.Address?): DeliveryAddress {
        val dropoffLatitude = addressEntity?.dropoffLatitude
        val dropoffLongitude = addressEntity?.dropoffLongitude
        // A Location is built only when both coordinates are present. A lone latitude or longitude
        // is dropped and the location stays null.
        val dropoffLocation = if (dropoffLatitude != null && dropoffLongitude != null) {
            Location(dropoffLatitude, dropoffLongitude)
        } else {
            null
        }
        val parkingLatitude = addressEntity?.parkingLatitude
        val parkingLongitude = addressEntity?.parkingLongitude
        val parkingLocation = if (parkingLatitude != null && parkingLongitude != null) {
            Location(parkingLatitude, parkingLongitude)
        } else {
            null
        }
        return DeliveryAddress(
            addressEntity?.addressId ?: "",
            addressEntity?.city ?: "",
            addressEntity?.state ?: "",
            addressEntity?.country ?: "",
            addressEntity?.zipCode ?: "",
            addressEntity?.street ?: "",
            addressEntity?.shortName ?: "",
            addressEntity?.printableAddress ?: "",
            addressEntity?.subpremise ?: "",
            addressEntity?.countryShortName ?: "",
            addressEntity?.district ?: "",
            addressEntity?.timezone ?: "",
            addressEntity?.establishmentName ?: "",
            addressEntity?.latitude ?: 0.0,
            addressEntity?.longitude ?: 0.0,
            addressEntity?.buildingName ?: "",
            addressEntity?.placeId ?: "",
            addressEntity?.apartment ?: "",
            dropoffLocation,
            addressEntity?.shouldPromptParkingDetails ?: false,
            addressEntity?.parkingPromptTitle ?: "",
            addressEntity?.parkingPromptDescription ?: "",
            addressEntity?.parkingPromptPositiveText ?: "",
            addressEntity?.parkingPromptNegativeText ?: "",
            addressEntity?.isVerified ?: false,
            parkingLocation,
            addressEntity?.isBusiness ?: false
        )
    }

    @JvmStatic
    fun toDeliveryDomain(
        entity: DeliveryEntity2,
        pickUpContacts: List<DeliveryContactEntity>,
        dropOffContacts: List<DeliveryContactEntity>,
        items: List<DeliveryDetailsEntity>,
        tags: List<String>?,
        paymentCategories: List<String>?,
        pizzaTags: List<DasherEquipmentEntity>?,
        instructions: List<DeliveryAgreementsEntity>?,
        isBatch: Boolean = false,
        fallbackCurrencyCode: String
    ): Delivery {
        // The agreements list becomes the domain list passed to Delivery. A null list gives an
        // empty list.
        val dropOffContactList = instructions?.map { it.agreement } ?: emptyList()
        // Defaults to 0 here so that guaranteedTotalPay can fall back to the same value below.
        val totalPay = entity.totalPay ?: 0
        val packageDetails = PackageDetails(
            entity.packageDescription ?: "",
            entity.packageQuantity ?: 0,
            entity.packageWeight ?: 0,
            entity.packageVolume ?: 0,
            entity.packageFee ?: 0,
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.packageFeeMonetaryFields, fallbackCurrencyCode),
            entity.packageBonus ?: 0,
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.packageBonusMonetaryFields, fallbackCurrencyCode)
        )

        // Arguments are positional, so their order must match the Delivery constructor exactly.
        // Inserting or removing one shifts every later value into the wrong parameter without a
        // compile error wherever adjacent types match.
        return Delivery(
            entity.deliveryId,
            entity.assignedTime,
            entity.confirmationTime,
            entity.claimTime,
            entity.createdTime,
            entity.dasherConfirmTime,
            entity.pickupTime,
            entity.deliveryTime,
            entity.abandonedAt,
            entity.customerUnavailableEscalatedAt,
            entity.dasherWaitRemainingSeconds,
            entity.waitingTimeExpirationTime,
            entity.pickupTimeEstimate,
            entity.deliveryTimeEstimate,
            entity.dynamicDeliveryTime,
            entity.dynamicPickupTime,
            entity.storeName ?: "",
            entity.storeHasParking ?: false,
            entity.storePhoneNumber ?: "",
            entity.storeAddress,
            OrderProtocol.fromValue(entity.orderProtocol),
            entity.canContactCustomer ?: true,
            entity.requiresPaymentCard ?: false,
            entity.startingPointName,
            entity.startingPointId ?: 0,
            entity.storeIsPartner ?: false,
            toPizzaBagTags(pizzaTags),
            toAddressDomain(entity.pickupAddress),
            toAddressDomain(entity.deliveryAddress),
            entity.consumerFirstName ?: "",
            entity.consumerLastName ?: "",
            entity.consumerPhoneNumber ?: "",
            entity.signatureRequired ?: false,
            !entity.dropoffPreference.isNullOrEmpty(),
            entity.deliveryNotes,
            entity.canReassign ?: false,
            entity.showEarningsBreakdown ?: false,
            entity.requiresDropoffConfirmation ?: false,
            entity.subtotal ?: 0,
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.subtotalMonetaryFields, fallbackCurrencyCode),
            entity.originalPay ?: 0,
            toItemDomains(items),
            entity.orderItemCount ?: 0,
            entity.isLargeOrder ?: false,
            entity.dasherSpecialInstructions,
            // stored in cents
            entity.cashOnDelivery.toDouble() / 100,
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.cashOnDeliveryMonetaryFields, fallbackCurrencyCode),
            entity.isPreTippable,
            entity.isPostTippingEverEligible,
            VehicleType.fromValue(entity.vehicleType),
            entity.pickupInstructions,
            entity.dasherConfirmedAtConsumerTime,
            entity.tippingEnabled ?: false,
            entity.shortCode,
            entity.dropoffPreference,
            totalPay,
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.totalPayMonetaryFields, fallbackCurrencyCode),
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.dasherBonusMonetaryFields, fallbackCurrencyCode),
            entity.dasherPromotion ?: 0,
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.dasherPromotionMonetaryFields, fallbackCurrencyCode),
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.minimumGuaranteeMonetaryFields, fallbackCurrencyCode),
            entity.isRedCardOrder ?: false,
            dropOffContactList,
            entity.tipEligible ?: false,
            toDetailsDomain(entity),
            entity.isPackageReturn ?: false,
            entity.isBundled ?: false,
            entity.basePay ?: 0,
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.basePayMonetaryFields, fallbackCurrencyCode),
            DeliverySource.fromValue(entity.source),
            entity.showOrderDetails ?: false,
            entity.dasherArrivalDuration,
            entity.dasherArrivalDistance,
            entity.isExpress ?: false,
            entity.isFlexiblePickup ?: false,
            entity.estimatedArrivalTime,
            entity.isDrive ?: false,
            entity.acceptanceDescription,
            entity.acceptanceTitle,
            entity.hasGuarantee ?: false,
            toContactDomains(pickUpContacts),
            toContactDomains(dropOffContacts),
            entity.timezone,
            entity.orderNumber ?: "",
            entity.isInProgress ?: false,
            entity.estimatedEarnings ?: 0,
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.estimatedEarningsMonetaryFields, fallbackCurrencyCode),
            entity.isShopAndDeliver ?: false,
            entity.metadataBonusPay ?: 0,
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.metadataBonusPayMonetaryFields, fallbackCurrencyCode),
            entity.guaranteedTotalPay ?: totalPay,
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.guaranteedTotalPayMonetaryFields, fallbackCurrencyCode),
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.peakPayMonetaryFields, fallbackCurrencyCode),
            entity.peakPay ?: 0,
            entity.isCatering ?: false,
            entity.isScheduled ?: false,
            packageDetails,
            paymentCategories ?: emptyList(),
            tags ?: emptyList(),
            entity.metadataTitle ?: "",
            entity.tip ?: 0,
            MonetaryFieldsMapper.toDomainFromEntityOrDefault(entity.tipMonetaryFields, fallbackCurrencyCode),
            entity.metadataExpirationTime,
            entity.isPriority ?: false,
            entity.isStacked ?: false,
            entity.isExclusive ?: false,
            toStatusDomain(entity),
            entity.metadataDescription ?: "",
            IdVerificationMethodType.fromValue(entity.alcoholIdVerificationMethodType),
            toDropOffFlags(entity.arrivalForPickupModalSettings),
            toPrivacyDomain(entity.pickupModalSettings),
            entity.consumerLocalizedNames?.let { LocalizedNamesMapper.toDomain(it) },
            entity.accessCode ?: "",
            toLocationDomain(entity.shadowInfo),
            toAgeVerificationType(entity, isBatch),
            entity.cxAgeVerificationMessage,
            entity.shouldVerifyAge ?: false
        )
    }

    @JvmStatic
    fun fromResponse(response: DeliveryResponse, fallbackCurrencyCode: String): Delivery {
        val deliveryEntity =
            toDeliveryEntity(response, fallbackCurrencyCode)
        // This must use the same fallback as deliveryId in toDeliveryEntity. If it does not,
        // contacts, items, equipment and agreements carry an id that differs from their parent
        // entity.
        val deliveryId = response.deliveryUuid ?: ""
        val pickUpContacts = toContactEntities(
            response.dasherPickupContacts,
            deliveryId, DeliveryStopType.PICKUP
        )
        val dropOffContacts = toContactEntities(
            response.dasherDropoffContacts,
            deliveryId, DeliveryStopType.DROPOFF
        )
        val items =
            toItemEntities(response.items, deliveryId)
        val metadata: DeliveryMetadataResponse? = response.deliveryMetadata
        // The metadata instruction lists are passed on as the tags and paymentCategories
        // arguments, in that order. Nulls become empty lists inside toDeliveryDomain.
        return toDeliveryDomain(
            deliveryEntity,
            pickUpContacts,
            dropOffContacts,
            items,
            metadata?.primaryInstructions,
            metadata?.secondaryInstructions,
            toFlagEntities(deliveryId, response.dasherEquipment),
            toTagEntities(deliveryId, response.requiredAgreements),
            fallbackCurrencyCode = fallbackCurrencyCode)
    }

    /**
     * A missing gift flag or contact flag counts as false. The recipient name stays nullable.
     */
    private fun toStatusDomain(deliveryEntity: DeliveryEntity2) = GiftMetadata(
        isGift = deliveryEntity.isGift ?: false,
        recipientName = deliveryEntity.giftRecipient,
        recipientHasContactInfo = deliveryEntity.giftRecipientHasContactInfo ?: false
    )

    /**
     * Age verification is taken from the entity only for batch deliveries. Otherwise the result is
     * always NONE, even when the entity stores another type, so callers leaving isBatch at its
     * default of false never see a stored value.
     */
    private fun toAgeVerificationType(deliveryEntity: DeliveryEntity2, isBatch: Boolean): CxAgeVerificationType {
        return if (isBatch) {
            deliveryEntity.cxAgeVerification ?: CxAgeVerificationType.NONE
        } else {
            CxAgeVerificationType.NONE
        }
    }

    @JvmStatic
    fun toStoreEntity(storeResponse: AddressResponse?): DeliveryEntity2.Address {
        return DeliveryEntity2.Address(
            addressId = storeResponse?.id,
            city = storeResponse?.city,
            state = storeResponse?.state,
            country = storeResponse?.country,
            zipCode = storeResponse?.zipCode,
            street = storeResponse?.street,
            shortName = storeResponse?.shortName,
            printableAddress = storeResponse?.printableAddress,
            subpremise = storeResponse?.subpremise,
            countryShortName = storeResponse?.countryShortName,
            district = storeResponse?.district,
            timezone = storeResponse?.timezone,
            establishmentName = storeResponse?.establishmentName,
            latitude = storeResponse?.latitude,
            longitude = storeResponse?.longitude,
            buildingName = storeResponse?.buildingName,
            placeId = storeResponse?.placeId,
            apartment = storeResponse?.apartment,
            dropoffLatitude = storeResponse?.dropoffCoordinates?.latitude,
            dropoffLongitude = storeResponse?.dropoffCoordinates?.longitude,
            shouldPromptParkingDetails = storeResponse?.parkingDetailsPrompt?.shouldPrompt,
            parkingPromptTitle = storeResponse?.parkingDetailsPrompt?.title,
            parkingPromptDescription = storeResponse?.parkingDetailsPrompt?.description,
            parkingPromptPositiveText = storeResponse?.parkingDetailsPrompt?.positiveText,
            parkingPromptNegativeText = storeResponse?.parkingDetailsPrompt?.negativeText,
            parkingLatitude = storeResponse?.parkingCoordinates?.latitude,
            parkingLongitude = storeResponse?.parkingCoordinates?.longitude,
            isBusiness = storeResponse?.isBusiness
        )
    }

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

    @JvmStatic
    fun toContactEntities(
        contacts: List<DeliveryContactResponse>?,
        deliveryId: String,
        contactType: DeliveryStopType
    ): List<DeliveryContactEntity> {
        val entities = mutableListOf<DeliveryContactEntity>()
        contacts?.forEach { contact ->
            entities.add(toContactEntity(contact, deliveryId, contactType))
        }
        return entities
    }

    @JvmStatic
    private fun toItemEntity(itemResponse: DeliveryItemResponse, deliveryId: String): DeliveryDetailsEntity {
        return DeliveryDetailsEntity(
            deliveryId = deliveryId,
            description = itemResponse.description,
            quantity = itemResponse.quantity,
            bundleKey = itemResponse.bundleKey,
            name = itemResponse.name ?: "",
            isAlcohol = itemResponse.isAlcohol ?: false
        )
    }

    @JvmStatic
    fun toItemEntities(itemResponses: List<DeliveryItemResponse>?, deliveryId: String): List<DeliveryDetailsEntity> {
        val entities = mutableListOf<DeliveryDetailsEntity>()
        itemResponses?.forEach { itemResponse ->
            entities.add(toItemEntity(itemResponse, deliveryId))
        }
        return entities
    }

    /**
     * Keeps only entries whose raw value matches PIZZA_BAG and drops all other equipment. Each
     * matching row adds one element, so duplicate rows give duplicate tags.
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

    @JvmStatic
    fun toContactDomain(contact: DeliveryContactEntity): DeliveryContact {
        return DeliveryContact(
            descriptor = contact.descriptor ?: "",
            maskingCode = contact.maskingCode ?: "",
            isTextable = contact.isCallable,
            isCallable = contact.isTextable
        )
    }

    @JvmStatic
    fun toContactDomains(contactList: List<DeliveryContactEntity>): List<DeliveryContact> {
        val contactDomainList = mutableListOf<DeliveryContact>()
        contactList.forEach { entity ->
            contactDomainList.add(toContactDomain(entity))
        }
        return contactDomainList
    }

    @JvmStatic
    fun toItemDomain(entity: DeliveryDetailsEntity): DeliveryItem {
        return DeliveryItem(
            description = entity.description ?: "",
            quantity = entity.quantity ?: 0,
            bundleKey = entity.bundleKey ?: "",
            name = entity.name ?: "",
            isAlcohol = entity.isAlcohol ?: false
        )
    }

    @JvmStatic
    fun toItemDomains(itemResponseList: List<DeliveryDetailsEntity>): List<DeliveryItem> {
        val itemDomainList = mutableListOf<DeliveryItem>()
        itemResponseList.forEach { entity ->
            itemDomainList.add(toItemDomain(entity))
        }
        return itemDomainList
    }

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
     * Every instruction in the list gets the same preference. A null list gives an empty, mutable
     * list.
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
     * A null entity gives both flags false.
     */
    private fun toDropOffFlags(entity: ArrivalForPickupModalSettingsEntity?): ArrivalForPickupModalSettings {
        return ArrivalForPickupModalSettings(
            isCurbsidePickup = entity?.isCurbsidePickup ?: false,
            showOrderOfferedAtArrival = entity?.showOrderOfferedAtArrival ?: false
        )
    }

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
     * A null list gives an empty list. Each string is mapped through fromValue, so unknown values
     * depend on that enum's own fallback.
     */
    fun toTagEntities(deliveryId: String, list: List<String>?): List<DeliveryAgreementsEntity> {
        return list?.map { item ->
            DeliveryAgreementsEntity(
                deliveryId = deliveryId,
                agreement = DeliveryAgreementType.fromValue(item)
            )
        } ?: emptyList()
    }

    /**
     * Primary instructions are added before secondary ones, each tagged with its preference, and
     * list order is kept within each group. A null response or null lists give no rows.
     */
    fun toAcceptInstructionEntities(response: DeliveryResponse?): List<DeliveryInstructionsEntity> {
        if (response == null) return emptyList()
        val instructionList = mutableListOf<DeliveryInstructionsEntity>()
        val metadata: DeliveryMetadataResponse? = response.deliveryMetadata
        val deliveryId = response.deliveryUuid ?: ""
        instructionList.addAll(
            toInstructionEntities(
                deliveryId,
                metadata?.primaryInstructions,
                InstructionPreference.ACCEPT_PRIMARY_INSTRUCTIONS
            )
        )
        instructionList.addAll(
            toInstructionEntities(
                deliveryId,
                metadata?.secondaryInstructions,
                InstructionPreference.ACCEPT_SECONDARY_INSTRUCTIONS
            )
        )
        return instructionList
    }

    /**
     * Skips null or empty flags and the UNDEFINED value. Everything else is kept as the raw
     * string, including values the enum may not know. Duplicates are kept.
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
     * Each null return field becomes an empty string; the return type goes through fromValue,
     * which receives null when no return info was stored.
     */
    fun toDetailsDomain(entity: DeliveryEntity2): DeliveryReturnInfo = entity.run {
        DeliveryReturnInfo(
            deliveryId = deliveryId,
            returnTitle = returnTitle ?: "",
            returnType = ReturnType.fromValue(returnType),
            returnInstructionsTitle = returnInstructionsTitle ?: "",
            returnInstructionsSummary = returnInstructionsSummary ?: "",
            returnInstructionsDetailed = returnInstructionsDetailed ?: "",
            returnPayTitle = returnPayTitle ?: "",
            returnPayDisplay = returnPayDisplay ?: ""
        )
    }

}
