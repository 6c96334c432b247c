package com.brarilio.android.navigation.common.models

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.android.navigation.common.CoordinateUtils

/**
 * This is a simple wrapper around a pair of coordinates corresponding to a particular location on
 * the earth.
 */
class LatLng private constructor(
    /**
     * The latitude coordinate of this point.
     */
    @JvmField val latitude: Double,
    /**
     * The longitude coordinate of this point.
     */
    @JvmField val longitude: Double
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LatLng

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        val latString = latitude
        val lngString = longitude

        // 60 is only the starting capacity; the builder grows if the text runs longer.
        val stringBuilder = StringBuilder(60)
        stringBuilder.append("lat/lng: (")
            .append(latString).append(",").append(lngString).append(")")

        return stringBuilder.toString()
    }

    /**
     * Latitude is written before longitude, and createFromParcel reads in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    class LatLngCreator : Parcelable.Creator<LatLng> {
        override fun createFromParcel(parcel: Parcel): LatLng {
            // Arguments are evaluated left to right, so the first read is the latitude. This skips
            // normalization because only create or this creator can build the instance that was
            // written.
            return LatLng(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<LatLng?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Creates a new latitude/longitude value from the specified latitude and longitude.
         * Note that ordering is (latitude, longitude) order, and *not* the more standard in
         * mathematics order (longitude, latitude).
         *
         * @param lat the latitude value
         * @param lng the longitude value
         */
        @JvmStatic
        fun create(lat: Double, lng: Double): LatLng = LatLng(
            CoordinateUtils.clampLatitude(lat),
            CoordinateUtils.normalizeLongitude(lng)
        )

        @JvmField
        val CREATOR: Parcelable.Creator<LatLng> = LatLngCreator()
    }
}
