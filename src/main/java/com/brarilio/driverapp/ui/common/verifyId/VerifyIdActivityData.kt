/*
 * Carries a delivery id, an image URL and a minimum age between components as a Parcelable;
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.brarilio.driverapp.ui.common.verifyId

import android.os.Parcel
import android.os.Parcelable

data class VerifyIdActivityData(
    val deliveryId: String,
    val imageUrl: String,
    val minAge: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryId)
        parcel.writeString(imageUrl)
        parcel.writeInt(minAge)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyIdActivityData> = object : Parcelable.Creator<VerifyIdActivityData> {
            // Reads two strings then an int, matching the write order; a null string read back is
            // replaced by an empty one.
            override fun createFromParcel(parcel: Parcel): VerifyIdActivityData =
                VerifyIdActivityData(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt())

            override fun newArray(size: Int): Array<VerifyIdActivityData?> = arrayOfNulls(size)
        }
    }
}
