/*
 * Holds a named merchant location whose latitude and longitude may each be null.
 */
package com.brarilio.driverapp.core.models.domain

data class MerchantLocation(
    val name: String,
    val lat: Double?,
    val lng: Double?,
    val description: String
)
