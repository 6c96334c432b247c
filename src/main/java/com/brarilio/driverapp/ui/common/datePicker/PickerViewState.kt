/*
 * Carries a picker's default date and identifier through Parcel-based state saving, written by
 * hand.
 */
package com.brarilio.driverapp.ui.common.datePicker

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class PickerViewState(
    val defaultDate: Calendar,
    val pickerIdentifier: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads these back in the same order, the Calendar as a Serializable and
        // then the string.
        parcel.writeSerializable(defaultDate)
        parcel.writeString(pickerIdentifier)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PickerViewState> {
        override fun createFromParcel(parcel: Parcel): PickerViewState {
            // A null identifier string throws here through !!.
            return PickerViewState(parcel.readSerializable() as Calendar, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PickerViewState?> {
            return arrayOfNulls(size)
        }
    }
}
