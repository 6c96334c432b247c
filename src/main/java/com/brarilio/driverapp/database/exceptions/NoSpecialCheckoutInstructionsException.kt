/*
 * Unchecked exception whose message is fixed, so callers pass no arguments.
 */
package com.brarilio.driverapp.database.exceptions

class NoSpecialCheckoutInstructionsException : RuntimeException("There are no special checkout instructions to display for the order.")
