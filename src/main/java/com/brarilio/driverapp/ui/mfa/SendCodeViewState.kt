/*
 * Pairs the channel a code was sent through with its recipient for display.
 */
package com.brarilio.driverapp.ui.mfa

import com.brarilio.driverapp.core.models.enums.ContactMethod2

data class SendCodeViewState(
    val channel: ContactMethod2,
    val recipient: String
)
