/*
 * A parcelable value for one feedback category, holding its name, type, and good and bad counts.
 * Parcelable support is written by hand, and writeToParcel and CREATOR must stay in step field by
 * field so that a parcelled instance comes back equal.
 */
package com.brarilio.driverapp.ui.ratings

import android.os.Parcel
import android.os.Parcelable

data class FeedbackCategoryItemState(
    val categoryName: String,
    val categoryType: String,
    val goodCount: Int,
    val badCount: Int
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in exactly
     * that order. Reordering one side without the other would mix up the two strings and the two
     * counts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(categoryType)
        parcel.writeInt(goodCount)
        parcel.writeInt(badCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackCategoryItemState> {
            override fun createFromParcel(parcel: Parcel): FeedbackCategoryItemState {
                return FeedbackCategoryItemState(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            // This supplies the array factory required by Parcelable.Creator, with each slot
            // starting as null.
            override fun newArray(size: Int): Array<FeedbackCategoryItemState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
