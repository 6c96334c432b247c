/*
 * Parcelable time slot tied to a starting point id, which lets an instance pass through an Android
 * Parcel. writeToParcel and the CREATOR must handle the fields in the same order: an Int, then two
 * DateTime values as Serializable objects. Equality and hashing cover all three fields.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

class TimeSlotAtSp(
    var startingPointId: Int,
    var startDateTime: DateTime,
    var endDateTime: DateTime
) : Parcelable {

    /**
     * Fields are written in the order id, start, end, and createFromParcel must read them back in
     * exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startingPointId)
        // Joda DateTime is written with Java serialization, which is larger and slower than
        // writing primitives.
        parcel.writeSerializable(startDateTime)
        parcel.writeSerializable(endDateTime)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TimeSlotAtSp) return false

        if (startingPointId != other.startingPointId) return false
        // Joda DateTime equality needs both the instant and the chronology, including the time
        // zone, to match, so the same moment in different zones is unequal.
        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startingPointId
        result = 31 * result + startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimeSlotAtSp(startingPointId=$startingPointId, startDateTime=$startDateTime, endDateTime=$endDateTime)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSlotAtSp> = object : Parcelable.Creator<TimeSlotAtSp> {
            // Arguments are evaluated left to right, matching the order writeToParcel used, and
            // each cast fails if the parcel holds something other than a DateTime.
            override fun createFromParcel(source: Parcel): TimeSlotAtSp = TimeSlotAtSp(
                source.readInt(),
                source.readSerializable() as DateTime,
                source.readSerializable() as DateTime
            )

            // Returns an array filled with nulls, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<TimeSlotAtSp?> = arrayOfNulls(size)
        }
    }
}
