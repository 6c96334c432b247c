package com.brarilio.driverapp.analytics

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.util.ResourceProvider

/** The referral texts that name the referrer's bonus, whole dollars where the cents are zero. */
object ReferralTextProvider {

    @JvmStatic
    fun referralHeaderTitle(resourceProvider: ResourceProvider, bonus: MonetaryFields): String =
        resourceProvider.getFormattedString(R.string.referral_header_title, bonus.getDisplayString(true))

    @JvmStatic
    fun referralHeaderDetails(
        resourceProvider: ResourceProvider,
        bonus: MonetaryFields,
        numDeliveriesRequired: String?,
        daysAllotted: String?
    ): String = resourceProvider.getFormattedString(
        R.string.referral_header_details,
        bonus.getDisplayString(true),
        numDeliveriesRequired,
        daysAllotted
    )

    @JvmStatic
    fun referralButtonText(resourceProvider: ResourceProvider, earnings: MonetaryFields): String =
        resourceProvider.getFormattedString(R.string.referral_button_text, earnings.getDisplayString(true))
}
