/*
 * Named map location with coordinates, text fields and an optional refresh time, made Parcelable
 * by hand. Fields are written and read in the same fixed order, and constructor defaults never
 * apply on read.
 */
package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class HotSpot(
    val identifier: String? = null,
    val startingPointId: Int = 0,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val name: String? = null,
    val title: String = "",
    val description: String = "",
    val nextRefreshTimestamp: Date? = null
) : Parcelable {

    /**
     * True only when each coordinate differs by strictly less than 0.005. That is a square box,
     * not a radius: lat 40.000 against 40.004 matches, but against 40.006 it does not.
     */
    fun isAtLocation(lat: Double, lng: Double) =
        Math.abs(this.lat - lat) < 0.005 && Math.abs(this.lng - lng) < 0.005

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeInt(startingPointId)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(description)
        // The timestamp may be null; writeSerializable accepts null and the creator reads it back
        // as Date?.
        dest.writeSerializable(nextRefreshTimestamp)
    }

    companion object CREATOR : Parcelable.Creator<HotSpot> {
        /**
         * title and description are asserted non-null with !!, so a null string in either position
         * throws during the read.
         */
        override fun createFromParcel(source: Parcel) =
            HotSpot(
                source.readString(),
                source.readInt(),
                source.readDouble(),
                source.readDouble(),
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as Date?
            )

        override fun newArray(size: Int): Array<HotSpot?> = arrayOfNulls(size)
    }
}
