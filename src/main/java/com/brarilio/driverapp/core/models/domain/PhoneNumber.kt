/*
 * Concatenates '+', country code and national number unvalidated; toString returns that.
 */
package com.brarilio.driverapp.core.models.domain

data class PhoneNumber(
    val countryCode: Int,
    val nationalNumber: String
) {
    fun formatE164(): String = "+$countryCode$nationalNumber"

    override fun toString(): String = formatE164()
}
