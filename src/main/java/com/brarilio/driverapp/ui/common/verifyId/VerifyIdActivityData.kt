package com.brarilio.driverapp.ui.common.verifyId

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so it can be passed in an Intent or Bundle.
 */
@Parcelize
data class VerifyIdActivityData(
    val deliveryId: String,
    val imageUrl: String,
    val minAge: Int
) : Parcelable
