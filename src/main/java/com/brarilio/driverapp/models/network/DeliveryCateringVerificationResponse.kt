/*
 * Holds a catering setup verification result, a photo URL and a waived flag. Gson maps the
 * snake_case JSON keys, and Parcelable lets the object pass between Android components. The parcel
 * constructor must read fields in the same order that writeToParcel writes them.
 */
package com.brarilio.driverapp.models.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryCateringVerificationResponse(
    @SerializedName("setup_photo_url")
    val setupPhotoUrl: String,
    @SerializedName("setup_waived")
    val setupWaived: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DeliveryCateringVerificationResponse> {
        override fun createFromParcel(parcel: Parcel): DeliveryCateringVerificationResponse {
            return DeliveryCateringVerificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryCateringVerificationResponse?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel) {
            writeString(setupPhotoUrl)
            // The flag is stored as 1 or 0, and reading treats only 1 as true.
            writeInt(if (setupWaived) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
