/*
 * Unchecked exception that takes the cause first and the message second, both nullable.
 */
package com.brarilio.driverapp.delivery.errors

class ReversedCauseException(cause: Throwable?, message: String?) : RuntimeException(message, cause)
