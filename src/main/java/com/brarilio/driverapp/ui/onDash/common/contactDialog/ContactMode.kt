/*
 * Chooses what the dialog does once a number is unmasked. Its eventName is sent with analytics.
 */
package com.brarilio.driverapp.ui.onDash.common.contactDialog

enum class ContactMode(val eventName: String) {
    CALL("call"),
    TEXT("text"),
    ALL("all"),
}
