/*
 * An IllegalStateException that carries only the caller's message, without a cause.
 */
package com.brarilio.driverapp.launch.errors

class CustomMessageException(message: String) : IllegalStateException(message)
