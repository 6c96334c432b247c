/*
 * Unchecked exception with a message and a root cause, where the cause defaults to null.
 */
package com.brarilio.driverapp.managers.exceptions

class FailedToGetDeviceWalletInfoException(message: String, rootCause: Throwable? = null) : RuntimeException(message, rootCause)
