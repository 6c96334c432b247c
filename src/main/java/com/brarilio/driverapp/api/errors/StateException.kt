/*
 * IllegalStateException whose message falls back to the cause's string form when the message is
 * blank.
 */
package com.brarilio.driverapp.api.errors

class StateException(message: String? = null, cause: Throwable? = null) :
    IllegalStateException(if (message.isNullOrBlank()) cause.toString() else message, cause)
