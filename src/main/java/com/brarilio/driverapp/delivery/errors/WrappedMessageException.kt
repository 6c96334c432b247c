/*
 * Unchecked exception that pairs a required message with a nullable cause.
 */
package com.brarilio.driverapp.delivery.errors

class WrappedMessageException(message: String, cause: Throwable?) :
    RuntimeException(message, cause)
