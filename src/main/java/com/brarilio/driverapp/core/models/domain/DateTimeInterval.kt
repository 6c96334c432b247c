package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable

data class DateTimeInterval(
    val startTime: n.a.a.b,
    val endTime: n.a.a.b
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Start is written before end; createFromParcel must read them in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
    }

    companion object CREATOR : Parcelable.Creator<DateTimeInterval> {
        override fun createFromParcel(parcel: Parcel) =
            DateTimeInterval(
                parcel.readSerializable() as n.a.a.b,
                parcel.readSerializable() as n.a.a.b
            )

        override fun newArray(size: Int): Array<DateTimeInterval?> = arrayOfNulls(size)
    }
}
