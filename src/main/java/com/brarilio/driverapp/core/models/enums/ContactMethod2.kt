/*
 * Pairs each contact channel, text or email, with its string code.
 */
package com.brarilio.driverapp.core.models.enums

enum class ContactMethod2(val value: String) {
    TEXT("sms"),
    EMAIL("email")
}
