/*
 * Holds an immutable set of map options, thirteen booleans and two zoom limits, with defaults that
 * turn on my-location, scrolling and gestures and set zoom limits of 9 and 21. equals, hashCode
 * and toString cover every field. writeToParcel and MapSettingsCreator move the fields through a
 * Parcel in one fixed order, so adding or reordering a field means changing all of these together.
 * Android rebuilds instances through CREATOR.
 */
package com.brarilio.android.navigation.common.models

import android.os.Parcel
import android.os.Parcelable

class MapSettings(
    val isMyLocationEnabled: Boolean = true,
    val isMyLocationButtonEnabled: Boolean = false,
    val isTiltGesturesEnabled: Boolean = false,
    val isRotateGesturesEnabled: Boolean = false,
    val isZoomControlsEnabled: Boolean = false,
    val isIndoorLevelPickerEnabled: Boolean = false,
    val isScrollGesturesEnabled: Boolean = true,
    val isMapToolbarEnabled: Boolean = false,
    val isCompassEnabled: Boolean = false,
    val isBuildingsEnabled: Boolean = false,
    val isIndoorEnabled: Boolean = false,
    val isNightModeEnabled: Boolean = false,
    val maxMapZoom: Float = 21F,
    val minMapZoom: Float = 9F,
    val isGesturesEnabled: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Zoom limits are compared with Float.compareTo rather than ==, so two NaN values count as
     * equal and 0.0 differs from -0.0; this matches Float.hashCode, so equal objects also hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MapSettings) return false

        return isMyLocationEnabled == other.isMyLocationEnabled &&
            isMyLocationButtonEnabled == other.isMyLocationButtonEnabled &&
            isTiltGesturesEnabled == other.isTiltGesturesEnabled &&
            isRotateGesturesEnabled == other.isRotateGesturesEnabled &&
            isZoomControlsEnabled == other.isZoomControlsEnabled &&
            isIndoorLevelPickerEnabled == other.isIndoorLevelPickerEnabled &&
            isScrollGesturesEnabled == other.isScrollGesturesEnabled &&
            isMapToolbarEnabled == other.isMapToolbarEnabled &&
            isCompassEnabled == other.isCompassEnabled &&
            isBuildingsEnabled == other.isBuildingsEnabled &&
            isIndoorEnabled == other.isIndoorEnabled &&
            isNightModeEnabled == other.isNightModeEnabled &&
            maxMapZoom.compareTo(other.maxMapZoom) == 0 &&
            minMapZoom.compareTo(other.minMapZoom) == 0 &&
            isGesturesEnabled == other.isGesturesEnabled
    }

    /**
     * Each boolean adds 1 or 0 and the sum is then multiplied by 31, rather than the usual 31 *
     * result + x; with only isMyLocationEnabled true the first step gives 31, and each later step
     * multiplies by 31 again.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * (result + if (isMyLocationEnabled) 1 else 0)
        result = 31 * (result + if (isMyLocationButtonEnabled) 1 else 0)
        result = 31 * (result + if (isTiltGesturesEnabled) 1 else 0)
        result = 31 * (result + if (isRotateGesturesEnabled) 1 else 0)
        result = 31 * (result + if (isZoomControlsEnabled) 1 else 0)
        result = 31 * (result + if (isIndoorLevelPickerEnabled) 1 else 0)
        result = 31 * (result + if (isScrollGesturesEnabled) 1 else 0)
        result = 31 * (result + if (isMapToolbarEnabled) 1 else 0)
        result = 31 * (result + if (isCompassEnabled) 1 else 0)
        result = 31 * (result + if (isBuildingsEnabled) 1 else 0)
        result = 31 * (result + if (isIndoorEnabled) 1 else 0)
        result = 31 * (result + if (isNightModeEnabled) 1 else 0)
        result = 31 * (result + maxMapZoom.hashCode())
        result = 31 * (result + minMapZoom.hashCode())
        // The last flag is added without a following multiply, so toggling isGesturesEnabled alone
        // changes the hash by exactly 1.
        result += if (isGesturesEnabled) 1 else 0
        return result
    }

    override fun toString(): String {
        return "MapSettings(isMyLocationEnabled=$isMyLocationEnabled, isMyLocationButtonEnabled=$isMyLocationButtonEnabled, isTiltGesturesEnabled=$isTiltGesturesEnabled, isRotateGesturesEnabled=$isRotateGesturesEnabled, isZoomControlsEnabled=$isZoomControlsEnabled, isIndoorLevelPickerEnabled=$isIndoorLevelPickerEnabled, isScrollGesturesEnabled=$isScrollGesturesEnabled, isMapToolbarEnabled=$isMapToolbarEnabled, isCompassEnabled=$isCompassEnabled, isBuildingsEnabled=$isBuildingsEnabled, isIndoorEnabled=$isIndoorEnabled, isNightModeEnabled=$isNightModeEnabled, maxMapZoom=$maxMapZoom, minMapZoom=$minMapZoom, isGesturesEnabled=$isGesturesEnabled)"
    }

    /**
     * Booleans go out as 1 or 0 ints and the zoom limits as floats, in declaration order with the
     * two floats before isGesturesEnabled; a Parcel carries no field names, so createFromParcel
     * must read in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isMyLocationEnabled) 1 else 0)
        dest.writeInt(if (isMyLocationButtonEnabled) 1 else 0)
        dest.writeInt(if (isTiltGesturesEnabled) 1 else 0)
        dest.writeInt(if (isRotateGesturesEnabled) 1 else 0)
        dest.writeInt(if (isZoomControlsEnabled) 1 else 0)
        dest.writeInt(if (isIndoorLevelPickerEnabled) 1 else 0)
        dest.writeInt(if (isScrollGesturesEnabled) 1 else 0)
        dest.writeInt(if (isMapToolbarEnabled) 1 else 0)
        dest.writeInt(if (isCompassEnabled) 1 else 0)
        dest.writeInt(if (isBuildingsEnabled) 1 else 0)
        dest.writeInt(if (isIndoorEnabled) 1 else 0)
        dest.writeInt(if (isNightModeEnabled) 1 else 0)
        dest.writeFloat(maxMapZoom)
        dest.writeFloat(minMapZoom)
        dest.writeInt(if (isGesturesEnabled) 1 else 0)
    }

    class MapSettingsCreator : Parcelable.Creator<MapSettings> {
        override fun createFromParcel(source: Parcel): MapSettings {
            // Named arguments only label the values; Kotlin still runs the readInt and readFloat
            // calls in the written order, and any nonzero int reads back as true.
            return MapSettings(
                isMyLocationEnabled = source.readInt() != 0,
                isMyLocationButtonEnabled = source.readInt() != 0,
                isTiltGesturesEnabled = source.readInt() != 0,
                isRotateGesturesEnabled = source.readInt() != 0,
                isZoomControlsEnabled = source.readInt() != 0,
                isIndoorLevelPickerEnabled = source.readInt() != 0,
                isScrollGesturesEnabled = source.readInt() != 0,
                isMapToolbarEnabled = source.readInt() != 0,
                isCompassEnabled = source.readInt() != 0,
                isBuildingsEnabled = source.readInt() != 0,
                isIndoorEnabled = source.readInt() != 0,
                isNightModeEnabled = source.readInt() != 0,
                maxMapZoom = source.readFloat(),
                minMapZoom = source.readFloat(),
                isGesturesEnabled = source.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size holding only nulls, which the Parcel machinery
         * fills when reading typed arrays.
         */
        override fun newArray(size: Int): Array<MapSettings?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapSettings> = MapSettingsCreator()
    }
}
