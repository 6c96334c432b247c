/*
 * Holds a title, body paragraphs and a learn-more link read from JSON. Carries them across Android
 * parcels by writing and reading the three fields in one fixed order.
 */
package com.brarilio.driverapp.core.models.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InfoPayLoadResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: List<String>?,
    @SerializedName("learn_more_link")
    val learnMoreLink: String?
) : Parcelable {

    // parcelable: creators are for unwrapping data from parcels
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoPayLoadResponse> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<InfoPayLoadResponse> {
        override fun createFromParcel(parcelIn: Parcel): InfoPayLoadResponse {
            // Reads must follow writeToParcel's order of title, body list, then link. Reordering
            // either side shifts values into the wrong fields.
            return InfoPayLoadResponse(
                parcelIn.readString(),
                parcelIn.createStringArrayList(),
                parcelIn.readString()
            )
        }

        override fun newArray(size: Int): Array<InfoPayLoadResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(title)
        // A null list is written so that createStringArrayList reads it back as null.
        parcelOut.writeStringList(body)
        parcelOut.writeString(learnMoreLink)
    }
}
