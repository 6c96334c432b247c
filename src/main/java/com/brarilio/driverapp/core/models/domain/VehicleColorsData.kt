package com.brarilio.driverapp.core.models.domain

/**
 * Vehicle color data
 */
data class VehicleColorsData(
    val colorName: String,
    val gradients: List<String>
)
