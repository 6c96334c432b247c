/*
 * Parcelable holder for the survey type, the chat support flag and the delivery id that
 * SurveyActivity reads from its intent.
 */
package com.brarilio.driverapp.ui.common.survey

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.driverapp.core.models.enums.AddressFeedbackType

data class SurveyActivityData(
    val surveyType: AddressFeedbackType,
    val showChatSupport: Boolean,
    val deliveryId: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel; the enum is written by
     * name and the flag as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(surveyType.name)
        parcel.writeInt(if (showChatSupport) 1 else 0)
        parcel.writeString(deliveryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyActivityData> = object : Parcelable.Creator<SurveyActivityData> {
            override fun createFromParcel(parcel: Parcel) = SurveyActivityData(
                AddressFeedbackType.valueOf(requireNotNull(parcel.readString())), parcel.readInt() == 1, requireNotNull(parcel.readString()))
            override fun newArray(size: Int) = arrayOfNulls<SurveyActivityData>(size)
        }
    }
}
