package com.brarilio.driverapp.analytics

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.util.ResourceProvider

/**
 * The text of the refer-a-friend button: the bonus the dasher earns for a referral, or the plain
 * invitation when the bonus is zero.
 */
object ReferralTextProvider {

    @JvmStatic
    fun referralButtonText(resourceProvider: ResourceProvider, referralBonus: MonetaryFields): String =
        if (referralBonus.unitAmount > 0) {
            resourceProvider.getFormattedString(R.string.referral_button_earn_format, referralBonus.getDisplayString(true))
        } else {
            resourceProvider.getString(R.string.referral_button_refer_a_friend)
        }
}
