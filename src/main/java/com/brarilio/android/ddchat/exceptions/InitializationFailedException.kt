/*
 * Wraps the exception from a failed initialization as the cause of an IllegalStateException.
 */
package com.brarilio.android.ddchat.exceptions

class InitializationFailedException(ex: Exception) : IllegalStateException(ex)
