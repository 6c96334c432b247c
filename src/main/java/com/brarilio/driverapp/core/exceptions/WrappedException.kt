/*
 * Runtime exception pairing a nullable message with a nullable cause.
 */
package com.brarilio.driverapp.core.exceptions

class WrappedException(message: String?, throwable: Throwable?) : RuntimeException(message, throwable)
