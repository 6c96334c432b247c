/*
 * Time window with an optional amount and a list of pay campaigns, made Parcelable by hand. The
 * two dates go through Java serialization, the amount behind a presence flag, and the campaigns
 * behind a count prefix. Nested objects write and read themselves through their own writeToParcel
 * and CREATOR, so every reader must consume exactly what its writer produced.
 */
package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Boost(
    val activationTime: Date,
    val activeUntilTime: Date,
    val amountMonetaryFields: MonetaryFields?,
    val payCampaigns: List<PayCampaignLite>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(activationTime)
        dest.writeSerializable(activeUntilTime)
        // Writes 1 and then the nested fields when an amount exists, otherwise only 0.
        amountMonetaryFields?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        // A count comes before the elements; for two campaigns the parcel holds 2 followed by two
        // records, and the reader repeats that many times.
        dest.writeInt(payCampaigns.size)
        payCampaigns.forEach { it.writeToParcel(dest, 0) }
    }

    companion object CREATOR : Parcelable.Creator<Boost> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Boost(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                if (parcel.readInt() != 0) {
                    MonetaryFields.CREATOR.createFromParcel(parcel) as MonetaryFields
                } else null,
                mutableListOf<PayCampaignLite>().also { list ->
                    repeat(parcel.readInt()) {
                        // Each element is read straight from the shared parcel, so the next field
                        // starts right after it.
                        list.add(PayCampaignLite.CREATOR.createFromParcel(parcel) as PayCampaignLite)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Boost?> = arrayOfNulls(size)
    }
}
