/*
 * Describes a pay campaign active between two dates, with an amount in cents and a list of rule
 * strings. For Parcelable, the dates go in as Serializable, then the amount, then the rules as a
 * string list. The Parcel constructor reads them back in that same order.
 */
package com.brarilio.driverapp.models.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PayCampaignLite(
    val activationTime: Date,
    val activeUntilTime: Date,
    val amountCents: Int,
    val rules: List<String>
) : Parcelable {

    /**
     * The rules list is asserted non-null; writeStringList writes the list that this call reads
     * back.
     */
    constructor(source: Parcel) : this(
            source.readSerializable() as Date,
            source.readSerializable() as Date,
            source.readInt(),
            source.createStringArrayList()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(activationTime)
        writeSerializable(activeUntilTime)
        writeInt(amountCents)
        writeStringList(rules)
    }

    /**
     * The companion name CREATOR becomes the static field that Parcelable looks up.
     */
    companion object CREATOR : Parcelable.Creator<PayCampaignLite> {
        override fun createFromParcel(source: Parcel): PayCampaignLite = PayCampaignLite(source)
        override fun newArray(size: Int): Array<PayCampaignLite?> = arrayOfNulls(size)
    }
}
