/*
 * Unchecked exception that carries an optional message and an optional underlying cause.
 */
package com.brarilio.driverapp.repository

class GoogleDirectionsFetchException(message: String? = null,
                                     cause: Throwable? = null) : RuntimeException(message, cause)
