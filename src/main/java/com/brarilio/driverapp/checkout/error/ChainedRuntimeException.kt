/*
 * Unchecked exception carrying a message and an optional cause that defaults to null.
 */
package com.brarilio.driverapp.checkout.error

class ChainedRuntimeException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
