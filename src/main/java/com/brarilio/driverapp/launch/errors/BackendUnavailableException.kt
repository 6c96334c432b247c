package com.brarilio.driverapp.launch.errors

/**
 * This exception is to be thrown when the backend is currently responding with 502 errors.
 */
class BackendUnavailableException(cause: Throwable?) : IllegalStateException("Backend not responding: $cause", cause)
