/*
 * Runtime exception carrying a message and an optional underlying cause.
 */
package com.brarilio.driverapp.core.exceptions

class ChainedException(message: String?, throwable: Throwable?) : RuntimeException(message, throwable)
