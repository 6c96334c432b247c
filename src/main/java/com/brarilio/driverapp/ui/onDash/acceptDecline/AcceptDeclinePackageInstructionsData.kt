/*
 * Carries a merchant name and that merchant's instructions, and implements Parcelable by hand.
 * writeToParcel writes the two strings in a fixed order, and the creator reads them back in that
 * same order.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.os.Parcel
import android.os.Parcelable

data class AcceptDeclinePackageInstructionsData(
    val merchantName: String,
    val merchantInstructions: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantName)
        parcel.writeString(merchantInstructions)
    }

    class ParcelCreator : Parcelable.Creator<AcceptDeclinePackageInstructionsData> {
        override fun createFromParcel(source: Parcel): AcceptDeclinePackageInstructionsData {
            // Reads the strings in write order. A null read from the parcel throws here because of
            // the non-null assertions.
            return AcceptDeclinePackageInstructionsData(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<AcceptDeclinePackageInstructionsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceptDeclinePackageInstructionsData> = ParcelCreator()
    }
}
