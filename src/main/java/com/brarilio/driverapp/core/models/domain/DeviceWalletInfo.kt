/*
 * Wallet and hardware identifier pair passed through a Parcel. Both strings are written and read
 * in the same order.
 */
package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable

data class DeviceWalletInfo(
    val walletId: String?,
    val hardwareId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(walletId)
        dest.writeString(hardwareId)
    }

    companion object CREATOR : Parcelable.Creator<DeviceWalletInfo> {
        /**
         * walletId may come back null, but hardwareId is asserted with !!, which throws
         * NullPointerException if the parcel held null.
         */
        override fun createFromParcel(parcel: Parcel) =
            DeviceWalletInfo(parcel.readString(), parcel.readString()!!)

        override fun newArray(size: Int): Array<DeviceWalletInfo?> = arrayOfNulls(size)
    }
}
