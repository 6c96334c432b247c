/*
 * Holds a catering setup photo URL and whether setup was waived.
 */
package com.brarilio.driverapp.core.models.domain

data class CateringSetupData(
    val setupPhotoUrl: String,
    val isSetupWaived: Boolean
)
