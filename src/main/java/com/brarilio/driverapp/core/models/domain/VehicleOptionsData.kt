/*
 * Titled list of option strings with value equality on the title and the ordered options.
 */
package com.brarilio.driverapp.core.models.domain

class VehicleOptionsData(
        val title: String,
        val options: List<String>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleOptionsData) return false

        return title == other.title && options == other.options
    }

    override fun hashCode(): Int {
        // The hash is 31 times the title hash plus the list hash, wrapping on overflow.
        var result = title.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String = "VehicleOptionsData(title=$title, options=$options)"
}
