/*
 * Phone number parts shown on the edit-account screen.
 */
package com.brarilio.driverapp.ui.account

data class PhoneNumberUIModel(
    val countryShortName: String,
    val countryCode: Int,
    val nationalNumber: String
)
