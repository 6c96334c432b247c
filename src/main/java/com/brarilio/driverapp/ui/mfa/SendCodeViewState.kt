package com.brarilio.driverapp.ui.mfa

import com.brarilio.driverapp.core.models.enums.ContactMethod

/**
 * Where the code was sent, using the channel and recipient from the send-code response.
 */
data class SendCodeViewState(
    val channel: ContactMethod,
    val recipient: String
)
