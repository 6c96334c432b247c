/*
 * Defines the rows of the vehicle selection lists: a make header, a make, a model and a color.
 * Each row carries an id plus display text, and a color also carries two gradient values.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.items

sealed class VehicleItem {
    data class VehicleMakeHeader(
            val id: String,
            val title: String
    ): VehicleItem()

    data class VehicleMake(
            val id: String,
            val name: String
    ): VehicleItem()

    data class VehicleModel(
            val id: String,
            val name: String
    ): VehicleItem()

    data class VehicleColor(
            val id: String,
            val name: String,
            val gradientStart: String,
            val gradientEnd: String
    ): VehicleItem()
}
