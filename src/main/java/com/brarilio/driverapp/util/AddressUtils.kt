/*
 * Turns a delivery address into display strings and a navigation destination. Coordinates come
 * from the navigation point when both of its values are non-zero, otherwise from the address's own
 * latitude and longitude. getNavigationTarget builds on toLatLng and hasValidCoordinates to choose
 * between a coordinate target and a plain address-string target. buildShortAddress strips the
 * shortname from the front of the printable address, falling back to the word-overlap check at the
 * bottom.
 */
package com.brarilio.driverapp.util

import android.content.Context
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.core.models.domain.Location2

object AddressUtils {

    @JvmStatic
    fun toLatLng(deliveryAddress: DeliveryAddress): LatLng {
        val navigationPoint = deliveryAddress.navigationPoint

        // Either coordinate being exactly 0.0 makes the navigation point count as absent, so the
        // address's own coordinates are used.
        val latLng = if (navigationPoint != null && navigationPoint.hasNonZeroCoordinates()) {
            LatLng.create(navigationPoint.lat, navigationPoint.lng)
        } else {
            LatLng.create(deliveryAddress.latitude, deliveryAddress.longitude)
        }

        return latLng
    }

    @JvmStatic
    fun getAddressLine(address: DeliveryAddress) = address.printableAddress

    fun getShortName(address: DeliveryAddress, shortnameOverride: String = ""): String {
        return shortnameOverride.ifEmpty {
            address.shortname
        }
    }

    fun buildShortAddress(address: DeliveryAddress, shortnameOverride: String = ""): String {
        val shortname = shortnameOverride.ifEmpty {
            address.shortname
        }
        val label = address.printableAddress
        // An empty shortname is contained in every label, so the label comes back with only a
        // leading ", " removed.
        if (label.contains(shortname)) {
            return label.removePrefix(shortname).removePrefix(", ")
        }
        val parts = label.split(", ")
        // Example: label "12 Oak Road Unit, Springfield" with shortname "12 Oak Rd" shares the two
        // words "12" and "Oak" with the first part, so "Springfield" is returned.
        return if (parts.isNotEmpty() && parts[0].hasSimilarWords(shortname)) {
            label.removePrefix(parts[0]).removePrefix(", ")
        } else {
            label
        }
    }

    @JvmStatic
    fun getAddressString(address: DeliveryAddress): String {
        return address.printableAddress
    }

    fun getAptSuiteLabel(address: DeliveryAddress, context: Context): String? {
        return if (address.subpremise.isEmpty()) {
            null
        } else {
            context.getString(R.string.apt_suite_label, address.subpremise)
        }
    }

    fun getAptSuiteLabel(address: DeliveryAddress, resourceProvider: ResourceProvider): String? {
        return if (address.subpremise.isEmpty()) {
            null
        } else {
            resourceProvider.getFormattedString(R.string.apt_suite_label, address.subpremise)
        }
    }

    /**
     * An overridden location forces a coordinate target even when the navigation point is invalid;
     * toLatLng then falls back to the address's latitude and longitude.
     */
    fun getNavigationTarget(address: DeliveryAddress) = if (hasValidCoordinates(address.navigationPoint) || address.isLocationOverriden) {
        val latLng = toLatLng(address)
        NavigationTarget.LatLngNavigationTarget(latLng.latitude, latLng.longitude)
    } else {
        NavigationTarget.AddressStringNavigationTarget(getAddressString(address))
    }

    @JvmStatic
    fun hasValidCoordinates(navigationPoint: Location2?) = navigationPoint != null && navigationPoint.hasNonZeroCoordinates()

    private fun Location2.hasNonZeroCoordinates() = lat != 0.0 && lng != 0.0

    /**
     * Finds if two strings have similar words. Returns true if they have 2 or more words that are the same.
     *
     * Ex:
     * "123 Fake Street" and "123 Fake Drive" => true
     * "123 Fake Street" and "Quest Avenue" => false
     */
    private fun String.hasSimilarWords(otherString: String): Boolean {
        // The whole-string check ignores case, but the word overlap below is case-sensitive and
        // splits on single spaces only.
        if (otherString.equals(this, ignoreCase = true)) return true

        val thisWords = this.split(" ")
        val otherWords = otherString.split(" ")

        val similarWordNum = thisWords.intersect(otherWords).size
        return 2 <= similarWordNum
    }
}
