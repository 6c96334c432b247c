/*
 * Collects points in Google's bounds builder, then copies the computed southwest and northeast
 * corners into common LatLng values that can cross a Parcel. Callers chain extend for each point
 * and finish with build. Because the points go straight into Google's builder, build needs at
 * least one included point, as Google's builder requires.
 */
package com.brarilio.android.navigation.google.models

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.google.converters.toGoogleLatLng
import com.google.android.gms.maps.model.LatLngBounds

/*
 * Parcelable wrapper for the corners of Google's [LatLngBounds], built through [Builder].
 * */

class GoogleLatLngBounds(val southwest: LatLng, val northeast: LatLng) : Parcelable {

    class Builder {
        /**
         * Created on first use and shared by every extend and build call on this Builder, so
         * points accumulate across calls.
         */
        private val boundsBuilder by lazy { LatLngBounds.builder() }

        fun build(): GoogleLatLngBounds {
            val bounds = boundsBuilder.build()
            val southwest = LatLng.create(
                bounds.southwest.latitude,
                bounds.southwest.longitude
            )
            val northEast = LatLng.create(
                bounds.northeast.latitude,
                bounds.northeast.longitude
            )
            return GoogleLatLngBounds(southwest, northEast)
        }

        fun extend(lng: LatLng?): Builder {
            // A null point is skipped and the same Builder is returned, so chained calls keep
            // working.
            lng ?: return this
            boundsBuilder.include(LatLng.create(lng.latitude, lng.longitude).toGoogleLatLng())
            return this
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // BoundsCreator reads the corners back in this same order, so swapping these writes
            // would swap the corners.
            writeParcelable(southwest, flags)
            writeParcelable(northeast, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GoogleLatLngBounds> = BoundsCreator()
    }

    class BoundsCreator : Parcelable.Creator<GoogleLatLngBounds> {
        override fun createFromParcel(parcel: Parcel): GoogleLatLngBounds {
            // Reads southwest, then northeast, to match writeToParcel; the class loader lets the
            // Parcel resolve the LatLng type.
            return GoogleLatLngBounds(
                parcel.readParcelable(GoogleLatLngBounds::class.java.classLoader),
                parcel.readParcelable(GoogleLatLngBounds::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<GoogleLatLngBounds?> {
            return arrayOfNulls(size)
        }
    }
}
