/*
 * Barcode scan record that Gson maps from snake_case JSON keys and that can be passed through an
 * Android Parcel. writeToParcel writes the barcode, the damaged flag as an int, then a presence
 * flag and the status name. CREATOR reads the same fields back in the same order, so the two
 * methods must change together.
 */
package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BarcodeItem(
    @SerializedName("barcode")
    val barcode: String,
    @SerializedName("is_damaged")
    var isDamaged: Boolean,
    @SerializedName("scan_status")
    var scanStatus: ScanStatus?
) : Parcelable {

    enum class ScanStatus {
        @SerializedName("unknown")
        UNKNOWN,

        @SerializedName("scanned")
        SCANNED,

        @SerializedName("manually_scanned")
        MANUALLY_SCANNED,

        @SerializedName("missing")
        MISSING,

        @SerializedName("overage")
        OVERAGE,

        /**
         * This constant has no SerializedName, so Gson reads and writes it by its constant name.
         */
        UNSCANNED
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(barcode)
        // Booleans travel as ints: 1 for true, 0 for false, and any nonzero value reads back as
        // true.
        dest.writeInt(if (isDamaged) 1 else 0)
        // A leading 1 marks a present status followed by its name; a lone 0 marks null.
        scanStatus?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<BarcodeItem> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                // The barcode is asserted non-null with !!, so a parcel holding a null string
                // there throws.
                BarcodeItem(
                    readString()!!,
                    readInt() != 0,
                    if (readInt() != 0) {
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // constant.
                        ScanStatus.valueOf(readString()!!)
                    } else null
                )
            }

        override fun newArray(size: Int): Array<BarcodeItem?> = arrayOfNulls(size)
    }
}
