/*
 * Turns raw vehicle data into VehicleItem rows, building each row's id from the same text it
 * displays.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.mapper

import com.brarilio.driverapp.core.models.domain.VehicleColorsData
import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem
import com.brarilio.driverapp.util.ResourceProvider

class VehicleItemMapper(resourceProvider: ResourceProvider) {

    private val separator = "#"

    /**
     * The item needs at least two gradient entries, and the separator is put in front of each one,
     * so gradients "FF0000" and "0000FF" give "#FF0000" and "#0000FF". The color name is used as
     * both id and label.
     */
    fun toColorItem(item: VehicleColorsData): VehicleItem.VehicleColor {
        return VehicleItem.VehicleColor(
                id = item.colorName,
                name = item.colorName,
                gradientStart = "$separator${item.gradients[0]}",
                gradientEnd = "$separator${item.gradients[1]}"
        )
    }

    /**
     * The id joins make and header, so make "Alpha" under header "A" gets "AlphaA", which keeps
     * the same make distinct under different headers.
     */
    fun toMakeItem(header: String, make: String): VehicleItem.VehicleMake {
        return VehicleItem.VehicleMake(
                id = "$make$header",
                name = make
        )
    }

    fun toHeaderItem(header: String): VehicleItem.VehicleMakeHeader {
        return VehicleItem.VehicleMakeHeader(
                id = header,
                title = header
        )
    }

    fun toModelItem(model: String): VehicleItem.VehicleModel {
        return VehicleItem.VehicleModel(
                id = model,
                name = model
        )
    }
}
