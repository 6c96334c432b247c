/*
 * Card brands the formatter detects, with display names; INVALID matches none.
 */
package com.brarilio.driverapp.ui.common.textinput

enum class CardType(val type: String) {
    VISA("Visa"),
    MASTERCARD("MasterCard"),
    AMEX("American Express"),
    DISCOVER("Discover"),
    INVALID("Invalid"),
}
