/*
 * Carries a campaign's active period, amount in cents and rule strings through Parcels. The two
 * dates are written as Serializable values, followed by the amount and the list.
 */
package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PayCampaignLite(
    val activationTime: Date,
    val activeUntilTime: Date,
    val amountCents: Int,
    val rules: MutableList<String>
) : Parcelable {
    class PayCampaignLiteCreator : Parcelable.Creator<PayCampaignLite> {
        override fun createFromParcel(parcel: Parcel): PayCampaignLite =
            PayCampaignLite(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readInt(),
                parcel.createStringArrayList()!!
            )

        override fun newArray(size: Int): Array<PayCampaignLite?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeSerializable(activationTime)
        parcel.writeSerializable(activeUntilTime)
        parcel.writeInt(amountCents)
        parcel.writeStringList(rules)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayCampaignLite> = PayCampaignLiteCreator()
    }
}
