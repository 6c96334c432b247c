/*
 * Holds six on/off flags for the scanner's initial UI and passes them through a Parcel. Each flag
 * is written as an int, 1 or 0, and Creator reads them back in the same order.
 */
package com.brarilio.android.barcode.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A container that holds initial UI values for the barcode scanner.
 */
data class BarcodeInitialViewState(
    val doShowFlashToggle: Boolean = false,
    val doShowKeyboardInput: Boolean = false,
    val doShowBarcodeProgress: Boolean = false,
    val doSupportOnlyQRFormat: Boolean = false,
    val doSupportOnlyBarcodeFormat: Boolean = false,
    val doSupportHighResolution: Boolean = false
) : Parcelable {

    /**
     * The write order must match the argument order in createFromParcel, because swapping two
     * lines here would swap those flags on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (doShowFlashToggle) 1 else 0)
        parcel.writeInt(if (doShowKeyboardInput) 1 else 0)
        parcel.writeInt(if (doShowBarcodeProgress) 1 else 0)
        parcel.writeInt(if (doSupportOnlyQRFormat) 1 else 0)
        parcel.writeInt(if (doSupportOnlyBarcodeFormat) 1 else 0)
        parcel.writeInt(if (doSupportHighResolution) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BarcodeInitialViewState> {
        override fun createFromParcel(parcel: Parcel): BarcodeInitialViewState {
            // Any nonzero int reads as true, and the six reads consume values in the order
            // writeToParcel wrote them.
            return BarcodeInitialViewState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BarcodeInitialViewState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name Android's Parcelable
         * mechanism looks for.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeInitialViewState> = Creator()
    }
}
