/*
 * Carries map bounds with animation and padding settings across a Parcel. The nested bounds are
 * written inline and followed by plain ints. BoundsCreator reads them back in exactly the order
 * writeToParcel writes them, so both must change together.
 */
package com.brarilio.android.navigation.google.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable lat/lng bounds with animation and padding options.
 */
data class MapLatLngBounds(
    val googleLatLngBounds: GoogleLatLngBounds,
    val animate: Boolean,
    val animationDuration: Int?,
    val padding: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The bounds are written inline rather than through writeParcelable, so the reader
            // calls GoogleLatLngBounds.CREATOR directly instead of readParcelable.
            googleLatLngBounds.writeToParcel(this, 0)
            writeInt(if (animate) 1 else 0)
            // A nullable Int is stored as a presence flag, then the value only when present: 300
            // writes 1 then 300, and null writes only 0.
            if (animationDuration != null) {
                writeInt(1)
                writeInt(animationDuration)
            } else {
                writeInt(0)
            }
            writeInt(padding)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MapLatLngBounds> = BoundsCreator()
    }

    class BoundsCreator : Parcelable.Creator<MapLatLngBounds> {
        override fun createFromParcel(parcel: Parcel): MapLatLngBounds {
            // Each readInt consumes the next slot, and arguments are evaluated in the order
            // written, so this order is the read order.
            return MapLatLngBounds(
                googleLatLngBounds = GoogleLatLngBounds.CREATOR.createFromParcel(parcel),
                animate = parcel.readInt() != 0,
                animationDuration = if (parcel.readInt() != 0) parcel.readInt() else null,
                padding = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MapLatLngBounds?> {
            return arrayOfNulls(size)
        }
    }
}
