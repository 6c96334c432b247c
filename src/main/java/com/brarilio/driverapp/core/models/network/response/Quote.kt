/*
 * Pairs an id with a comment string, read from JSON and passed between Android components as a
 * Parcelable.
 */
package com.brarilio.driverapp.core.models.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Quote(
    @SerializedName("id")
    var id: Int,
    @SerializedName("dasher_comments")
    var comment: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quote> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Quote> {
        override fun createFromParcel(parcelIn: Parcel): Quote {
            // Reads the int and then the string, matching writeToParcel's order. Swapping the
            // order on either side breaks the round trip.
            return Quote(parcelIn.readInt(), parcelIn.readString())
        }

        override fun newArray(size: Int): Array<Quote?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeInt(id)
        parcelOut.writeString(comment)
    }
}
