package com.brarilio.driverapp.appstart.exceptions

/**
 * Exception thrown when backend call throws some error
 */
class BackendNotRespondingException(e: Throwable? = null) :
    IllegalStateException("Backend not responding: $e", e)
