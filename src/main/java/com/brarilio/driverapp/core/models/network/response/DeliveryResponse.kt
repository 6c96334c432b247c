/*
 * Describes one delivery as the server sends it in JSON, mapped onto read-only Kotlin properties
 * through Gson's @SerializedName keys. The top-level class holds timestamps, addresses, flags, pay
 * amounts and nested objects. The nested classes model the sub-objects for pay details, the accept
 * badge, return info, the starting point, shadow info, gift metadata and the two pickup modal
 * settings. Almost every property is nullable, so a key missing from the payload leaves null.
 * Amounts often come in pairs: a raw Int read from one key, beside a MonetaryFieldsResponse read
 * from the same key with a monetary-fields suffix.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandableType
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The string in each annotation, not the Kotlin name, decides which JSON key Gson reads. A
 * property can be renamed safely, but editing the string breaks the mapping. Several names already
 * differ from their keys: "abandoned_at" fills abandonedTime, "order_reference" fills orderId,
 * "equip_dx_for" fills dasherEquipments and "cash_on_delivery" fills cashOnDeliveryCents.
 * isPreTippable is the only top-level property declared non-nullable. As a data class, equals,
 * hashCode and copy cover every constructor property, so adding a field changes how existing
 * instances compare.
 */
data class DeliveryResponse(
    @SerializedName("delivery_uuid") val deliveryUuid: String?,
    @SerializedName("dasher_assigned_time") val dasherAssignedTime: Date?,
    @SerializedName("dasher_confirmed_time") val dasherConfirmedTime: Date?,
    @SerializedName("order_placer_claimed_time") val orderPlacerClaimedTime: Date?,
    @SerializedName("actual_order_place_time") val actualOrderPlaceTime: Date?,
    @SerializedName("dasher_confirmed_at_store_time") val dasherConfirmedAtStoreTime: Date?,
    @SerializedName("actual_pickup_time") val actualPickupTime: Date?,
    @SerializedName("actual_delivery_time") val actualDeliveryTime: Date?,
    @SerializedName("abandoned_at") val abandonedTime: Date?,
    @SerializedName("customer_unavailable_escalated_at") val customerUnavailableEscalatedAt: Date?,
    @SerializedName("dasher_confirmed_at_consumer_time") val dasherConfirmedAtConsumerTime: Date?,
    @SerializedName("dasher_wait_remaining_seconds") val dasherWaitRemainingSeconds: Double?,
    @SerializedName("estimated_pickup_time") val estimatedPickupTime: Date?,
    @SerializedName("quoted_delivery_time") val quotedDeliveryTime: Date?,
    @SerializedName("dynamic_delivery_time") val dynamicDeliveryTime: Date?,
    @SerializedName("dynamic_pickup_time") val dynamicPickupTime: Date?,
    @SerializedName("consumer") val consumer: DasherNameResponse?,
    @SerializedName("pickup_address") val pickupAddress: DeliveryInstructionsResponse2?,
    @SerializedName("order_protocol") val orderProtocol: String?,
    @SerializedName("is_ready_for_pickup") val isReadyForPickup: Boolean?,
    @SerializedName("requires_payment_card") val requiresPaymentCard: Boolean?,
    @SerializedName("starting_point") val startingPoint: StartingPointInfoResponse?,
    @SerializedName("equip_dx_for") val dasherEquipments: List<String>?,
    @SerializedName("pickup_modal_settings") val pickupModalSettings: PickupModalSettingsResponse?,
    @SerializedName("arriving_for_pickup_modal_settings") val arrivalForPickupModalSettings: ArrivalForPickupModalSettingsResponse?,
    @SerializedName("store") val store: MerchantResponse?,
    @SerializedName("delivery_address") val deliveryAddress: DeliveryInstructionsResponse2?,
    @SerializedName("delivery_notes_enabled") val deliveryNotesEnabled: Boolean?,
    @SerializedName("delivery_notes") val deliveryNotes: String?,
    @SerializedName("barcode_scanning_required") val barcodeScanningRequired: Boolean?,
    @SerializedName("requires_dropoff_confirmation") val requiresDropOffConfirmation: Boolean?,
    @SerializedName("is_returnable_delivery") val isReturnableDelivery: Boolean?,
    @SerializedName("is_signature_relationship_required") val isSignatureRelationshipRequired: Boolean?,
    @SerializedName("is_contactless_delivery") val isContactlessDelivery: Boolean?,
    @SerializedName("alcohol_id_verification_method_type") val alcoholIdVerificationMethodType: String?,
    @SerializedName("subtotal") val subtotal: Int?,
    @SerializedName("subtotal_monetary_fields") val subtotalMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("item_count") val itemCount: Int?,
    @SerializedName("items") val items: List<DeliveryItemResponse>?,
    @SerializedName("order_cart") val orderCart: AgeRequirementResponse?,
    @SerializedName("dasher_special_instructions") val dasherSpecialInstructions: String?,
    @SerializedName("is_return_delivery") val isReturnDelivery: Boolean?,
    @SerializedName("cash_on_delivery") val cashOnDeliveryCents: Int?,
    @SerializedName("cash_on_delivery_monetary_fields") val cashOnDeliveryMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("is_post_tipping_ever_eligible") val isPostTippingEverEligible: Boolean?,
    @SerializedName("is_pre_tippable") val isPreTippable: Boolean,
    @SerializedName("order_volume_classification") val volumeClassification: String?,
    @SerializedName("order_reference") val orderId: String?,
    @SerializedName("is_dasher_preferred_by_store") val isDasherPreferredByStore: Boolean?,
    @SerializedName("shift") val shift: String?,
    @SerializedName("drive_store_catering_setup_instruction") val driveStoreCateringSetupInstruction: CateringSetupInstructionResponse?,
    @SerializedName("dasher_pay_details") val dasherPayDetails: DasherPayDetailsResponse?,
    @SerializedName("dasher_confirm_at_consumer_on_time_bonus_cents") val dasherConfirmAtConsumerOnTimeBonusCents: Int?,
    @SerializedName("dasher_confirm_at_consumer_on_time_pay_monetary_field") val dasherConfirmAtConsumerOnTimeBonusMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("dasher_preferred_by_store_bonus_cents") val dasherPreferredByStoreBonusCents: Int?,
    @SerializedName("dasher_preferred_by_store_pay_monetary_field") val dasherPreferredByStoreBonusMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("source") val source: String?,
    @SerializedName("signature_required") val signatureRequired: Boolean?,
    @SerializedName("dasher_accept_assignment_remaining_seconds") val dasherAcceptAssignmentRemainingSeconds: Float?,
    @SerializedName("dasher_accept_assignment_max_seconds") val dasherAcceptAssignmentMaxSeconds: Float?,
    @SerializedName("dasher_pickup_contacts") val dasherPickUpContacts: List<DeliveryContactResponse>?,
    @SerializedName("dasher_dropoff_contacts") val dasherDropoffContacts: List<DeliveryContactResponse>?,
    @SerializedName("accept_modal_badge") val acceptModalBadge: AcceptModalBadge?,
    @SerializedName("delivery_metadata") val deliveryMetadataResponse: DeliveryMetadataResponse?,
    @SerializedName("is_route") val isRoute: Boolean?,
    @SerializedName("required_agreements") val requiredAgreements: List<String>?,
    @SerializedName("accept_modal_version") val acceptModalVersion: String?,

    @SerializedName("cx_age_verification") val cxAgeVerification: String?,
    @SerializedName("cx_age_verification_image_url") val cxAgeVerificationImage: String?,

    @SerializedName("min_pay_for_request_a_dasher_delivery") val minPayForRequestADasherDelivery: Int?,
    @SerializedName("min_pay_for_request_a_dasher_delivery_monetary_fields") val minPayForRequestADasherDeliveryMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("return_info") val returnInfoResponse: DeliveryReturnInfoResponse?,
    @SerializedName("setup_pay_eligible") val eligibleCateringSetupPay: Int?,
    @SerializedName("setup_pay_eligible_monetary_fields") val eligibleCateringSetupPayMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("package_details") val packageDetails: PackageDetailsResponse?,
    @SerializedName("shadow_info") val shadowInfo: ShadowInfoResponse?,
    @SerializedName("is_shop_and_deliver") val isShopAndDeliver: Boolean?,
    @SerializedName("gift_metadata") val giftMetadata: GiftMetadataResponse?,
    @SerializedName("show_pay_summary") val showPaySummary: Boolean?
) {

    // actualPay is the only amount here declared non-nullable. Each Int amount sits beside its
    // MonetaryFieldsResponse form, read from the matching "_monetary_fields" key. quotedPPAH has
    // only the monetary form, read from "quoted_pay_per_active_hour". postTipRemainingDays is a
    // day count, not money.
    data class DasherPayDetailsResponse(
        @SerializedName("actual_pay_may_change") val actualPayMayChange: Boolean?,
        @SerializedName("actual_pay") val actualPay: Int,
        @SerializedName("actual_pay_monetary_fields") val actualPayMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("base_pay") val basePay: Int?,
        @SerializedName("base_pay_monetary_fields") val basePayMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("cash_withdrawal_from_mx") val cashWithdrawalFromMx: Int?,
        @SerializedName("cash_withdrawal_from_mx_monetary_fields") val cashWithdrawalFromMxMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("dasher_offered_pay") val dasherOfferedPay: Int?,
        @SerializedName("dasher_offered_pay_monetary_fields") val dasherOfferedPayMonetaryFields: MonetaryFieldsResponse?,
        @SerializedName("post_tip_remaining_days") val postTipRemainingDays: Int?,
        @SerializedName("quoted_pay_per_active_hour") val quotedPPAH: MonetaryFieldsResponse?
    )

    // Both fields default to null. Because every parameter has a default, Kotlin also emits a
    // no-argument constructor, which Gson prefers when it builds an instance, so missing keys keep
    // these defaults.
    data class AcceptModalBadge(
        @SerializedName("additional_text") val additionalText: String? = null,
        @SerializedName("badge_type") val badgeType: String? = null
    )

    // Groups the return data for a delivery. "type" maps to returnType, and the "instructions" and
    // "pay_details" objects map to the two classes declared right after this one. Every part
    // defaults to null, so a partial or empty return object still parses.
    data class DeliveryReturnInfoResponse(
        @SerializedName("return_title") val returnTitle: String? = null,
        @SerializedName("type") val returnType: String? = null,
        @SerializedName("instructions") val returnInstructionsResponse: ReturnInstructionsResponse? = null,
        @SerializedName("pay_details") val returnPayDetailsResponse: ReturnPayDetailsResponse? = null
    )

    // Holds three text levels for return instructions, read from "header", "summary" and
    // "detailed". All three default to null independently, so any subset may be present.
    data class ReturnInstructionsResponse(
        @SerializedName("header") val instructionsHeader: String? = null,
        @SerializedName("summary") val instructionsSummary: String? = null,
        @SerializedName("detailed") val instructionsDetailed: String? = null
    )

    // displayPay arrives as a String ready to show. It is not paired with the Int plus
    // MonetaryFieldsResponse form that the other pay fields in this file use.
    data class ReturnPayDetailsResponse(
        @SerializedName("header") val payHeader: String? = null,
        @SerializedName("display_pay") val displayPay: String? = null
    )

    // This is the only class in the file carrying the ExpandableType annotation. id and name both
    // default to null.
    @ExpandableType
    data class StartingPointInfoResponse(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("name") val name: String? = null
    )

    // The two distances are non-nullable Ints, in meters per their keys. The text and flag fields
    // come mostly from keys ending in "_v2". "hide_shadow_pay_info_v2" is read into
    // shouldHideShadowPayInfo, so a true value means hide, not show. None of the parameters has a
    // default, so this class gets no no-argument constructor.
    data class ShadowInfoResponse(
        @SerializedName("avg_delivery_distance_meters") val avgDeliveryDistanceMeters: Int,
        @SerializedName("max_delivery_distance_meters") val maxDeliveryDistanceMeters: Int,
        @SerializedName("hide_shadow_pay_info_v2") val shouldHideShadowPayInfo: Boolean?,
        @SerializedName("shadow_pay_info_title_v2") val payInfoTitle: String?,
        @SerializedName("shadow_pay_info_description_v2") val payInfoDescription: String?,
        @SerializedName("additional_compensation_title") val additionalCompensationTitle: String?,
        @SerializedName("additional_compensation_description") val additionalCompensationDescription: String?,
        @SerializedName("show_waiting_for_order_view_v2") val showWaitingForOrderViewV2: Boolean?
    )

    // "gift_recipient_name" fills giftRecipient. giftRecipientHasContactInfo only records whether
    // contact details exist; no contact details are carried in this class.
    data class GiftMetadataResponse(
        @SerializedName("is_gift") val isGift: Boolean? = null,
        @SerializedName("gift_recipient_name") val giftRecipient: String? = null,
        @SerializedName("gift_recipient_has_contact_info") val giftRecipientHasContactInfo: Boolean? = null
    )

    // showDropoffDetails is non-nullable while the other two fields are nullable. No parameter has
    // a default, so unlike the fully defaulted classes above, this one has no no-argument
    // constructor.
    data class PickupModalSettingsResponse(
        @SerializedName("show_dropoff_details") val showDropoffDetails: Boolean,
        @SerializedName("is_curbside_pickup") val isCurbsidePickup: Boolean?,
        @SerializedName("min_tip_display_text") val minTipDisplayText: String?
    )

    // Unlike the other nested classes, the defaults here are false rather than null. They apply
    // whenever the constructor runs without those arguments, including through the no-argument
    // constructor Kotlin generates because both parameters are defaulted. isCurbsidePickup is also
    // declared in PickupModalSettingsResponse under the same key, but each is read from a
    // different parent object in the delivery.
    data class ArrivalForPickupModalSettingsResponse(
        @SerializedName("is_curbside_pickup") val isCurbsidePickup: Boolean? = false,
        @SerializedName("show_order_offered_at_arrival") val showOrderOfferedAtArrival: Boolean? = false
    )
}
