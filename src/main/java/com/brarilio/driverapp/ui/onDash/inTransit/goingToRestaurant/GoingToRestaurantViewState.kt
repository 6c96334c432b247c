/*
 * Carries the values the going-to-restaurant screen shows: pickup time, address lines and
 * coordinates, instructions, customer name, button text and visibility flags.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant

import java.util.Date

/**
 * Only pickup time, location name, second and subpremise address lines and instructions text are
 * nullable; copy() derives updated states.
 */
data class GoingToRestaurantViewState(
    val actionbarTitle: String,
    val pickupTime: Date?,
    val deliveryId: String,
    val pickupLocationName: String?,
    val pickupAddressLine1: String,
    val pickupAddressLine2: String?,
    val pickupAddressSubpremiseLine: String?,
    val pickupAddressNavigationString: String,
    val arrivingInstructions: String?,
    val arrivingInstructionsImageUrl: String,
    val restaurantId: String,
    val pickupAddressLatitude: Double,
    val pickupAddressLongitude: Double,
    val consumerFullName: String,
    val doShowCxInformation: Boolean,
    val doShowInstructions: Boolean,
    val instructionsTitle: String,
    val doShowInstructionsImage: Boolean,
    val doUseLatLang: Boolean,
    val slidingButtonText: String,
    val isShopAndDeliver: Boolean
)
