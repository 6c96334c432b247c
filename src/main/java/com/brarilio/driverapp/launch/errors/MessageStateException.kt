/*
 * An IllegalStateException built from the caller's message alone, without a cause.
 */
package com.brarilio.driverapp.launch.errors

class MessageStateException(message: String) : IllegalStateException(message)
