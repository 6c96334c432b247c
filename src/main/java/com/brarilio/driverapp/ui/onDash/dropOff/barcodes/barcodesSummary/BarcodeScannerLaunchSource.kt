/*
 * Records which side the scanner was launched from. It travels as a Parcelable by writing only the
 * constant's name.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary

import android.os.Parcel
import android.os.Parcelable

enum class BarcodeScannerLaunchSource : Parcelable {

    DX_AT_MX,
    DX_AT_CX;

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class BarcodeScannerLaunchSourceCreator : Parcelable.Creator<BarcodeScannerLaunchSource> {
        override fun createFromParcel(source: Parcel): BarcodeScannerLaunchSource {
            // valueOf throws if the name is null or matches no constant.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<BarcodeScannerLaunchSource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = BarcodeScannerLaunchSourceCreator()
    }
}
