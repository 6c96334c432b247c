/*
 * Unchecked exception holding only the thrower's message.
 */
package com.brarilio.driverapp.managers.exceptions

class NoSpotException(message: String) : RuntimeException(message)
