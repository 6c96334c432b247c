/*
 * Carries a device wallet record, a card token and a virtual-card flag through a Parcel, so the
 * three values can travel between Android components. writeToParcel and
 * ParamsCreator.createFromParcel must read and write the fields in the same order.
 */
package com.brarilio.driverapp.ui.redCard

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.driverapp.core.models.domain.DeviceWalletInfo

data class RedCardNotAddedBottomSheetParams(
    val deviceWalletInfo: DeviceWalletInfo,
    val cardToken: String,
    val isCardVirtual: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(deviceWalletInfo, flags)
        dest.writeString(cardToken)
        // The flag is stored as an int: true is written as 1, and createFromParcel treats any
        // nonzero value as true.
        dest.writeInt(if (isCardVirtual) 1 else 0)
    }

    class ParamsCreator : Parcelable.Creator<RedCardNotAddedBottomSheetParams> {
        override fun createFromParcel(source: Parcel): RedCardNotAddedBottomSheetParams {
            return RedCardNotAddedBottomSheetParams(
                source.readParcelable<DeviceWalletInfo>(RedCardNotAddedBottomSheetParams::class.java.classLoader)!!,
                source.readString()!!,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RedCardNotAddedBottomSheetParams?> {
            return arrayOfNulls<RedCardNotAddedBottomSheetParams?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParamsCreator()
    }
}
