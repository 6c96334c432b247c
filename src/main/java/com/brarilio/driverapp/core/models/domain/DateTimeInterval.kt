/*
 * Start and end pair of Joda DateTime values made Parcelable through Java serialization. Both
 * values are written and read back in the same order.
 */
package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class DateTimeInterval(
    val startTime: DateTime,
    val endTime: DateTime
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeSerializable stores each whole DateTime object, and the creator casts it back, so a
        // null read here fails the non-null cast.
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
    }

    companion object CREATOR : Parcelable.Creator<DateTimeInterval> {
        override fun createFromParcel(parcel: Parcel) =
            DateTimeInterval(
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime
            )

        override fun newArray(size: Int): Array<DateTimeInterval?> = arrayOfNulls(size)
    }
}
