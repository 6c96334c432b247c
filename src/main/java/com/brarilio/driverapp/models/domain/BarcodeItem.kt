/*
 * Describes one barcode with a damage flag and a scan status. Gson maps it to JSON by its
 * SerializedName keys, and it can be passed as a Parcelable. writeToParcel writes the barcode
 * string, then the flag as 1 or 0, then the status as a Serializable. The Parcel constructor reads
 * them back in that same order.
 */
package com.brarilio.driverapp.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BarcodeItem(
    @SerializedName("barcode")
    val barcode: String,
    @SerializedName("is_damaged")
    var isDamaged: Boolean,
    @SerializedName("scan_status")
    var itemStatus: ItemStatus
) : Parcelable {

    enum class ItemStatus {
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
         * Has no SerializedName, so Gson uses the constant name "UNSCANNED" as its JSON value.
         */
        UNSCANNED
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeItem> = object : Parcelable.Creator<BarcodeItem> {
            override fun createFromParcel(source: Parcel): BarcodeItem = BarcodeItem(source)
            override fun newArray(size: Int): Array<BarcodeItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Only the value 1 reads back as damaged; any other int gives false.
     */
    constructor(source: Parcel) : this(
            barcode = source.readString()!!,
            isDamaged = 1 == source.readInt(),
            itemStatus = source.readSerializable() as ItemStatus
    )

    override fun describeContents() = 0

    /**
     * The write order must match the Parcel constructor; reordering either side mixes up the
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(barcode)
        writeInt((if (isDamaged) 1 else 0))
        writeSerializable(itemStatus)
    }
}
