/*
 * Holds one drop-off image's id, URL and caption and moves them through a Parcel by hand.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages

import android.os.Parcel
import android.os.Parcelable

data class ImageData(
    val id: String,
    val imageUrl: String,
    val caption: String
): Parcelable {
    /**
     * The fields are written in the order id, imageUrl, caption, and createFromParcel must read
     * them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(caption)
    }
    override fun describeContents(): Int { return 0 }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageData> = object : Parcelable.Creator<ImageData> {
            // Each read is forced non-null with !!, so a parcel holding a null string throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): ImageData? = ImageData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<ImageData?> = arrayOfNulls(size)
        }
    }
}
