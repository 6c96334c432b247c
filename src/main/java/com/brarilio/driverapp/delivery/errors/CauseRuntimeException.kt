/*
 * Unchecked exception with a required message and a cause that defaults to null.
 */
package com.brarilio.driverapp.delivery.errors

class CauseRuntimeException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
