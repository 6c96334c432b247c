/*
 * Unchecked exception with a fixed message; callers pass no arguments.
 */
package com.brarilio.driverapp.checkout.error

class NoSpecialInstructionsException : RuntimeException(
    "There are no special checkout instructions to display for the order."
)
