/*
 * A Parcelable pair of the time slot to build a shift from and the screen that started the flow.
 * It is passed through the launcher intent and the fragment arguments. writeToParcel and
 * ParcelCreator must stay in step: the time slot is written first as a Parcelable, then the
 * navigation source as its enum name.
 */
package com.brarilio.driverapp.ui.schedule.createdash

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp

class CreateShiftParameter(
    val timeSlotForShift: TimeSlotAtSp,
    val navigatedFrom: CreateDashFragment.NavigationSource
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(timeSlotForShift, flags)
        // Written by name, so renaming a NavigationSource constant breaks reading of parcels
        // written before the rename; valueOf throws for a name it does not know.
        dest.writeString(navigatedFrom.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateShiftParameter) return false

        if (timeSlotForShift != other.timeSlotForShift) return false
        if (navigatedFrom != other.navigatedFrom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeSlotForShift.hashCode()
        result = 31 * result + navigatedFrom.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateShiftParameter(timeSlotForShift=$timeSlotForShift, navigatedFrom=$navigatedFrom)"
    }

    companion object {
        @JvmField
        val CREATOR =
            ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CreateShiftParameter> {
        override fun createFromParcel(parcel: Parcel): CreateShiftParameter {
            return CreateShiftParameter(
                parcel.readParcelable(CreateShiftParameter::class.java.classLoader),
                CreateDashFragment.NavigationSource.valueOf(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<CreateShiftParameter?> {
            return arrayOfNulls(size)
        }
    }
}
