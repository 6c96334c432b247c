/*
 * Holds the settings for the alcohol scan dialog and implements Parcelable by hand, so the model
 * can travel in a Bundle or Intent. writeToParcel and createFromParcel must read and write the
 * same fields in the same order, or later fields are misread.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.core.models.enums.ScanMode

data class AlcoholScanDialogUiModel(
    val minAgeRequirement: Int,
    val signatureRequired: Boolean,
    val idVerificationMethodType: ScanMode,
    val cxAgeVerificationType: CxAgeVerificationType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minAgeRequirement)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as "not
        // 0".
        parcel.writeInt(if (signatureRequired) 1 else 0)
        // Enums are stored by constant name, so renaming a constant breaks reading parcels written
        // under the old name.
        parcel.writeString(idVerificationMethodType.name)
        parcel.writeString(cxAgeVerificationType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlcoholScanDialogUiModel> = object : Parcelable.Creator<AlcoholScanDialogUiModel> {
            override fun createFromParcel(parcel: Parcel) = AlcoholScanDialogUiModel(
                parcel.readInt(),
                parcel.readInt() != 0,
                ScanMode.valueOf(requireNotNull(parcel.readString())),
                CxAgeVerificationType.valueOf(requireNotNull(parcel.readString()))
            )

            override fun newArray(size: Int) = arrayOfNulls<AlcoholScanDialogUiModel>(size)
        }
    }
}
