/*
 * Wraps an optional cause in an IllegalStateException; with no cause, both the message and the
 * cause are null.
 */
package com.brarilio.driverapp.managers.exceptions

class NoCurrentDasherException(e: Throwable? = null) : IllegalStateException(e)
