package com.brarilio.driverapp.analytics

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.util.ResourceProvider

/**
 * The text of the refer-a-friend button: the bonus the dasher earns for a referral, or the plain
 * invitation when the bonus is zero; and the referral screen's header, which names the bonus.
 */
object ReferralTextProvider {

    @JvmStatic
    fun referralButtonText(resourceProvider: ResourceProvider, referralBonus: MonetaryFields): String =
        if (referralBonus.unitAmount > 0) {
            resourceProvider.getFormattedString(R.string.referral_button_earn_format, referralBonus.getDisplayString(true))
        } else {
            resourceProvider.getString(R.string.referral_button_refer_a_friend)
        }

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
}
