/*
 * Callback for when the reprompt closes.
 */
package com.brarilio.driverapp.ui.inappnavigation

interface RepromptListener {
    fun onRepromptClosed()
}
