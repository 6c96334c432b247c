/*
 * Holds one delivery stop's address, parking and arrival guidance as immutable values, with a
 * derived flag that is true when dasher instructions exist.
 */
package com.brarilio.driverapp.core.models.domain

/**
 * Every parameter has a default, so DeliveryAddress() builds an empty address with blank strings,
 * coordinates 0.0/0.0, no parking or navigation point and all flags false, and its requiresReview
 * is then false.
 */
data class DeliveryAddress(
    val addressId: String = "",
    val dasherInstructions: String = "",
    val entryCode: String = "",
    val parkingInstructions: String = "",
    val parkingTips: String = "",
    val subpremise: String = "",
    val establishmentName: String = "",
    val shortname: String = "",
    val street: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val printableAddress: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val arrivingInstructionsImageUrl: String = "",
    val arrivingAdditionalInstructions: String = "",
    val arrivedAdditionalInstructions: String = "",
    val parkingPoint: Location2? = null,
    val showParkingPrompt: Boolean = false,
    val parkingPromptMessage: String = "",
    val parkingPromptInputText: String = "",
    val parkingTitle: String = "",
    val parkingInputHint: String = "",
    val isParkingPromptShownOnStartup: Boolean = false,
    val navigationPoint: Location2? = null,
    val isLocationOverriden: Boolean = false
) {
    // Instructions from the customer are what the dasher has to review before the drop-off.
    val requiresReview: Boolean
        get() = dasherInstructions.isNotEmpty()
}
