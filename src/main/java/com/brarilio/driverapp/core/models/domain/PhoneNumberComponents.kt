package com.brarilio.driverapp.core.models.domain

/**
 * A phone number split into its country calling code and national number.
 */
data class PhoneNumberComponents(
    val countryCode: Int,
    val nationalNumber: String
)
