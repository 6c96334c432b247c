/*
 * Unchecked exception that wraps a cause, or a new Exception when none is given.
 */
package com.brarilio.driverapp.delivery.errors

class WrappedThrowableException(error: Throwable = Exception()) :
    RuntimeException(error)
