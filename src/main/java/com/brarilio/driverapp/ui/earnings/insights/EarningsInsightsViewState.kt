/*
 * Immutable data for the insights sheet, parcelled by hand so it can travel in fragment arguments.
 */
package com.brarilio.driverapp.ui.earnings.insights

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class EarningsInsightsViewState(
    val title: String,
    val description: String,
    val updatedAt: Date?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes fields in the exact order createFromParcel reads them; updatedAt goes as a
     * Serializable, so a null date round-trips as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeSerializable(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EarningsInsightsViewState> {
            override fun createFromParcel(parcel: Parcel): EarningsInsightsViewState {
                return EarningsInsightsViewState(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    updatedAt = parcel.readSerializable() as Date?
                )
            }

            override fun newArray(size: Int): Array<EarningsInsightsViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
