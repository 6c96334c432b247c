package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.os.Parcelable
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.core.models.enums.ScanMode
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so this model can travel as a Bundle or Intent extra.
 */
@Parcelize
data class AlcoholScanDialogUiModel(
    val minAgeRequirement: Int,
    val signatureRequired: Boolean,
    val idVerificationMethodType: ScanMode,
    val cxAgeVerificationType: CxAgeVerificationType
) : Parcelable
