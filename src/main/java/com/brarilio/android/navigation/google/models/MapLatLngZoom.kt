/*
 * Carries a map center with optional zoom and animation settings across a Parcel. writeToParcel
 * writes the center as a nested Parcelable. Each nullable value follows as a 0/1 presence int,
 * with the value written only when present. ZoomCreator reads back the same sequence, so field
 * order must match on both sides.
 */
package com.brarilio.android.navigation.google.models

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.android.navigation.common.models.LatLng

/** Parcelable center position with optional zoom and animation options. */
data class MapLatLngZoom(
    val centerLatLng: LatLng,
    val zoom: Float?,
    val animate: Boolean,
    val animationDuration: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(centerLatLng, flags)
            // Zoom 15f writes 1 then 15f; a null zoom writes only 0, so the reader skips readFloat
            // and yields null.
            if (zoom != null) {
                writeInt(1)
                writeFloat(zoom)
            } else {
                writeInt(0)
            }
            writeInt(if (animate) 1 else 0)
            if (animationDuration != null) {
                writeInt(1)
                writeInt(animationDuration)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MapLatLngZoom> = ZoomCreator()
    }

    class ZoomCreator : Parcelable.Creator<MapLatLngZoom> {

        override fun createFromParcel(parcel: Parcel): MapLatLngZoom {
            // Named arguments are evaluated in source order, which is the read order; reordering
            // them would misalign every later read from the Parcel.
            return MapLatLngZoom(
                centerLatLng = parcel.readParcelable(MapLatLngZoom::class.java.classLoader),
                zoom = if (parcel.readInt() != 0) parcel.readFloat() else null,
                animate = parcel.readInt() != 0,
                animationDuration = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<MapLatLngZoom?> {
            return arrayOfNulls(size)
        }
    }
}
