/*
 * Chooses how RedCardDeclinedModel presents its options, as radio choices or as buttons.
 */
package com.brarilio.selfhelp.redcarddeclined.domain

import androidx.annotation.Keep

@Keep
enum class Layout {
    RADIO,
    BUTTON
}
