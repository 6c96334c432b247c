/*
 * Carries an optional title, a list of body strings and a link through Android Parcels.
 * writeToParcel and createFromParcel must handle the three fields in the same order, and any of
 * them may come back null.
 */
package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable

data class InfoPayLoad(
    val title: String?,
    val body: List<String>?,
    val learnMoreLink: String?
) : Parcelable {
    class InfoPayLoadCreator : Parcelable.Creator<InfoPayLoad> {
        override fun createFromParcel(parcel: Parcel): InfoPayLoad =
            InfoPayLoad(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<InfoPayLoad?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(title)
        parcel.writeStringList(body)
        parcel.writeString(learnMoreLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoPayLoad> = InfoPayLoadCreator()
    }
}
