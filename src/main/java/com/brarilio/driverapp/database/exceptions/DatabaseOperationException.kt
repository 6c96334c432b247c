/*
 * Unchecked exception for a failed database operation, with an optional underlying cause.
 */
package com.brarilio.driverapp.database.exceptions

class DatabaseOperationException(message: String, ex: Throwable? = null) : RuntimeException(message, ex)
