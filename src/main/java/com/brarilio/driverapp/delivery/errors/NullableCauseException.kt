/*
 * Unchecked exception in which both the message and the cause may be null.
 */
package com.brarilio.driverapp.delivery.errors

class NullableCauseException(s: String?, cause: Throwable? = null) : RuntimeException(s, cause)
