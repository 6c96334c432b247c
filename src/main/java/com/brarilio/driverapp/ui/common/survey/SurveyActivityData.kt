package com.brarilio.driverapp.ui.common.survey

import android.os.Parcelable
import com.brarilio.driverapp.core.models.enums.AddressFeedbackType
import kotlinx.android.parcel.Parcelize

/**
 * Travels as the "extra_survey_data" intent extra, read back in SurveyActivity.onCreate.
 */
@Parcelize
data class SurveyActivityData(
    val surveyType: AddressFeedbackType,
    val showChatSupport: Boolean,
    val deliveryId: String
) : Parcelable
