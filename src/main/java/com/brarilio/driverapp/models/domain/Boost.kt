/*
 * Describes a pay boost active between two dates, with an amount in cents and the pay campaigns it
 * covers. It is Parcelable: the dates go in as Serializable, then the amount, then the campaigns
 * as a typed list. The campaigns are rebuilt on read through PayCampaignLite.CREATOR.
 */
package com.brarilio.driverapp.models.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Boost(
    val activationTime: Date,
    val activeUntilTime: Date,
    val amountCents: Int,
    val payCampaigns: List<PayCampaignLite>
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes. The list read is asserted non-null.
     */
    constructor(source: Parcel) : this(
            source.readSerializable() as Date,
            source.readSerializable() as Date,
            source.readInt(),
            source.createTypedArrayList(PayCampaignLite.CREATOR)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(activationTime)
        writeSerializable(activeUntilTime)
        writeInt(amountCents)
        writeTypedList(payCampaigns)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<Boost> {
        override fun createFromParcel(source: Parcel): Boost = Boost(source)
        override fun newArray(size: Int): Array<Boost?> = arrayOfNulls(size)
    }
}
