/*
 * Carries the delivery id, the ID check outcome and the pay amount into IdInvalidFragment through
 * its arguments bundle, using a hand-written Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order: the id string, then the enum name, then MonetaryFields.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType

data class IdInvalidFragmentParams(
    val deliveryId: String,
    val alcoholEventType: AlcoholEventType,
    val payMonetaryFields: MonetaryFields
) : Parcelable {

    /**
     * A null read fails requireNotNull with IllegalArgumentException, and an unknown enum name
     * makes valueOf throw, so a malformed parcel throws instead of producing a partial object.
     */
    internal constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        AlcoholEventType.valueOf(requireNotNull(parcel.readString())),
        requireNotNull(parcel.readParcelable<MonetaryFields>(IdInvalidFragmentParams::class.java.classLoader))
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryId)
        // Stored by name so valueOf can restore it; renaming a constant breaks reading of parcels
        // written with the old name.
        parcel.writeString(alcoholEventType.name)
        parcel.writeParcelable(payMonetaryFields, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdInvalidFragmentParams> =
            object : Parcelable.Creator<IdInvalidFragmentParams> {
                override fun createFromParcel(parcel: Parcel) = IdInvalidFragmentParams(parcel)
                override fun newArray(size: Int) = arrayOfNulls<IdInvalidFragmentParams>(size)
            }
    }
}
