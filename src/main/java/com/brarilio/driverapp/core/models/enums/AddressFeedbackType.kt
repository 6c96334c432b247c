/*
 * Pairs each address feedback kind with the string key held in its value field.
 */
package com.brarilio.driverapp.core.models.enums

enum class AddressFeedbackType(val value: String) {
    INCORRECT_MX_ADDRESS("merchant_address_feedback"),
    INCORRECT_CX_ADDRESS("customer_address_feedback"),
    UNDEFINED("undefined");

    companion object
}
