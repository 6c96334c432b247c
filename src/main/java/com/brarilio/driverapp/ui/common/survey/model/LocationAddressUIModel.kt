package com.brarilio.driverapp.ui.common.survey.model

/**
 * Location address model to configure the location address view
 */
data class LocationAddressUIModel(
    val doShowLocationAddress: Boolean = false,
    val locationAddressTitle: String? = null,
    val address: CharSequence? = null
)
