package com.brarilio.driverapp.core.models.domain

/**
 * Dasher version / url on the terms of service
 */
data class DasherTermsOfService(
    val url: String,
    val version: String
)
