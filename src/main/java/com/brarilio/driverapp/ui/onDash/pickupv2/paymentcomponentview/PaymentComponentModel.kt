/*
 * Contract a payment view binds to: the banner UI model inherited from the provider, plus a stream
 * of pay-click events the view turns into callback calls.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.bannerinstructionsactionview.BannerInstructionsActionUiModelProvider

interface PaymentComponentModel : BannerInstructionsActionUiModelProvider {
    val payClick: LiveData<OneTimeEvent<Unit>>
}
