/*
 * Unchecked exception with a message and an optional cause, which defaults to null.
 */
package com.brarilio.driverapp.database.exceptions

class FinishPickIncompleteException(message: String, e: Throwable? = null) : RuntimeException(message, e)
