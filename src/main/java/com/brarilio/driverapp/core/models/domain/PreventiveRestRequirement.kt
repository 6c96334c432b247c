/*
 * Carries four strings (a title, an HTML body and two action titles) and writes them to, and reads
 * them back from, an Android Parcel in a fixed order.
 */
package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable

data class PreventiveRestRequirement(
    val title: String,
    val bodyHtml: String,
    val primaryActionTitle: String,
    val secondaryActionTitle: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order, which createFromParcel reads back; reordering either
     * side swaps field values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(bodyHtml)
        dest.writeString(primaryActionTitle)
        dest.writeString(secondaryActionTitle)
    }

    companion object CREATOR : Parcelable.Creator<PreventiveRestRequirement> {

        /**
         * Each !! throws if the parcel holds a null at that slot.
         */
        override fun createFromParcel(parcel: Parcel) =
            PreventiveRestRequirement(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PreventiveRestRequirement?> = arrayOfNulls(size)
    }
}
