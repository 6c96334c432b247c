/*
 * Bundles an action, recipient and channel, with a toString that prints all three under the
 * MFASendCode label.
 */
package com.brarilio.driverapp.core.models.enums

data class MfaSendCode(val action: AccountChangeType, val recipient: String, val channel: ContactMethod2) {
    override fun toString(): String = "MFASendCode(action=$action, recipient=$recipient, channel=$channel)"
}
