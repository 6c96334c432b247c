/*
 * Wraps a list of model option strings with equality and hash by content; list order matters, so
 * reordered lists differ.
 */
package com.brarilio.driverapp.core.models.domain

class VehicleModelsData(
        val options: List<String>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleModelsData) return false

        return options == other.options
    }

    override fun hashCode(): Int = options.hashCode()

    override fun toString(): String = "VehicleModelsData(options=$options)"
}
